/*
 * The same four bounds tests as in Screen1$frame14$1frame15, for the item at $number in the global
 * list, but linked to a Screen1$frame16. The rectangle edges are read from the frame two levels
 * up, through staticLink.staticLink. Each test compares the item's x or y property with one edge,
 * so together they hold for x1 <= x < x2 and y1 <= y < y2. The tests are zero-argument
 * ModuleMethods dispatched by selectors 27 to 30 through apply0 and match0.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame16$1frame17 extends ModuleBody {
    /**
     * Position in the global list; each test reads the item at this index.
     */
    Object $number;
    /**
     * Parent frame. The bounds are not stored on it but on its own staticLink, so both links must
     * be set before any test runs.
     */
    Screen1$frame16 staticLink;
    /**
     * Selectors 27 to 30 differ from those of the frame14 tests and must stay matched with the
     * cases in apply0 and match0.
     */
    final ModuleMethod xAtLeastX1Proc = new ModuleMethod(this, 27, null, 0);
    final ModuleMethod xBelowX2Proc = new ModuleMethod(this, 28, null, 0);
    final ModuleMethod yAtLeastY1Proc = new ModuleMethod(this, 29, null, 0);
    final ModuleMethod yBelowY2Proc = new ModuleMethod(this, 30, null, 0);

    Object xAtLeastX1() throws Throwable {
        // The list is looked up by name on each call, with the null value as fallback.
        Object items = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object number = $number;
        // Inclusive lower x bound: with x1 = 50, x 50 passes and 49 fails. x is the property named
        // by Screen1.Lit341.
        return runtime.callYailPrimitive(Scheme.numGEq,
                LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(items,
                number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"),
                "Unbound Variable") : number), Screen1.Lit1135, "select list item"), Screen1.Lit270, Screen1.Lit341),
                staticLink.staticLink.$x1 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1109), " is not bound in the current context"),
                "Unbound Variable") : staticLink.staticLink.$x1), Screen1.Lit1136, ">=");
    }

    Object xBelowX2() throws Throwable {
        Object items = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object number = $number;
        // Exclusive upper x bound: with x2 = 80, x 79 passes and 80 fails.
        return runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(items,
                number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"),
                "Unbound Variable") : number), Screen1.Lit1137, "select list item"), Screen1.Lit270, Screen1.Lit341),
                staticLink.staticLink.$x2 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1118), " is not bound in the current context"),
                "Unbound Variable") : staticLink.staticLink.$x2), Screen1.Lit1138, "<");
    }

    Object yAtLeastY1() throws Throwable {
        Object items = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object number = $number;
        // Inclusive lower y bound, on the property named by Screen1.Lit343.
        return runtime.callYailPrimitive(Scheme.numGEq,
                LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(items,
                number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"),
                "Unbound Variable") : number), Screen1.Lit1139, "select list item"), Screen1.Lit270, Screen1.Lit343),
                staticLink.staticLink.$y1 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1111), " is not bound in the current context"),
                "Unbound Variable") : staticLink.staticLink.$y1), Screen1.Lit1140, ">=");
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
                "Unbound Variable") : number), Screen1.Lit1141, "select list item"), Screen1.Lit270, Screen1.Lit343),
                staticLink.staticLink.$y2 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1123), " is not bound in the current context"),
                "Unbound Variable") : staticLink.staticLink.$y2), Screen1.Lit1142, "<");
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // Returns each test's comparison result unchanged; other selectors go to ModuleBody.
        switch (method.selector) {
            case 27:
                return xAtLeastX1();
            case 28:
                return xBelowX2();
            case 29:
                return yAtLeastY1();
            case 30:
                return yBelowY2();
            default:
                return super.apply0(method);
        }
    }

    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        // Accepts a no-argument call for the four test selectors by recording the procedure and
        // returning 0.
        switch (proc.selector) {
            case 27:
            case 28:
            case 29:
            case 30:
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                return super.match0(proc, context);
        }
    }
}
