/*
 * Loop body for a search that stops at the first item in the global list Lit13 whose Lit51
 * property is not Boolean.FALSE and whose Lit341 and Lit343 values fall inside the enclosing
 * frame18's bounds. It stores that index in frame18.$spriteIndex and then invokes the break
 * continuation. Each call builds a frame21 for the index, and the checks reach the bounds through
 * this frame.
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

/**
 * This loop body exits on the first match through the break continuation. frame18.matchSprite
 * instead keeps scanning every item.
 */
public class Screen1$frame20 extends ModuleBody {
    /**
     * The frame18 whose bounds every frame21 built here reads and whose $spriteIndex a match
     * writes.
     */
    Screen1$frame18 staticLink;
    /**
     * Must be set before matchSpriteAndBreak runs, since a match calls it.
     */
    Continuation $Styail$Mnbreak$St;
    final ModuleMethod matchSpriteAndBreakProc = new ModuleMethod(this, 41, null, 4097);

    // Stores the index of the first matching sprite and breaks out of the enclosing loop.
    Object matchSpriteAndBreak(Object obj) throws Throwable {
        Object result;
        Screen1$frame20$1frame21 frame = new Screen1$frame20$1frame21();
        frame.staticLink = this;
        frame.$number = obj;
        // A flag equal to Boolean.FALSE skips the item at once. Any other value, not only true,
        // lets the bound checks run.
        if (runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : frame.$number), Screen1.Lit1172, "select list item"), Screen1.Lit270, Screen1.Lit51) == Boolean.FALSE) {
            result = Values.empty;
        } else if (runtime.processAndDelayed$V(new Object[]{frame.xAtLeastX1Proc, frame.xBelowX2Proc}) == Boolean.FALSE) {
            result = Values.empty;
        } else if (runtime.processAndDelayed$V(new Object[]{frame.yAtLeastY1Proc, frame.yBelowY2Proc}) == Boolean.FALSE) {
            result = Values.empty;
        } else {
            // Written before the break so the index survives control leaving the loop. It goes
            // into frame18, not into this frame.
            this.staticLink.$spriteIndex = frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : frame.$number;
            result = this.$Styail$Mnbreak$St.apply1(Boolean.FALSE);
        }
        return result;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 41 ? matchSpriteAndBreak(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // Selector 41 must agree with apply1. Value1 carries the index.
        if (moduleMethod.selector == 41) {
            callContext.value1 = obj;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, obj, callContext);
    }
}
