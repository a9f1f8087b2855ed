/*
 * Holds Screen1's chess procedures as ModuleMethods that Screen1.$define binds to global names,
 * and runs each call by switching on the method's selector in apply0, apply1, apply3 or applyN.
 * The procedures share state through the form's global variables: g$lstSprites is the pool of
 * piece sprites, g$squareSize is the cell size in pixels, g$spriteCounter counts the sprites
 * placePiece has used, and g$selectedIndex names the sprite a touch picked. Loops go through
 * runtime.yailForRange with a body ModuleMethod that lives on a per-call frame object. That frame
 * carries the procedure's locals, so the body can read and update them across iterations.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Screen1's module frame: the ModuleMethods of its procedures, which $define binds to their global
 * names, of the loop body of setPosition, and of the two static thunks of Screen1$frame30. Each
 * runs by its selector.
 */
public class Screen1$frame extends ModuleBody
{
  /**
   * Each selector here must match a case in apply0, apply1, apply3 or applyN. If a number is
   * changed without its case, the call falls through to ModuleBody's default. drawRectangle's six
   * arguments arrive through applyN.
   */
  final ModuleMethod drawRectangleProc = new ModuleMethod(this, 1, Screen1.Lit933, 24582);
  /**
   * Reached through applyN with five arguments: the canvas, the two cell colours, and the
   * horizontal and vertical cell sizes.
   */
  final ModuleMethod drawBoardProc = new ModuleMethod(this, 2, Screen1.Lit18, 20485);
  /**
   * Reached through applyN with five arguments. Canvas1$Touched and getSpriteIndexAtSquare call it
   * through its global name p$getSpriteIndex, not through this field.
   */
  final ModuleMethod getSpriteIndexProc = new ModuleMethod(this, 3, Screen1.Lit19, 20485);
  /**
   * Reached through apply1; takes a square name such as "e4".
   */
  final ModuleMethod getSpriteIndexAtSquareProc = new ModuleMethod(this, 4, Screen1.Lit335, 4097);
  /**
   * Reached through apply1; takes a picture file name.
   */
  final ModuleMethod getFenSymbolProc = new ModuleMethod(this, 5, Screen1.Lit1388, 4097);
  /**
   * Takes no arguments, so apply0 dispatches it.
   */
  final ModuleMethod getFenProc = new ModuleMethod(this, 6, Screen1.Lit20, 0);
  /**
   * The only procedure with three arguments, so apply3 handles it.
   */
  final ModuleMethod placePieceProc = new ModuleMethod(this, 7, Screen1.Lit1535, 12291);
  /**
   * Reached through apply1; takes the whole position text.
   */
  final ModuleMethod setPositionProc = new ModuleMethod(this, 8, Screen1.Lit21, 4097);
  final ModuleMethod checkPromotionProc = new ModuleMethod(this, 9, Screen1.Lit22, 4097);
  final ModuleMethod isBoardCommandProc = new ModuleMethod(this, 10, Screen1.Lit23, 4097);
  final ModuleMethod isAvailableProc = new ModuleMethod(this, 11, Screen1.Lit24, 4097);
  /**
   * Has no name and no global binding. setPosition hands it straight to yailForRange as a loop
   * body, so each sprite index reaches hideSprite through apply1.
   */
  final ModuleMethod hideSpriteProc = new ModuleMethod(this, 12, null, 4097);
  /** Screen1$frame30.isWhitePawn and isBlackPawn, the first tests of checkPromotion's two ands. */
  final ModuleMethod isWhitePawnProc = new ModuleMethod(this, 69, null, 0);
  /**
   * These thunks call static methods and read no per-call frame, unlike isOnRank8Proc and
   * isOnRank1Proc. Those two live on the Screen1$frame30 object that holds Fin.
   */
  final ModuleMethod isBlackPawnProc = new ModuleMethod(this, 70, null, 0);

