/*
 * Opens a new row in $Fen and walks its columns. addRow closes the previous row first: it writes
 * the pending empty count and "/", or only "/" when $Fen is non-empty. It then resets
 * $emptyCounter to Lit8 and runs a fresh Screen1$frame26$1frame27, linked back to this frame, over
 * the columns. The fields are the state that the inner frame changes, so this frame carries $Fen
 * across rows.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame26 extends ModuleBody {
    /**
     * Accumulated text; each new row after the first starts with "/".
     */
    Object $Fen;
    Object $auxCounter;
    Object $auxPiece;
    /**
     * Run of empty squares not yet written; it is flushed only when it exceeds Lit8.
     */
    Object $emptyCounter;
    Object $spriteIndex;
    Object $square;
    /**
     * Selector 48, one argument, routed by apply1 and match1 to addRow.
     */
    final ModuleMethod addRowProc = new ModuleMethod(this, 48, null, 4097);

    // Closes the previous row in $Fen (pending empty count and "/"), then walks the columns of $row.
    Object addRow(Object $row) throws Throwable {
        // A new inner frame per row gives the loop its own $row while it shares this frame's
        // fields.
        Screen1$frame26$1frame27 frame = new Screen1$frame26$1frame27();
        frame.staticLink = this;
        frame.$row = $row;
        Object emptyCount = $emptyCounter;
        ModuleMethod join;
        Pair args;
        PairWithPosition position;
        // Example: $Fen "8" with a pending count of 5 above Lit8 becomes "85/".
        if (runtime.callYailPrimitive(Scheme.numGrt,
                LList.list2(emptyCount instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1374), " is not bound in the current context"),
                "Unbound Variable") : emptyCount, Screen1.Lit8), Screen1.Lit1397, ">") != Boolean.FALSE) {
            join = strings.string$Mnappend;
            Object fen = $Fen;
            Object fenValue = fen instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit1376), " is not bound in the current context"),
                    "Unbound Variable") : fen;
            Object pendingEmpty = $emptyCounter;
            args = LList.list3(fenValue,
                    pendingEmpty instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit1374), " is not bound in the current context"),
                    "Unbound Variable") : pendingEmpty, "/");
            position = Screen1.Lit1398;
            $Fen = runtime.callYailPrimitive(join, args, position, "join");
        } else {
            Object fen = $Fen;
            // Without a pending count, "/" is added only after existing text, so an empty $Fen
            // stays empty.
            if (runtime.callYailPrimitive(runtime.yail$Mnnot,
                    LList.list1(runtime.callYailPrimitive(strings.string$Eq$Qu,
                    LList.list2(fen instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit1376), " is not bound in the current context"),
                    "Unbound Variable") : fen, ""), Screen1.Lit1399, "text=")), Screen1.Lit1400, "not") != Boolean.FALSE) {
                join = strings.string$Mnappend;
                Object currentFen = $Fen;
                args = LList.list2(currentFen instanceof Package
                        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                        runtime.getDisplayRepresentation(Screen1.Lit1376), " is not bound in the current context"),
                        "Unbound Variable") : currentFen, "/");
                position = Screen1.Lit1401;
                $Fen = runtime.callYailPrimitive(join, args, position, "join");
            }
        }
        // Resetting here, after the flush and before the loop, starts each row's count fresh.
        $emptyCounter = Screen1.Lit8;
        // Runs addSquare for columns Lit84 to Lit255 in steps of Lit84; a trailing empty run stays
        // in $emptyCounter when addRow returns.
        return runtime.yailForRange(frame.addSquareProc, Screen1.Lit84, Screen1.Lit255, Screen1.Lit84);
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        if (moduleMethod.selector == 48) {
            return addRow(arg1);
        }
        return super.apply1(moduleMethod, arg1);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        if (moduleMethod.selector == 48) {
            callContext.value1 = arg1;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, arg1, callContext);
    }
}
