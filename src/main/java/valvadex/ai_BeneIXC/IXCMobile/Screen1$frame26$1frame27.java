/*
 * Builds the part of the $Fen text that comes from one square of the row being walked. It works
 * with the enclosing Screen1$frame26, which it reaches through staticLink. addSquare joins an item
 * of the global list Lit613 with $row to form the square's name, and the global procedure Lit335
 * maps that name to $spriteIndex. Because the counters live on the enclosing frame, successive
 * columns share one running empty count. The runtime reaches addSquare through addSquareProc.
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

public class Screen1$frame26$1frame27 extends ModuleBody {
    /**
     * Row value, set by Screen1$frame26.addRow before the column loop; each call joins it after
     * the column name.
     */
    Object $row;
    /**
     * Owner of $Fen and the counters; it must be set before addSquareProc is invoked, because
     * every read and write below goes through it.
     */
    Screen1$frame26 staticLink;
    /**
     * Selector 47 routes calls back to addSquare through apply1 and match1. The 4097 packs a
     * minimum and a maximum of one argument.
     */
    final ModuleMethod addSquareProc = new ModuleMethod(this, 47, null, 4097);

    // Handles one square of the current row: either appends the pending empty count and the
    // piece symbol to $Fen, or counts the square as empty.
    void addSquare(Object $col) throws Throwable {
        // Takes item $col of the global list Lit613 as the column name. Each guarded read raises
        // an "Unbound Variable" runtime error when the value is a Package, rather than using it.
        Object columnName = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit613,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                $col instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1102), " is not bound in the current context"),
                "Unbound Variable") : $col), Screen1.Lit1402, "select list item");
        Object row = $row;
        // Column name first, then row: a column item "a" with row "8" gives $square "a8".
        staticLink.$square = runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2(columnName,
                row instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit938), " is not bound in the current context"),
                "Unbound Variable") : row), Screen1.Lit1403, "join");
        // The procedure stored in global Lit335 turns $square into $spriteIndex, which picks the
        // branch below.
        this.staticLink.$spriteIndex = Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit335,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                this.staticLink.$square instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1383), " is not bound in the current context"),
                "Unbound Variable") : this.staticLink.$square);
        // A $spriteIndex above Lit8 takes the piece path; any other value is counted as an empty
        // square.
        if (runtime.callYailPrimitive(Scheme.numGrt,
                LList.list2(this.staticLink.$spriteIndex instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1143), " is not bound in the current context"),
                "Unbound Variable") : this.staticLink.$spriteIndex, Screen1.Lit8), Screen1.Lit1404, ">")
                != Boolean.FALSE) {
            // When a run of empty squares is pending, it is moved into $auxCounter and
            // $emptyCounter is reset to Lit8 before the piece is written, so the run is written
            // once.
            if (runtime.callYailPrimitive(Scheme.numGrt,
                    LList.list2(this.staticLink.$emptyCounter instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit1374), " is not bound in the current context"),
                    "Unbound Variable") : this.staticLink.$emptyCounter, Screen1.Lit8), Screen1.Lit1405, ">")
                    != Boolean.FALSE) {
                this.staticLink.$auxCounter = this.staticLink.$emptyCounter instanceof Package
                        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                        runtime.getDisplayRepresentation(Screen1.Lit1374), " is not bound in the current context"),
                        "Unbound Variable") : this.staticLink.$emptyCounter;
                this.staticLink.$emptyCounter = Screen1.Lit8;
            } else {
                // The empty string keeps the join below from writing any count when no run is
                // pending.
                this.staticLink.$auxCounter = "";
            }
            // Reads a property of item $spriteIndex of the global list Lit13 through
            // getPropertyAndCheck with Lit270 and Lit362.
            this.staticLink.$auxPiece = runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    this.staticLink.$spriteIndex instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit1143), " is not bound in the current context"),
                    "Unbound Variable") : this.staticLink.$spriteIndex), Screen1.Lit1406, "select list item"),
                    Screen1.Lit270, Screen1.Lit362);
            // Appends the count, then the text that Lit1388 returns for $auxPiece. For example,
            // "4" plus a count of 2 and piece text "n" becomes "42n".
            this.staticLink.$Fen = runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list3(this.staticLink.$Fen instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit1376), " is not bound in the current context"),
                    "Unbound Variable") : this.staticLink.$Fen,
                    this.staticLink.$auxCounter instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit1387), " is not bound in the current context"),
                    "Unbound Variable") : this.staticLink.$auxCounter,
                    Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1388,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    this.staticLink.$auxPiece instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit1389), " is not bound in the current context"),
                    "Unbound Variable") : this.staticLink.$auxPiece)), Screen1.Lit1407, "join");
        } else {
            // Adds Lit84 to the pending run; it is written only by a later piece or the next
            // addRow.
            this.staticLink.$emptyCounter = runtime.callYailPrimitive(AddOp.$Pl,
                    LList.list2(this.staticLink.$emptyCounter instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit1374), " is not bound in the current context"),
                    "Unbound Variable") : this.staticLink.$emptyCounter, Screen1.Lit84), Screen1.Lit1408, "+");
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        // Selector 47 runs addSquare and returns Values.empty; other selectors fall through to
        // ModuleBody.
        if (moduleMethod.selector == 47) {
            addSquare(arg1);
            return Values.empty;
        }
        return super.apply1(moduleMethod, arg1);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        // Selector 47 accepts any single argument: it records the argument, the procedure and pc,
        // and returns 0 so that apply1 runs next.
        if (moduleMethod.selector == 47) {
            callContext.value1 = arg1;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, arg1, callContext);
    }
}
