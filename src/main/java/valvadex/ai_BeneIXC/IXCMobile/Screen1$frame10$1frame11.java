/*
 * Paints one cell of a grid. For a given column, plus the row stored in this frame, it works out
 * the cell's position and color and passes them, with the canvas and the cell sizes, to a
 * procedure held in a global variable. The canvas, sizes, colors and a running counter live in the
 * enclosing Screen1$frame10, reached through staticLink. The counter is shared by every cell of
 * every row, so once it is no longer below its limit, all further cells are skipped.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame10$1frame11 extends ModuleBody {
    /**
     * Row index for every cell this frame paints; Screen1$frame10.buildRow sets it before cellProc
     * first runs, so one frame serves exactly one row.
     */
    Object $row;
    /**
     * Enclosing frame that holds the canvas, sizes, colors and the shared counter; it must be set
     * before paintCell runs.
     */
    Screen1$frame10 staticLink;
    /**
     * One-argument procedure taking the column; selector 19 is how apply1 and match1 recognize it.
     */
    final ModuleMethod cellProc = new ModuleMethod(this, 19, null, 4097);

    /**
     * Paints only while the shared counter is below Screen1.Lit931, then raises the counter by
     * Screen1.Lit84, so that limit caps the total number of cells painted across all rows.
     */
    void paintCell(Object $column) throws Throwable {
        Object column = $column;
        // Every variable read is first tested against Package: a variable holding a Package
        // instance counts as unbound, and an Unbound Variable runtime error naming it is reported
        // instead of using the value.
        if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(staticLink.$count instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit930), " is not bound in the current context"),
                "Unbound Variable") : staticLink.$count, Screen1.Lit931), Screen1.Lit952, "<") != Boolean.FALSE) {
            // Argument array for applyToArgs: slot 0 is the procedure to call, and slots 1 to 6
            // are its arguments in order: canvas, x, y, width, height, color.
            Object[] args = new Object[7];
            // The procedure is looked up by name in the form's globals on each call, with the null
            // value as fallback.
            args[0] = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit933, runtime.$Stthe$Mnnull$Mnvalue$St);
            args[1] = staticLink.$canvas instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit925), " is not bound in the current context"),
                    "Unbound Variable") : staticLink.$canvas;
            // Left edge is Screen1.Lit8 + column * horSize; for example, column 3 with horSize 20
            // gives Lit8 + 60.
            args[2] = runtime.callYailPrimitive(AddOp.$Pl,
                    LList.list2(Screen1.Lit8,
                    runtime.callYailPrimitive(MultiplyOp.$St,
                    LList.list2($column instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit934), " is not bound in the current context"),
                    "Unbound Variable") : column,
                    staticLink.$horSize instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit935), " is not bound in the current context"),
                    "Unbound Variable") : staticLink.$horSize), Screen1.Lit953, "*")), Screen1.Lit954, "+");
            Object row = $row;
            // Top edge uses the same formula on the row: Screen1.Lit8 + row * verSize.
            args[3] = runtime.callYailPrimitive(AddOp.$Pl,
                    LList.list2(Screen1.Lit8,
                    runtime.callYailPrimitive(MultiplyOp.$St,
                    LList.list2(row instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit938), " is not bound in the current context"),
                    "Unbound Variable") : row,
                    staticLink.$verSize instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit939), " is not bound in the current context"),
                    "Unbound Variable") : staticLink.$verSize), Screen1.Lit955, "*")), Screen1.Lit956, "+");
            // Width and height are the plain cell sizes, and x steps by horSize per column, so
            // neighbouring cells meet edge to edge.
            args[4] = staticLink.$horSize instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit935), " is not bound in the current context"),
                    "Unbound Variable") : staticLink.$horSize;
            args[5] = staticLink.$verSize instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit939), " is not bound in the current context"),
                    "Unbound Variable") : staticLink.$verSize;
            Object columnValue = $column instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit934), " is not bound in the current context"),
                    "Unbound Variable") : column;
            // The color test compares ((column + row) modulo Screen1.Lit192) with Screen1.Lit8;
            // cells (1,2) and (2,1) have the same sum and so always get the same color.
            Object rowValue = $row;
            // Pick color1 or color2 depending on (column + row) modulo, giving alternating cells
            args[6] = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                    LList.list2(runtime.callYailPrimitive(DivideOp.modulo,
                    LList.list2(runtime.callYailPrimitive(AddOp.$Pl,
                    LList.list2(columnValue,
                    rowValue instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit938), " is not bound in the current context"),
                    "Unbound Variable") : rowValue), Screen1.Lit957, "+"), Screen1.Lit192), Screen1.Lit958, "modulo"),
                    Screen1.Lit8), Screen1.Lit959, "=") != Boolean.FALSE
                    ? staticLink.$color1 instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit945), " is not bound in the current context"),
                    "Unbound Variable") : staticLink.$color1
                    : staticLink.$color2 instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit946), " is not bound in the current context"),
                    "Unbound Variable") : staticLink.$color2;
            // Calls args[0] with args[1..6]; if that call throws, the counter update below is
            // skipped, so a failed paint does not count toward the limit.
            Scheme.applyToArgs.applyN(args);
            // The counter is stored in the enclosing frame, so each row's frame sees this
            // increment.
            staticLink.$count = runtime.callYailPrimitive(AddOp.$Pl,
                    LList.list2(staticLink.$count instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit930), " is not bound in the current context"),
                    "Unbound Variable") : staticLink.$count, Screen1.Lit84), Screen1.Lit960, "+");
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        // paintCell returns nothing, so a cellProc call yields Values.empty; other selectors go to
        // ModuleBody.
        if (method.selector == 19) {
            paintCell(arg);
            return Values.empty;
        }
        return super.apply1(method, arg);
    }

    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        // Accepts a one-argument call to cellProc by storing the argument and returning 0; apply1
        // then receives it as the column.
        if (proc.selector == 19) {
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
        }
        return super.match1(proc, value1, context);
    }
}
