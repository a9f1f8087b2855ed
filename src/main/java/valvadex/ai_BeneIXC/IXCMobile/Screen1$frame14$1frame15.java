/*
 * Four zero-argument bounds tests for the item at position $number in a global list. Each test
 * reads the item's x or y property and compares it with one edge of the rectangle held in the
 * enclosing Screen1$frame14. Together they hold when x1 <= x < x2 and y1 <= y < y2, a half-open
 * box. They are wrapped as ModuleMethods so matchSprite can pass them in pairs to
 * processAndDelayed$V, and they are dispatched by selector through apply0 and match0.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame14$1frame15 extends ModuleBody {
    /**
     * List index set by matchSprite before any test runs; all four tests read the same item.
     */
    Object $number;
    /**
     * Enclosing frame that supplies the bounds $x1, $x2, $y1 and $y2.
     */
    Screen1$frame14 staticLink;
    /**
     * Selectors 23 to 26 must match the cases in apply0 and match0.
     */
    final ModuleMethod xAtLeastX1Proc = new ModuleMethod(this, 23, null, 0);
    final ModuleMethod xBelowX2Proc = new ModuleMethod(this, 24, null, 0);
    final ModuleMethod yAtLeastY1Proc = new ModuleMethod(this, 25, null, 0);
    final ModuleMethod yBelowY2Proc = new ModuleMethod(this, 26, null, 0);

    Object xAtLeastX1() throws Throwable {
        // The list is looked up by name on each call, with the null value as fallback, so if the
        // list is replaced between tests the next test sees the new one.
        Object items = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object number = $number;
        // Inclusive lower bound: with x1 = 100, an item at x 100 passes and one at 99 fails. x is
        // the item property named by Screen1.Lit341, read with getPropertyAndCheck.
        return runtime.callYailPrimitive(Scheme.numGEq,
                LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(items,
                number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"),
                "Unbound Variable") : number), Screen1.Lit1115, "select list item"), Screen1.Lit270, Screen1.Lit341),
                staticLink.$x1 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1109), " is not bound in the current context"),
                "Unbound Variable") : staticLink.$x1), Screen1.Lit1116, ">=");
    }

    Object xBelowX2() throws Throwable {
        Object items = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object number = $number;
        // Exclusive upper bound: with x2 = 200, x 199 passes and 200 fails, so an item lying
        // exactly on the right edge is outside.
        return runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(items,
                number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"),
                "Unbound Variable") : number), Screen1.Lit1117, "select list item"), Screen1.Lit270, Screen1.Lit341),
                staticLink.$x2 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1118), " is not bound in the current context"),
                "Unbound Variable") : staticLink.$x2), Screen1.Lit1119, "<");
    }

    Object yAtLeastY1() throws Throwable {
        Object items = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object number = $number;
        // Same test as the lower x bound, but on the property named by Screen1.Lit343, compared
        // with y1 inclusively.
        return runtime.callYailPrimitive(Scheme.numGEq,
                LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(items,
                number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"),
                "Unbound Variable") : number), Screen1.Lit1120, "select list item"), Screen1.Lit270, Screen1.Lit343),
                staticLink.$y1 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1111), " is not bound in the current context"),
                "Unbound Variable") : staticLink.$y1), Screen1.Lit1121, ">=");
    }

    Object yBelowY2() throws Throwable {
        Object items = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object number = $number;
        // Exclusive upper y bound, so an item lying exactly on y2 is outside.
        return runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(items,
                number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"),
                "Unbound Variable") : number), Screen1.Lit1122, "select list item"), Screen1.Lit270, Screen1.Lit343),
                staticLink.$y2 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1123), " is not bound in the current context"),
                "Unbound Variable") : staticLink.$y2), Screen1.Lit1124, "<");
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // Each selector runs its test and returns the comparison result directly; unknown
        // selectors fall through to ModuleBody.
        switch (method.selector) {
            case 23:
                return xAtLeastX1();
            case 24:
                return xBelowX2();
            case 25:
                return yAtLeastY1();
            case 26:
                return yBelowY2();
            default:
                return super.apply0(method);
        }
    }

    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        // Accepts a no-argument call for selectors 23 to 26 by recording the procedure and
        // returning 0.
        switch (proc.selector) {
            case 23:
            case 24:
            case 25:
            case 26:
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                return super.match0(proc, context);
        }
    }
}
