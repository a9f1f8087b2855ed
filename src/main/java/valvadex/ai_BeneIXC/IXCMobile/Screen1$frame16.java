/*
 * Tests one list index for a match and stops the scan on the first one. The item at that index in
 * the global list Lit13 must have a Lit51 flag that is not Boolean.FALSE and x and y values inside
 * the bounds. On a match the index goes into $spriteIndex of the Screen1$frame14 in staticLink,
 * then the break continuation is invoked. Each call builds a fresh Screen1$frame16$1frame17
 * holding the index, so the four bound checks can read it.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;

public class Screen1$frame16 extends ModuleBody {
    /**
     * Per-call state for matchSpriteAndBreak: the enclosing frame14, which receives spriteIndex, and the
     * continuation used to leave the loop early.
     */
    Screen1$frame14 staticLink;
    Continuation $Styail$Mnbreak$St;
    /**
     * Selector 31 links this procedure to the branches in apply1 and match1, and 4097 packs a
     * minimum and maximum of one argument.
     */
    final ModuleMethod matchSpriteAndBreakProc = new ModuleMethod(this, 31, null, 4097);

    // Stores the index of the first matching sprite and breaks out of the enclosing loop.
    Object matchSpriteAndBreak(Object obj) throws Throwable {
        Object result;
        Screen1$frame16$1frame17 frame = new Screen1$frame16$1frame17();
        frame.staticLink = this;
        frame.$number = obj;
        // A Package value in $number counts as unbound and raises an Unbound Variable error naming
        // Lit634. Any flag other than Boolean.FALSE lets the bound checks go on.
        if (runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : frame.$number), Screen1.Lit1134, "select list item"), Screen1.Lit270, Screen1.Lit51) == Boolean.FALSE) {
            // Each failed test returns Values.empty, so the loop goes on to the next index and
            // leaves $spriteIndex untouched.
            result = Values.empty;
        } else if (runtime.processAndDelayed$V(new Object[]{frame.xAtLeastX1Proc, frame.xBelowX2Proc}) == Boolean.FALSE) {
            result = Values.empty;
        } else if (runtime.processAndDelayed$V(new Object[]{frame.yAtLeastY1Proc, frame.yBelowY2Proc}) == Boolean.FALSE) {
            result = Values.empty;
        } else {
            // The index must be stored before the break, because the continuation call is the last
            // step and passes control out of the loop.
            this.staticLink.$spriteIndex = frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : frame.$number;
            result = this.$Styail$Mnbreak$St.apply1(Boolean.FALSE);
        }
        return result;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 31 ? matchSpriteAndBreak(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // Must test the same selector as apply1. Returning 0 accepts the call, with the one
        // argument saved in value1.
        if (moduleMethod.selector == 31) {
            callContext.value1 = obj;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, obj, callContext);
    }
}
