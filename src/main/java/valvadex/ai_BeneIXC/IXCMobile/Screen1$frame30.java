/*
 * Tests the string in $Fin and the picture of one list item. isWhitePawn and isBlackPawn read the
 * item at global index Screen1.Lit60 of global list Screen1.Lit13 and compare its picture value
 * with a fixed file name. isOnRank8 and isOnRank1 compare one segment of $Fin with a constant. The
 * rank tests are also wrapped as ModuleMethod objects: match0 accepts selectors 53 and 54, and
 * apply0 then runs the matching test.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame30 extends ModuleBody {
	/**
	 * Both rank tests read this field and this class never assigns it, so it must be set before
	 * they run; a Package value here makes them signal "Unbound Variable" for Screen1.Lit1491.
	 */
	Object $Fin;
	/**
	 * Selector 53 must match the cases in apply0 and match0, which route it to isOnRank8.
	 */
	final ModuleMethod isOnRank8Proc = new ModuleMethod(this, 53, null, 0);
	final ModuleMethod isOnRank1Proc = new ModuleMethod(this, 54, null, 0);

	/**
	 * The index is read from the global Screen1.Lit60 on every call, so the item tested follows
	 * whatever that global holds at call time.
	 */
	static Object isWhitePawn() throws Throwable {
		Object picture = runtime.getPropertyAndCheck(
				runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
						LList.list2(
								runtime.lookupGlobalVarInCurrentFormEnvironment(
										Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St),
								runtime.lookupGlobalVarInCurrentFormEnvironment(
										Screen1.Lit60, runtime.$Stthe$Mnnull$Mnvalue$St)),
						Screen1.Lit1489, "select list item"), Screen1.Lit270,
				Screen1.Lit362);
		// The comparison is exact text equality, so any picture name other than "wp.png" gives
		// false.
		return runtime.callYailPrimitive(strings.string$Eq$Qu,
				LList.list2(picture, "wp.png"), Screen1.Lit1490, "text=");
	}

	/**
	 * Uses the same item lookup as isWhitePawn, with its own location constants, and compares with
	 * "bp.png".
	 */
	static Object isBlackPawn() throws Throwable {
		Object picture = runtime.getPropertyAndCheck(
				runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
						LList.list2(
								runtime.lookupGlobalVarInCurrentFormEnvironment(
										Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St),
								runtime.lookupGlobalVarInCurrentFormEnvironment(
										Screen1.Lit60, runtime.$Stthe$Mnnull$Mnvalue$St)),
						Screen1.Lit1499, "select list item"), Screen1.Lit270,
				Screen1.Lit362);
		return runtime.callYailPrimitive(strings.string$Eq$Qu,
				LList.list2(picture, "bp.png"), Screen1.Lit1500, "text=");
	}

	/**
	 * The segment starts at position Screen1.Lit192 and has length Screen1.Lit84; $Fin is checked
	 * for the unbound marker before the substring is taken.
	 */
	Object isOnRank8() throws Throwable {
		Object segment = runtime.callYailPrimitive(runtime.string$Mnsubstring,
				LList.list3($Fin instanceof Package ? runtime
						.signalRuntimeError(strings.stringAppend("The variable ",
								runtime.getDisplayRepresentation(Screen1.Lit1491),
								" is not bound in the current context"),
								"Unbound Variable") : $Fin, Screen1.Lit192,
								Screen1.Lit84), Screen1.Lit1492, "segment");
		// This compares the segment with Screen1.Lit255. isOnRank1 compares it with Screen1.Lit84,
		// and that is the only difference between them.
		return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
				LList.list2(segment, Screen1.Lit255), Screen1.Lit1493, "=");
	}

	/**
	 * Builds its segment the same way as isOnRank8, so a change to the start or length must be
	 * made in both methods to keep them testing the same range.
	 */
	Object isOnRank1() throws Throwable {
		Object segment = runtime.callYailPrimitive(runtime.string$Mnsubstring,
				LList.list3($Fin instanceof Package ? runtime
						.signalRuntimeError(strings.stringAppend("The variable ",
								runtime.getDisplayRepresentation(Screen1.Lit1491),
								" is not bound in the current context"),
								"Unbound Variable") : $Fin, Screen1.Lit192,
								Screen1.Lit84), Screen1.Lit1501, "segment");
		return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
				LList.list2(segment, Screen1.Lit84), Screen1.Lit1502, "=");
	}

	@Override
	public Object apply0(ModuleMethod moduleMethod) throws Throwable {
		// Selector 53 runs isOnRank8 and selector 54 runs isOnRank1; any other selector is passed
		// to ModuleBody.
		switch (moduleMethod.selector) {
		case 53:
			return isOnRank8();

		case 54:
			return isOnRank1();

		default:
			return super.apply0(moduleMethod);
		}
	}

	@Override
	public int match0(ModuleMethod moduleMethod, CallContext callContext) {
		// Returning 0 accepts the call, and pc 0 sends it on to the zero-argument apply0; other
		// selectors are left to ModuleBody.
		switch (moduleMethod.selector) {
		case 53:
		case 54:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;

		default:
			return super.match0(moduleMethod, callContext);
		}
	}
}
