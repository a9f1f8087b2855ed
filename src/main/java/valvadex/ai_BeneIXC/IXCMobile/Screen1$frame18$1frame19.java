/*
 * Holds one list index for frame18.matchSprite and supplies four zero-argument checks on the item
 * at that index in the global list Lit13. Its Lit341 property is compared with $x1 and $x2, and
 * its Lit343 property with $y1 and $y2, reading the bounds from the frame18 in staticLink.
 * matchSprite hands the checks to processAndDelayed in pairs, as procedures rather than computed
 * values. Each check fetches the item from the list again, so it sees the list as it stands when
 * the check runs.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame18$1frame19 extends ModuleBody {
    /**
     * Set by matchSprite before any check is handed out. A Package value here counts as unbound,
     * and every check then raises an Unbound Variable error naming Lit634.
     */
    Object $number;
    /**
     * The frame18 that owns $x1, $x2, $y1 and $y2. It must be set before a check runs, or the
     * field reads fail.
     */
    Screen1$frame18 staticLink;
    /**
     * Selectors 33 to 36 must match the branches in apply0 and match0, and arity 0 marks these as
     * thunks.
     */
    final ModuleMethod xAtLeastX1Proc = new ModuleMethod(this, 33, null, 0);
    final ModuleMethod xBelowX2Proc = new ModuleMethod(this, 34, null, 0);
    final ModuleMethod yAtLeastY1Proc = new ModuleMethod(this, 35, null, 0);
    final ModuleMethod yBelowY2Proc = new ModuleMethod(this, 36, null, 0);

    /**
     * Greater-or-equal keeps the lower bound inclusive. With $x1 = 10, an item whose Lit341 value
     * is 10 passes, and an unbound $x1 reports Lit1109.
     */
    Object xAtLeastX1() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : this.$number), Screen1.Lit1155, "select list item"), Screen1.Lit270, Screen1.Lit341), this.staticLink.$x1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1109), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$x1), Screen1.Lit1156, ">=");
    }

    /**
     * Pairs with xAtLeastX1 on the same property. The two are handed together to processAndDelayed.
     */
    Object xBelowX2() throws Throwable {
        // Strict less-than makes the upper bound exclusive. With $x1 = 10 and $x2 = 50, accepted x
        // values run from 10 up to but not including 50, and an unbound $x2 reports Lit1118.
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : this.$number), Screen1.Lit1157, "select list item"), Screen1.Lit270, Screen1.Lit341), this.staticLink.$x2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1118), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$x2), Screen1.Lit1158, "<");
    }

    /**
     * The same inclusive test as xAtLeastX1, applied to the Lit343 property and $y1. An unbound
     * $y1 reports Lit1111.
     */
    Object yAtLeastY1() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : this.$number), Screen1.Lit1159, "select list item"), Screen1.Lit270, Screen1.Lit343), this.staticLink.$y1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1111), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$y1), Screen1.Lit1160, ">=");
    }

    /**
     * Exclusive upper test of Lit343 against $y2, so an item lying exactly at $y2 is rejected. An
     * unbound $y2 reports Lit1123.
     */
    Object yBelowY2() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : this.$number), Screen1.Lit1161, "select list item"), Screen1.Lit270, Screen1.Lit343), this.staticLink.$y2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1123), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$y2), Screen1.Lit1162, "<");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Any other selector falls through to ModuleBody, so a new thunk needs a branch here and
        // its selector in match0.
        return moduleMethod.selector == 33 ? xAtLeastX1() : moduleMethod.selector == 34 ? xBelowX2() : moduleMethod.selector == 35 ? yAtLeastY1() : moduleMethod.selector == 36 ? yBelowY2() : super.apply0(moduleMethod);
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Returning 0 with pc 0 accepts the zero-argument call for these four selectors. Anything
        // else goes to ModuleBody.
        if (moduleMethod.selector == 33 || moduleMethod.selector == 34 || moduleMethod.selector == 35 || moduleMethod.selector == 36) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }
}
