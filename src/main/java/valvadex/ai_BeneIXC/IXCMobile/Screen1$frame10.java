/*
 * Builds one row of grid cells: buildRow creates a fresh Screen1$frame10$1frame11 linked to this
 * frame and bound to the row, then loops over column numbers, calling its cellProc for each.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

public class Screen1$frame10 extends ModuleBody {
    /**
     * These fields are read by the nested cell frame through its staticLink, so they must be set
     * before buildRow runs.
     */
    Object $canvas;
    Object $color1;
    Object $color2;
    Object $count;
    Object $horSize;
    Object $verSize;
    final ModuleMethod buildRowProc = new ModuleMethod(this, 20, null, 4097);

    Object buildRow(Object $row) throws Throwable {
        Screen1$frame10$1frame11 closureEnv = new Screen1$frame10$1frame11();
        closureEnv.staticLink = this;
        closureEnv.$row = $row;
        // Columns run from Screen1.Lit8 to Lit255 - Lit84 in steps of Lit84; whatever yailForRange
        // returns is passed back unchanged.
        return runtime.yailForRange(closureEnv.cellProc, Screen1.Lit8,
                runtime.callYailPrimitive(AddOp.$Mn, LList.list2(Screen1.Lit255, Screen1.Lit84), Screen1.Lit961, "-"),
                Screen1.Lit84);
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        if (method.selector == 20) {
            return buildRow(arg);
        }
        return super.apply1(method, arg);
    }

    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        if (proc.selector == 20) {
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
        }
        return super.match1(proc, value1, context);
    }
}
