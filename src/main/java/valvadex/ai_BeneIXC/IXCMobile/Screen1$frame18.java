/*
 * Scans indexes for an item in the global list Lit13 whose Lit51 property is yail-equal to
 * Boolean.TRUE. The item's position must also lie in the half-open ranges set by $x1, $x2, $y1 and
 * $y2, and a matching index is written to $spriteIndex. It never breaks out early, so when several
 * items match, the last one visited wins.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Screen1$frame18 extends ModuleBody {
    /**
     * matchSprite leaves this unchanged when no item matches, so it keeps whatever value it held
     * before the scan.
     */
    Object $spriteIndex;
    Object $x1;
    Object $x2;
    Object $y1;
    Object $y2;
    /**
     * 4097 packs one required and one allowed argument: the list index.
     */
    final ModuleMethod matchSpriteProc = new ModuleMethod(this, 42, null, 4097);

    // Remembers the index when the list item's flag equals true and it lies inside the bounds.
    void matchSprite(Object obj) throws Throwable {
        // A fresh frame19 per call keeps each index apart for the checks that read it.
        Screen1$frame18$1frame19 frame = new Screen1$frame18$1frame19();
        frame.staticLink = this;
        frame.$number = obj;
        // The && chain stops at the first failing test, so the y checks run only after both x
        // checks pass. The flag must equal Boolean.TRUE, not merely differ from false.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : frame.$number), Screen1.Lit1153, "select list item"), Screen1.Lit270, Screen1.Lit51), Boolean.TRUE), Screen1.Lit1154, "=") != Boolean.FALSE && runtime.processAndDelayed$V(new Object[]{frame.xAtLeastX1Proc, frame.xBelowX2Proc}) != Boolean.FALSE && runtime.processAndDelayed$V(new Object[]{frame.yAtLeastY1Proc, frame.yBelowY2Proc}) != Boolean.FALSE) {
            this.$spriteIndex = frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : frame.$number;
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        if (moduleMethod.selector == 42) {
            matchSprite(obj);
            // matchSprite returns void, so the caller gets the empty Values.
            return Values.empty;
        }
        return super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // Selector 42 must stay in step with apply1. Value1 carries the index to it.
        if (moduleMethod.selector != 42) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}
