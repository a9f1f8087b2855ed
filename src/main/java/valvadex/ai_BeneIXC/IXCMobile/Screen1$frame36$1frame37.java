/*
 * Visits one column of one row. scanColumn selects row rowNumber from the outer frame's $lstRows
 * and cuts the segment at colNumber into the outer field $piece. Unless that segment is "#", it
 * passes the segment, the column and Screen1.Lit1030 minus the row to the global procedure
 * Screen1.Lit1535. For "K" or "k" it then copies two properties from an entry of global list
 * Screen1.Lit13 onto component Screen1.Lit482 or Screen1.Lit485. staticLink and rowNumber must be
 * set before columnProc is applied.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame36$1frame37 extends ModuleBody {
	/**
	 * This row index is fixed for every column visited through this object; a Package value is
	 * reported as the unbound variable Screen1.Lit1838.
	 */
	Object rowNumber;
	/**
	 * Gives access to the outer frame, whose $lstRows is read and whose $piece is overwritten on
	 * every call; a null here fails at the first field access.
	 */
	Screen1$frame36 staticLink;
	/**
	 * Selector 61 is the one that apply1 and match1 send to scanColumn.
	 */
	final ModuleMethod columnProc = new ModuleMethod(this, 61, null, 4097);

	/**
	 * Returns Values.empty for every segment except "k"; for "k" it returns the result of the last
	 * property assignment.
	 */
	Object scanColumn(Object colNumber) throws Throwable {
		// $lstRows and rowNumber are both checked for the unbound marker before the list lookup,
		// so an unbound name is reported before any lookup error.
		Object row = runtime.callYailPrimitive(
				runtime.yail$Mnlist$Mnget$Mnitem,
				LList.list2(
						staticLink.$lstRows instanceof Package ? runtime
								.signalRuntimeError(strings
										.stringAppend("The variable ",
												runtime.getDisplayRepresentation(Screen1.Lit1837),
												" is not bound in the current context"),
												"Unbound Variable")
												: staticLink.$lstRows,
												rowNumber instanceof Package ? runtime
														.signalRuntimeError(strings
																.stringAppend("The variable ",
																		runtime.getDisplayRepresentation(Screen1.Lit1838),
																		" is not bound in the current context"),
																		"Unbound Variable")
																		: rowNumber),
																		Screen1.Lit1839,
																		"select list item");
		// The column is checked here for the substring, and again where it is passed to
		// Screen1.Lit1535.
		Object checkedColNumber = colNumber instanceof Package ? runtime
				.signalRuntimeError(strings.stringAppend("The variable ",
						runtime.getDisplayRepresentation(Screen1.Lit1840),
						" is not bound in the current context"),
						"Unbound Variable") : colNumber;
		// The segment is stored in the outer frame instead of a local variable, so after a whole
		// row has been scanned, $piece holds the segment from the last column visited.
		staticLink.$piece = runtime.callYailPrimitive(runtime.string$Mnsubstring,
				LList.list3(row, checkedColNumber, Screen1.Lit84), Screen1.Lit1841, "segment");
		Object result;

		// Only Boolean.FALSE counts as false, so the branch is skipped only when the segment is
		// exactly "#"; in that case nothing else runs.
		if (runtime.callYailPrimitive(
				runtime.yail$Mnnot,
				LList.list1(
						runtime.callYailPrimitive(
								strings.string$Eq$Qu,
								LList.list2(
										(staticLink.$piece instanceof Package ? runtime
														.signalRuntimeError(strings
																.stringAppend("The variable ",
																		runtime.getDisplayRepresentation(Screen1.Lit1842),
																		" is not bound in the current context"),
																		"Unbound Variable")
																		: staticLink.$piece),
																		"#"),
																		Screen1.Lit1843,
																		"text=")),
																		Screen1.Lit1844, "not") != Boolean.FALSE) {
			// Runs for every segment other than "#", including "K" and "k", before their property
			// copies, and its result is discarded. For example, a row of 2 passes Screen1.Lit1030
			// minus 2 as the third argument.
			Scheme.applyToArgs.apply4(
					runtime.lookupGlobalVarInCurrentFormEnvironment(
							Screen1.Lit1535,
							runtime.$Stthe$Mnnull$Mnvalue$St),
							(staticLink.$piece instanceof Package ? runtime
									.signalRuntimeError(strings
											.stringAppend("The variable ",
													runtime.getDisplayRepresentation(Screen1.Lit1842),
													" is not bound in the current context"),
													"Unbound Variable")
													: staticLink.$piece),
													(colNumber instanceof Package ? runtime
															.signalRuntimeError(strings
																	.stringAppend("The variable ",
																			runtime.getDisplayRepresentation(Screen1.Lit1840),
																			" is not bound in the current context"),
																			"Unbound Variable")
																			: colNumber),
																			runtime.callYailPrimitive(
																					AddOp.$Mn,
																					LList.list2(Screen1.Lit1030,
																							(rowNumber instanceof Package ? runtime
																									.signalRuntimeError(strings
																											.stringAppend("The variable ",
																													runtime.getDisplayRepresentation(Screen1.Lit1838),
																													" is not bound in the current context"),
																													"Unbound Variable")
																													: rowNumber)),
																													Screen1.Lit1845,
																													"-"));

			// text= is case-sensitive, so "K" and "k" take separate branches; this branch does not
			// change the value that is returned.
			if (runtime.callYailPrimitive(
					strings.string$Eq$Qu,
					LList.list2(
							(staticLink.$piece instanceof Package ? runtime
									.signalRuntimeError(strings
											.stringAppend("The variable ",
													runtime.getDisplayRepresentation(Screen1.Lit1842),
													" is not bound in the current context"),
													"Unbound Variable")
													: staticLink.$piece),
													"K"), Screen1.Lit1846, "text=") != Boolean.FALSE) {
				// Copies property Screen1.Lit341 from the entry of global list Screen1.Lit13 at
				// global index Screen1.Lit1288 onto component Screen1.Lit482, coercing it as
				// Screen1.Lit227.
				runtime.setAndCoercePropertyAndCheck$Ex(
						runtime.lookupInCurrentFormEnvironment(Screen1.Lit482),
						Screen1.Lit270,
						Screen1.Lit341,
						runtime.getPropertyAndCheck(
								runtime.callYailPrimitive(
										runtime.yail$Mnlist$Mnget$Mnitem,
										LList.list2(
												runtime.lookupGlobalVarInCurrentFormEnvironment(
														Screen1.Lit13,
														runtime.$Stthe$Mnnull$Mnvalue$St),
														runtime.lookupGlobalVarInCurrentFormEnvironment(
																Screen1.Lit1288,
																runtime.$Stthe$Mnnull$Mnvalue$St)),
																Screen1.Lit1847,
																"select list item"),
																Screen1.Lit270, Screen1.Lit341),
																Screen1.Lit227);
				// Does the same copy for property Screen1.Lit343.
				runtime.setAndCoercePropertyAndCheck$Ex(
						runtime.lookupInCurrentFormEnvironment(Screen1.Lit482),
						Screen1.Lit270,
						Screen1.Lit343,
						runtime.getPropertyAndCheck(
								runtime.callYailPrimitive(
										runtime.yail$Mnlist$Mnget$Mnitem,
										LList.list2(
												runtime.lookupGlobalVarInCurrentFormEnvironment(
														Screen1.Lit13,
														runtime.$Stthe$Mnnull$Mnvalue$St),
														runtime.lookupGlobalVarInCurrentFormEnvironment(
																Screen1.Lit1288,
																runtime.$Stthe$Mnnull$Mnvalue$St)),
																Screen1.Lit1848,
																"select list item"),
																Screen1.Lit270, Screen1.Lit343),
																Screen1.Lit227);
			}

			// Tested independently of the "K" check above, so both checks run for every segment
			// that is not "#".
			if (runtime.callYailPrimitive(
					strings.string$Eq$Qu,
					LList.list2(
							(staticLink.$piece instanceof Package ? runtime
									.signalRuntimeError(strings
											.stringAppend("The variable ",
													runtime.getDisplayRepresentation(Screen1.Lit1842),
													" is not bound in the current context"),
													"Unbound Variable")
													: staticLink.$piece),
													"k"), Screen1.Lit1849, "text=") != Boolean.FALSE) {
				// Copies the same two properties from the same list entry, but onto component
				// Screen1.Lit485.
				runtime.setAndCoercePropertyAndCheck$Ex(
						runtime.lookupInCurrentFormEnvironment(Screen1.Lit485),
						Screen1.Lit270,
						Screen1.Lit341,
						runtime.getPropertyAndCheck(
								runtime.callYailPrimitive(
										runtime.yail$Mnlist$Mnget$Mnitem,
										LList.list2(
												runtime.lookupGlobalVarInCurrentFormEnvironment(
														Screen1.Lit13,
														runtime.$Stthe$Mnnull$Mnvalue$St),
														runtime.lookupGlobalVarInCurrentFormEnvironment(
																Screen1.Lit1288,
																runtime.$Stthe$Mnnull$Mnvalue$St)),
																Screen1.Lit1850,
																"select list item"),
																Screen1.Lit270, Screen1.Lit341),
																Screen1.Lit227);
				// This is the only assignment that gives result a value other than Values.empty.
				result = runtime.setAndCoercePropertyAndCheck$Ex(
						runtime.lookupInCurrentFormEnvironment(Screen1.Lit485),
						Screen1.Lit270,
						Screen1.Lit343,
						runtime.getPropertyAndCheck(
								runtime.callYailPrimitive(
										runtime.yail$Mnlist$Mnget$Mnitem,
										LList.list2(
												runtime.lookupGlobalVarInCurrentFormEnvironment(
														Screen1.Lit13,
														runtime.$Stthe$Mnnull$Mnvalue$St),
														runtime.lookupGlobalVarInCurrentFormEnvironment(
																Screen1.Lit1288,
																runtime.$Stthe$Mnnull$Mnvalue$St)),
																Screen1.Lit1851,
																"select list item"),
																Screen1.Lit270, Screen1.Lit343),
																Screen1.Lit227);
			} else {
				// Any segment other than "k", including "K", returns Values.empty.
				result = Values.empty;
			}
		} else {
			// Reached only for a "#" segment.
			result = Values.empty;
		}

		return result;
	}

	@Override
	public Object apply1(ModuleMethod moduleMethod, Object arg0) throws Throwable {
		// The single argument becomes colNumber; any other selector is handed to ModuleBody.
		if (moduleMethod.selector == 61) {
			return scanColumn(arg0);
		} else {
			return super.apply1(moduleMethod, arg0);
		}
	}

	@Override
	public int match1(ModuleMethod moduleMethod, Object arg0,
			CallContext callContext) {
		// Stores the argument in value1 and sets pc 1, so the call context calls apply1 with that
		// stored value; returning 0 accepts the call.
		if (moduleMethod.selector == 61) {
			callContext.value1 = arg0;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		} else {
			return super.match1(moduleMethod, arg0, callContext);
		}
	}
}
