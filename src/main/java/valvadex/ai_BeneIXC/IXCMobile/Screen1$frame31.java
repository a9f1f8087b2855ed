/*
 * Tests a segment of the string in $Fin and the picture of one list item. The two static tests
 * read the item at global index Screen1.Lit60 of global list Screen1.Lit13 and compare its picture
 * value with "wp.png" or "bp.png". The two instance tests compare the same segment of $Fin with
 * different constants. They can be called as Kawa procedures through selectors 55 and 56: match0
 * accepts those selectors, and apply0 then runs the matching method.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame31 extends ModuleBody {
	/**
	 * The rank tests read this field and nothing here writes it, so the owner must set it first; a
	 * Package value is reported as the unbound variable Screen1.Lit1491.
	 */
	Object $Fin;
	/**
	 * Selectors 55 and 56 must stay in step with the switch cases in apply0 and match0.
	 */
	final ModuleMethod isOnRank8Proc = new ModuleMethod(this, 55, null, 0);
	final ModuleMethod isOnRank1Proc = new ModuleMethod(this, 56, null, 0);

	/**
	 * Reads the picture of the item that global Screen1.Lit60 currently indexes in global list
	 * Screen1.Lit13, then returns whether that picture is exactly "wp.png".
	 */
	static Object isWhitePawn() throws Throwable {
		Object picture = runtime.getPropertyAndCheck(
				runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
						LList.list2(
								runtime.lookupGlobalVarInCurrentFormEnvironment(
										Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St),
								runtime.lookupGlobalVarInCurrentFormEnvironment(
										Screen1.Lit60, runtime.$Stthe$Mnnull$Mnvalue$St)),
						Screen1.Lit1503, "select list item"), Screen1.Lit270,
				Screen1.Lit362);
		return runtime.callYailPrimitive(strings.string$Eq$Qu,
				LList.list2(picture, "wp.png"), Screen1.Lit1504, "text=");
	}

	/**
	 * Uses the same lookup as isWhitePawn with its own location constants; only the text "bp.png"
	 * differs.
	 */
	static Object isBlackPawn() throws Throwable {
		Object picture = runtime.getPropertyAndCheck(
				runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
						LList.list2(
								runtime.lookupGlobalVarInCurrentFormEnvironment(
										Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St),
								runtime.lookupGlobalVarInCurrentFormEnvironment(
										Screen1.Lit60, runtime.$Stthe$Mnnull$Mnvalue$St)),
						Screen1.Lit1507, "select list item"), Screen1.Lit270,
				Screen1.Lit362);
		return runtime.callYailPrimitive(strings.string$Eq$Qu,
				LList.list2(picture, "bp.png"), Screen1.Lit1508, "text=");
	}

	/**
	 * The segment starts at position Screen1.Lit192, and the unbound check on $Fin runs before the
	 * substring is taken.
	 */
	Object isOnRank8() throws Throwable {
		Object segment = runtime.callYailPrimitive(runtime.string$Mnsubstring,
				LList.list3($Fin instanceof Package ? runtime
						.signalRuntimeError(strings.stringAppend("The variable ",
								runtime.getDisplayRepresentation(Screen1.Lit1491),
								" is not bound in the current context"),
								"Unbound Variable") : $Fin, Screen1.Lit192,
								Screen1.Lit84), Screen1.Lit1505, "segment");
		// The segment of length Screen1.Lit84 is tested against Screen1.Lit255 here and against
		// Screen1.Lit84 in isOnRank1.
		return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
				LList.list2(segment, Screen1.Lit255), Screen1.Lit1506, "=");
	}

	/**
	 * Uses the same start position and length as isOnRank8, so both tests always examine the same
	 * part of $Fin.
	 */
	Object isOnRank1() throws Throwable {
		Object segment = runtime.callYailPrimitive(runtime.string$Mnsubstring,
				LList.list3($Fin instanceof Package ? runtime
						.signalRuntimeError(strings.stringAppend("The variable ",
								runtime.getDisplayRepresentation(Screen1.Lit1491),
								" is not bound in the current context"),
								"Unbound Variable") : $Fin, Screen1.Lit192,
								Screen1.Lit84), Screen1.Lit1509, "segment");
		return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
				LList.list2(segment, Screen1.Lit84), Screen1.Lit1510, "=");
	}

	@Override
	public Object apply0(ModuleMethod moduleMethod) throws Throwable {
		// A zero-argument call with selector 55 or 56 reaches the matching test; any other
		// selector is handed to ModuleBody.
		switch (moduleMethod.selector) {
		case 55:
			return isOnRank8();

		case 56:
			return isOnRank1();

		default:
			return super.apply0(moduleMethod);
		}
	}

	@Override
	public int match0(ModuleMethod moduleMethod, CallContext callContext) {
		// Recording the procedure and pc 0 and returning 0 accepts the call, so the call context
		// then uses apply0.
		switch (moduleMethod.selector) {
		case 55:
		case 56:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;

		default:
			return super.match0(moduleMethod, callContext);
		}
	}
}
