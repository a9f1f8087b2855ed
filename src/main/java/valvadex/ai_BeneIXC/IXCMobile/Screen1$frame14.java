/*
 * Records in $spriteIndex the list position of an item whose flag property equals true and whose
 * coordinates lie in the half-open box [x1, x2) × [y1, y2). The coordinate tests live in a fresh
 * Screen1$frame14$1frame15 built for each call.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Screen1$frame14 extends ModuleBody {
    /**
     * Left unchanged when the item does not match, so across several calls the last matching
     * number is the one kept.
     */
    Object $spriteIndex;
    Object $x1;
    Object $x2;
    Object $y1;
    Object $y2;
    final ModuleMethod matchSpriteProc = new ModuleMethod(this, 32, null, 4097);

    void matchSprite(Object $number) throws Throwable {
        // A new test frame per call keeps each number's tests bound to that number.
        Screen1$frame14$1frame15 frame = new Screen1$frame14$1frame15();
        frame.staticLink = this;
        // The Java && stops at the first false result: the flag is checked first, then the x pair,
        // then the y pair. Each pair is passed to processAndDelayed$V as procedures, not as
        // computed values.
        frame.$number = $number;
        // Remember the index when the item's flag is true and its coordinates lie within [x1, x2) and [y1, y2)
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                frame.$number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"),
                "Unbound Variable") : frame.$number), Screen1.Lit1113, "select list item"), Screen1.Lit270,
                Screen1.Lit51), Boolean.TRUE), Screen1.Lit1114, "=") != Boolean.FALSE
                && runtime.processAndDelayed$V(new Object[]{frame.xAtLeastX1Proc, frame.xBelowX2Proc}) != Boolean.FALSE
                && runtime.processAndDelayed$V(new Object[]{frame.yAtLeastY1Proc, frame.yBelowY2Proc}) != Boolean.FALSE) {
            $spriteIndex = frame.$number instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"),
                    "Unbound Variable") : frame.$number;
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        // matchSprite returns nothing, so the call yields Values.empty.
        if (method.selector == 32) {
            matchSprite(arg);
            return Values.empty;
        }
        return super.apply1(method, arg);
    }

    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        // Accepts one argument for selector 32 and stores it, so apply1 passes it on as the
        // number.
        if (proc.selector == 32) {
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
        }
        return super.match1(proc, value1, context);
    }
}
