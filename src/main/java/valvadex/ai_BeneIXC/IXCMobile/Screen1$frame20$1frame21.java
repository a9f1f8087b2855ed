/*
 * Supplies the four bound checks that frame20.matchSpriteAndBreak runs for one index. The item at
 * $number in the global list Lit13 has its Lit341 property compared with $x1 and $x2, and its
 * Lit343 property with $y1 and $y2. Each check is a zero-argument procedure handed to
 * processAndDelayed, and each fetches the item from the list again. Accepted positions form
 * half-open ranges, with the lower bound included and the upper excluded.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Per-item frame for matchSpriteAndBreak. Its thunks compare the sprite at number against bounds held two
 * links up, in the frame18 instance.
 */
public class Screen1$frame20$1frame21 extends ModuleBody {
    /**
     * Written by matchSpriteAndBreak before the checks are handed out. A Package value makes every
     * check signal an Unbound Variable error naming Lit634.
     */
    Object $number;
    /**
     * Reaching the bounds goes through this frame20 and then its own staticLink, so both links
     * must be set before a check runs.
     */
    Screen1$frame20 staticLink;
    /**
     * Selectors 37 to 40 differ from frame19's 33 to 36 and must agree with apply0 and match0 in
     * this class.
     */
    final ModuleMethod xAtLeastX1Proc = new ModuleMethod(this, 37, null, 0);
    final ModuleMethod xBelowX2Proc = new ModuleMethod(this, 38, null, 0);
    final ModuleMethod yAtLeastY1Proc = new ModuleMethod(this, 39, null, 0);
    final ModuleMethod yBelowY2Proc = new ModuleMethod(this, 40, null, 0);

    /**
     * With $x1 = 0 and a Lit341 value of 0, numGEq returns true and the item passes. An unbound
     * $x1 reports Lit1109.
     */
    Object xAtLeastX1() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : this.$number), Screen1.Lit1173, "select list item"), Screen1.Lit270, Screen1.Lit341), this.staticLink.staticLink.$x1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1109), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$x1), Screen1.Lit1174, ">=");
    }

    /**
     * With $x2 = 100, a Lit341 value of 99.5 passes and 100 fails. An unbound $x2 reports Lit1118.
     */
    Object xBelowX2() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : this.$number), Screen1.Lit1175, "select list item"), Screen1.Lit270, Screen1.Lit341), this.staticLink.staticLink.$x2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1118), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$x2), Screen1.Lit1176, "<");
    }

    /**
     * Inclusive lower test on the Lit343 property. An unbound $y1 reports Lit1111.
     */
    Object yAtLeastY1() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : this.$number), Screen1.Lit1177, "select list item"), Screen1.Lit270, Screen1.Lit343), this.staticLink.staticLink.$y1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1111), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$y1), Screen1.Lit1178, ">=");
    }

    /**
     * Exclusive upper test on Lit343 against $y2. An unbound $y2 reports Lit1123.
     */
    Object yBelowY2() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : this.$number), Screen1.Lit1179, "select list item"), Screen1.Lit270, Screen1.Lit343), this.staticLink.staticLink.$y2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1123), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$y2), Screen1.Lit1180, "<");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // The ternary chain must list every thunk's selector; an unlisted one is left to
        // ModuleBody's default.
        return moduleMethod.selector == 37 ? xAtLeastX1() : moduleMethod.selector == 38 ? xBelowX2() : moduleMethod.selector == 39 ? yAtLeastY1() : moduleMethod.selector == 40 ? yBelowY2() : super.apply0(moduleMethod);
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Records the procedure in callContext with pc 0 and returns 0 to accept the call. Any
        // other selector goes to ModuleBody.
        if (moduleMethod.selector == 37 || moduleMethod.selector == 38 || moduleMethod.selector == 39 || moduleMethod.selector == 40) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }
}