  /** Draws a filled box as one line as thick as the box is high, through its middle. */
  Object drawRectangle(Object $canvas, Object $x, Object $y, Object $width, Object $height, Object $color)
    throws Throwable
  {
    // Sets PaintColor to the given colour. Each read of a parameter is wrapped in a test that
    // signals an "Unbound Variable" runtime error when the value is a Package. The canvas keeps
    // this colour and the line width below after the call returns.
    runtime.setAndCoercePropertyAndCheck$Ex($canvas instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit925), " is not bound in the current context"), "Unbound Variable") : $canvas, Screen1.Lit5, Screen1.Lit6, $color instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit33), " is not bound in the current context"), "Unbound Variable") : $color, Screen1.Lit227);
    // The line width is set to the box height, so the stroke is as thick as the box is tall.
    runtime.setAndCoercePropertyAndCheck$Ex($canvas instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit925), " is not bound in the current context"), "Unbound Variable") : $canvas, Screen1.Lit5, Screen1.Lit7, $height instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit32), " is not bound in the current context"), "Unbound Variable") : $height, Screen1.Lit227);
    // middle = y + height / 2. For y 80 and height 40 this gives 80 + 20 = 100, so a 40-wide
    // stroke on it spans y 80 to 120.
    Object middle = runtime.callYailPrimitive(AddOp.$Pl, LList.list2($y instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit30), " is not bound in the current context"), "Unbound Variable") : $y, runtime.callYailPrimitive(DivideOp.$Sl, LList.list2($height instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit32), " is not bound in the current context"), "Unbound Variable") : $height, Screen1.Lit192), Screen1.Lit40, "/")), Screen1.Lit41, "+");
    // Draws from (x, middle) to (x + width, middle). With x 40 and width 40 that is (40, 100) to
    // (80, 100). The result is whatever DrawLine returns.
    return runtime.callComponentTypeMethod($canvas instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit925), " is not bound in the current context"), "Unbound Variable") : $canvas, Screen1.Lit5, Screen1.Lit9, LList.list4($x instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit29), " is not bound in the current context"), "Unbound Variable") : $x, middle, runtime.callYailPrimitive(AddOp.$Pl, LList.list2($x instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit29), " is not bound in the current context"), "Unbound Variable") : $x, $width instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit31), " is not bound in the current context"), "Unbound Variable") : $width), Screen1.Lit42, "+"), middle), Screen1.Lit43);
  }

  /** Paints the 8 x 8 cells, row by row, through Screen1$frame8. */
  Object drawBoard(Object $canvas, Object $color1, Object $color2, Object $horSize, Object $verSize)
    throws Throwable
  {
    // The arguments are copied onto the frame so that buildRowProc, run once per row, can read
    // them.
    Screen1$frame8 frame = new Screen1$frame8();
    frame.$canvas = $canvas;
    frame.$color1 = $color1;
    frame.$color2 = $color2;
    frame.$horSize = $horSize;
    frame.$verSize = $verSize;
    // count starts at 0 and lives on the frame, so it keeps its value across all eight row calls.
    frame.$count = Screen1.Lit8;
    // Rows run from 0 to 8 - 1 = 7 in steps of 1, which is eight calls of buildRowProc. The result
    // is whatever yailForRange returns.
    return runtime.yailForRange(frame.buildRowProc, Screen1.Lit8, runtime.callYailPrimitive(AddOp.$Mn, LList.list2(Screen1.Lit255, Screen1.Lit84), Screen1.Lit44, "-"), Screen1.Lit84);
  }

  /**
   * The index in g$lstSprites of a visible sprite whose corner lies in [x1, x2) x [y1, y2), or 0:
   * with bFirst the first one, through Screen1$frame16 and its break, else the last one.
   */
  Object getSpriteIndex(Object $x1, Object $y1, Object $x2, Object $y2, Object $bFirst)
    throws Throwable
  {
    // The frame holds the corner bounds and the result, so both loop bodies can read the bounds
    // and set spriteIndex.
    Screen1$frame14 frame = new Screen1$frame14();
    frame.$x1 = $x1;
    frame.$y1 = $y1;
    frame.$x2 = $x2;
    frame.$y2 = $y2;
    // Stays 0 when no sprite matches, and 0 is the "nothing here" answer that callers test for.
    frame.$spriteIndex = Screen1.Lit8;
    // The loop bound is read from g$lstSprites on each call. With the list built in $define it is
    // 32.
    Object count = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit45, "length of list");
    // Any value other than Boolean.FALSE counts as true here.
    if (($bFirst instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit34), " is not bound in the current context"), "Unbound Variable") : $bFirst) != Boolean.FALSE)
    {
      // The first-match body gets its own frame, linked to the outer one through staticLink, so it
      // can reach the bounds and spriteIndex.
      Screen1$frame16 firstFrame = new Screen1$frame16();
      firstFrame.staticLink = frame;
      // This continuation is the break target. The body leaves the loop through it once a match is
      // stored, so later sprites are not examined.
      Continuation $Styail$Mnbreak$St = new Continuation();
      firstFrame.$Styail$Mnbreak$St = $Styail$Mnbreak$St;
      try
      {
        // Indexes run 1 to count, matching the 1-based list.
        runtime.yailForRange(firstFrame.matchSpriteAndBreakProc, Screen1.Lit84, count, Screen1.Lit84);
      }
      catch (Throwable exception)
      {
        // Throwables from the loop go to the continuation's handler. That is where the break
        // raised through it ends, after which the method goes on to the return.
        $Styail$Mnbreak$St.handleException(exception);
      }
    }
    else
    {
      // There is no break here, so every sprite is tested and each match overwrites spriteIndex.
      // The highest matching index wins.
      runtime.yailForRange(frame.matchSpriteProc, Screen1.Lit84, count, Screen1.Lit84);
    }
    // Returns a 1-based index into g$lstSprites, or 0.
    return frame.$spriteIndex instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1143), " is not bound in the current context"), "Unbound Variable") : frame.$spriteIndex;
  }

  /** The first visible sprite on a square such as "e4", or 0. */
  Object getSpriteIndexAtSquare(Object $square)
    throws Throwable
  {
    // column is the position in g$lstColumns of the square's first character, taken with segment
    // at start 1, length 1. For "e4" it is 5. A letter that is not in the list gives 0.
    Object column = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3($square instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1383), " is not bound in the current context"), "Unbound Variable") : $square, Screen1.Lit84, Screen1.Lit84), Screen1.Lit46, "segment"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit613, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit47, "index in list");
    // rank is the single character at position 2, still as text. The arithmetic below reads it as
    // a number.
    Object rank = runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3($square instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1383), " is not bound in the current context"), "Unbound Variable") : $square, Screen1.Lit192, Screen1.Lit84), Screen1.Lit48, "segment");
    // x1 = (column - 1) * squareSize. For "e4" with size 40: (5 - 1) * 40 = 160.
    Object x1 = runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit934), " is not bound in the current context"), "Unbound Variable") : column, Screen1.Lit84), Screen1.Lit49, "-"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit50, "*");
    // y1 = (8 - rank) * squareSize, because rank 8 is drawn at the top. For "e4": (8 - 4) * 40 =
    // 160.
    Object y1 = runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(Screen1.Lit255, rank instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit36), " is not bound in the current context"), "Unbound Variable") : rank), Screen1.Lit52, "-"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit53, "*");
    // For "e4" this searches [160, 200) x [160, 200) with bFirst true, so the lowest matching
    // index is returned. The call goes through the global p$getSpriteIndex.
    return Scheme.applyToArgs.applyN(new Object[] { runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit19, runtime.$Stthe$Mnnull$Mnvalue$St), x1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1109), " is not bound in the current context"), "Unbound Variable") : x1, y1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1111), " is not bound in the current context"), "Unbound Variable") : y1, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(x1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1109), " is not bound in the current context"), "Unbound Variable") : x1, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit54, "+"), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(y1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1111), " is not bound in the current context"), "Unbound Variable") : y1, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit55, "+"), Boolean.TRUE });
  }

  /** "wk.png" gives "K", "bp.png" gives "p". */
  Object getFenSymbol(Object $picture)
    throws Throwable
  {
    // Tests whether the first character is "w". Any other first letter takes the lower branch.
    if (runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3($picture instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit35), " is not bound in the current context"), "Unbound Variable") : $picture, Screen1.Lit84, Screen1.Lit84), Screen1.Lit56, "segment"), "w"), Screen1.Lit57, "text=") != Boolean.FALSE) {
      // A white piece gives its second character in upper case: "wq.png" becomes "Q".
      return runtime.callYailPrimitive(runtime.string$Mnto$Mnupper$Mncase, LList.list1(runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3($picture instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit35), " is not bound in the current context"), "Unbound Variable") : $picture, Screen1.Lit192, Screen1.Lit84), Screen1.Lit58, "segment")), Screen1.Lit59, "upcase");
    }
    // Otherwise the second character is returned as it is, so "bq.png" gives "q". The piece letter
    // must sit at position 2 of the name.
    return runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3($picture instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit35), " is not bound in the current context"), "Unbound Variable") : $picture, Screen1.Lit192, Screen1.Lit84), Screen1.Lit61, "segment");
  }

  /** The placement part of the FEN of the board: rows 8 down to 1 through Screen1$frame24. */
  Object getFen()
    throws Throwable
  {
    // The frame holds the text built so far and the current run of empty squares, so addRowProc
    // can update both from row to row.
    Screen1$frame24 frame = new Screen1$frame24();
    frame.$Fen = "";
    frame.$emptyCounter = Screen1.Lit8;
    // Rows run from 8 down to 1 with step -1, so the text begins with rank 8.
    runtime.yailForRange(frame.addRowProc, Screen1.Lit255, Screen1.Lit84, Screen1.Lit26);
    // The empty squares that end the last row
    if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(frame.$emptyCounter instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1374), " is not bound in the current context"), "Unbound Variable") : frame.$emptyCounter, Screen1.Lit8), Screen1.Lit62, ">") != Boolean.FALSE) {
      // join turns the count into text, so a run of three empty squares ends the string with "3".
      frame.$Fen = runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(frame.$Fen instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1376), " is not bound in the current context"), "Unbound Variable") : frame.$Fen, frame.$emptyCounter instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1374), " is not bound in the current context"), "Unbound Variable") : frame.$emptyCounter), Screen1.Lit63, "join");
    }
    return frame.$Fen instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1376), " is not bound in the current context"), "Unbound Variable") : frame.$Fen;
  }

  /** Shows the next sprite of g$lstSprites as piece ("K", "p") on that column and rank. */
  Object placePiece(Object $piece, Object $col, Object $rank)
    throws Throwable
  {
    // Adds one to g$spriteCounter before use. The first call after setPosition's reset to 0
    // therefore takes sprite 1, and each later call takes the next sprite.
    runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit1288, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1288, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit84), Screen1.Lit64, "+"));
    // Sets Picture to a colour letter, the lower-case piece letter and ".png". "K" equals its own
    // upper case and gives "wk.png"; "p" does not and gives "bp.png". This is the naming that
    // getFenSymbol reads back.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1288, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit65, "select list item"), Screen1.Lit270, Screen1.Lit362, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnto$Mnupper$Mncase, LList.list1($piece instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1842), " is not bound in the current context"), "Unbound Variable") : $piece), Screen1.Lit66, "upcase"), $piece instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1842), " is not bound in the current context"), "Unbound Variable") : $piece), Screen1.Lit67, "text=") != Boolean.FALSE ? "w" : "b", runtime.callYailPrimitive(runtime.string$Mnto$Mnlower$Mncase, LList.list1($piece instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1842), " is not bound in the current context"), "Unbound Variable") : $piece), Screen1.Lit68, "downcase"), ".png"), Screen1.Lit69, "join"), Screen1.Lit1);
    // X = (col - 1) * squareSize, where col is a number from 1 to 8. Column 5 with size 40 gives
    // 160.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1288, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit70, "select list item"), Screen1.Lit270, Screen1.Lit341, runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2($col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1102), " is not bound in the current context"), "Unbound Variable") : $col, Screen1.Lit84), Screen1.Lit71, "-"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit72, "*"), Screen1.Lit227);
    // Y = (8 - rank) * squareSize, which puts rank 1 at the bottom. Rank 1 gives 7 * 40 = 280.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1288, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit73, "select list item"), Screen1.Lit270, Screen1.Lit343, runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(Screen1.Lit255, $rank instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit36), " is not bound in the current context"), "Unbound Variable") : $rank), Screen1.Lit74, "-"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit75, "*"), Screen1.Lit227);
    // The sprite is made visible only after its picture and position are set. The result is
    // whatever the setter returns.
    return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1288, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit76, "select list item"), Screen1.Lit270, Screen1.Lit51, Boolean.TRUE, Screen1.Lit3);
  }

  /**
   * Hides every sprite, then places the pieces of a position: 8 rows from rank 8 down, split at
   * "/", 8 characters each, "#" for an empty square. Rows run through Screen1$frame36.
   */
  Object setPosition(Object $sPosition)
    throws Throwable
  {
    // Hides sprites 1 up to the list's length through hideSpriteProc. Sprites from an earlier
    // position disappear even if the new one has fewer pieces.
    runtime.yailForRange(hideSpriteProc, Screen1.Lit84, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit77, "length of list"), Screen1.Lit84);
    // Resets the counter so that placing starts again from sprite 1. This must happen before the
    // rows are placed.
    runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit1288, Screen1.Lit8);
    Screen1$frame36 frame = new Screen1$frame36();
    // Splits at "/" into row strings. The start position in Screen1$Initialize yields eight
    // strings of 8 characters each.
    frame.$lstRows = runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2($sPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit37), " is not bound in the current context"), "Unbound Variable") : $sPosition, "/"), Screen1.Lit78, "split");
    // rowProc reads items 1 to 8 of lstRows from this frame.
    return runtime.yailForRange(frame.rowProc, Screen1.Lit84, Screen1.Lit255, Screen1.Lit84);
  }

  /**
   * Hides one pool sprite; it is the body of setPosition's loop.
   */
  Object hideSprite(Object $number)
    throws Throwable
  {
    // number is a 1-based index into g$lstSprites; that sprite's Visible is set to false.
    return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit634), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit79, "select list item"), Screen1.Lit270, Screen1.Lit51, Boolean.FALSE, Screen1.Lit3);
  }

  /** A white pawn that reaches rank 8, or a black pawn rank 1, on square Fin becomes a queen. */
  Object checkPromotion(Object $Fin)
    throws Throwable
  {
    // Fin is stored on the frame so that the rank thunks can read it.
    Screen1$frame30 frame = new Screen1$frame30();
    frame.$Fin = $Fin;
    // processAndDelayed runs the thunks in order and stops at the first false, so the rank test
    // runs only when the first test holds.
    if (runtime.processAndDelayed$V(new Object[] { isWhitePawnProc, frame.isOnRank8Proc }) != Boolean.FALSE) {
      // Changes the sprite named by g$selectedIndex, not one looked up on Fin. Callers must still
      // hold the moved piece in g$selectedIndex when they call this.
      runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit60, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit80, "select list item"), Screen1.Lit270, Screen1.Lit362, "wq.png", Screen1.Lit1);
    }
    // The black test runs in every case; it is not skipped after a white promotion.
    if (runtime.processAndDelayed$V(new Object[] { isBlackPawnProc, frame.isOnRank1Proc }) != Boolean.FALSE) {
      // A black pawn on rank 1 gets "bq.png"; the result is the setter's.
      return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit60, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit81, "select list item"), Screen1.Lit270, Screen1.Lit362, "bq.png", Screen1.Lit1);
    }
    // Returns Values.empty when neither test passes.
    return Values.empty;
  }

  /** Whether a command code is "10" or "11", through Screen1$frame40. */
  Object isBoardCommand(Object $sCommand)
    throws Throwable
  {
    Screen1$frame40 frame = new Screen1$frame40();
    frame.$sCommand = $sCommand;
    // processOrDelayed runs isCommand10Proc first and runs isCommand11Proc only if the first gave
    // false.
    return runtime.processOrDelayed$V(new Object[] { frame.isCommand10Proc, frame.isCommand11Proc });
  }

  /** Whether a status is "Avaliable" or "Just Arrived", through Screen1$frame41. */
  Object isAvailable(Object $lStatus)
    throws Throwable
  {
    Screen1$frame41 frame = new Screen1$frame41();
    frame.$lStatus = $lStatus;
    // Same short-circuit order: the "Just Arrived" test runs only if the "Avaliable" test gave
    // false.
    return runtime.processOrDelayed$V(new Object[] { frame.isAvailableProc, frame.isJustArrivedProc });
  }

  /**
   * Runs the zero-argument methods: getFen and the two static pawn thunks.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // Any selector not listed is handed to ModuleBody.
    switch (method.selector)
    {
    case 6: 
      return getFen();
    case 69: 
      return Screen1$frame30.isWhitePawn();
    case 70: 
      return Screen1$frame30.isBlackPawn();
    default: 
      return super.apply0(method);
    }
  }

  /**
   * Runs the one-argument procedures, including the nameless hideSprite loop body.
   */
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    switch (method.selector)
    {
    case 4: 
      return getSpriteIndexAtSquare(value);
    case 5: 
      return getFenSymbol(value);
    case 8: 
      return setPosition(value);
    case 9: 
      return checkPromotion(value);
    case 10: 
      return isBoardCommand(value);
    case 11: 
      return isAvailable(value);
    case 12: 
      return hideSprite(value);
    default: 
      return super.apply1(method, value);
    }
  }

  public Object apply3(ModuleMethod method, Object value1, Object value2, Object value3)
    throws Throwable
  {
    // placePiece is the only selector that takes three arguments.
    if (method.selector == 7) {
      return placePiece(value1, value2, value3);
    }
    return super.apply3(method, value1, value2, value3);
  }

  /**
   * Runs the five- and six-argument procedures, whose arguments arrive as an array in call order.
   */
  public Object applyN(ModuleMethod method, Object[] args)
    throws Throwable
  {
    switch (method.selector)
    {
    case 1: 
      return drawRectangle(args[0], args[1], args[2], args[3], args[4], args[5]);
    case 2: 
      return drawBoard(args[0], args[1], args[2], args[3], args[4]);
    case 3: 
      return getSpriteIndex(args[0], args[1], args[2], args[3], args[4]);
    default: 
      return super.applyN(method, args);
    }
  }
}
