/*
 * Drives Screen1's board procedures, called by their global names through Screen1Case, and its
 * canvas taps, then checks the sprites' pictures, their places and the FEN the board gives back.
 * Squares are 40 pixels wide with rank 8 at the top, so the top left of e2 is (160, 240).
 * Positions load from a string with '#' for each empty square, read row by row from the top.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The board's jobs and the rules they rest on, through Screen1 as it starts. */
public class Screen1BoardTest extends Screen1Case {
  static final String START_FEN = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR";

  /** A tap in the middle of a square such as "e4", as the host reports it. */
  void tap(String square) {
    // Aims at the square's centre: for "e4" the file gives 4 × 40 + 20 = 180, and the rank is 8 −
    // 4 = 4 rows down, so y is also 180.
    screen.Canvas1.Touched((square.charAt(0) - 'a') * 40 + 20, ('8' - square.charAt(1)) * 40 + 20, false);
  }

  static void assertAt(ImageSprite sprite, int x, int y) {
    assertEquals(x, sprite.X(), 0);
    assertEquals(y, sprite.Y(), 0);
  }

  int index(Object number) {
    // Procedures and globals can return any kind of Number, so results are compared as int.
    return ((Number) number).intValue();
  }

  @Test
  public void startDrawsTheBoardPlacesTheStartPositionAndListens() {
    List<Canvas.Line> lines = screen.Canvas1.lines;
    int light = 0xFFF0D9B5;
    int dark = 0xFFB58863;
    assertEquals(64, lines.size());
    // Row by row from the top left; each cell a line through its middle as thick as the cell.
    assertEquals(new Canvas.Line(0, 20, 40, 20, light, 40), lines.get(0));
    assertEquals(new Canvas.Line(40, 20, 80, 20, dark, 40), lines.get(1));
    assertEquals(new Canvas.Line(0, 60, 40, 60, dark, 40), lines.get(8));
    assertEquals(new Canvas.Line(280, 300, 320, 300, light, 40), lines.get(63));

    assertEquals(32, visiblePictures().size());
    assertEquals("br.png", screen.ImageSprite1.Picture());
    assertAt(screen.ImageSprite1, 0, 0);
    assertEquals("wp.png", screen.ImageSprite21.Picture());
    assertAt(screen.ImageSprite21, 160, 240);
    assertEquals("wk.png", screen.ImageSprite29.Picture());
    assertAt(screen.WhiteKing, 160, 280);
    assertAt(screen.BlackKing, 160, 0);
    // Lit60 holds the number of the chosen sprite, or 0 while none is chosen; Lit1288 holds the
    // number of pieces placed.
    assertEquals(0, index(global(Screen1.Lit60)));
    assertEquals(32, index(global(Screen1.Lit1288)));
    assertTrue(screen.ServerSocketAI2Ext1.ConnectionState());
  }

  @Test
  public void hitTestFindsTheFirstOrTheLastVisibleSpriteOnASquare() throws Throwable {
    assertEquals(21, index(call(Screen1.Lit335, "e2")));
    assertEquals(0, index(call(Screen1.Lit335, "e4")));
    // Sprite 10 (the pawn on b7) joins sprite 9 on a7.
    screen.ImageSprite10.X(0);
    // With true the search gives the first visible sprite in the box, and with false the last;
    // once sprite 9 is hidden, 10 is the answer for both.
    assertEquals(9, index(call(Screen1.Lit19, 0, 40, 40, 80, true)));
    assertEquals(10, index(call(Screen1.Lit19, 0, 40, 40, 80, false)));
    screen.ImageSprite9.Visible(false);
    assertEquals(10, index(call(Screen1.Lit19, 0, 40, 40, 80, true)));
  }

  @Test
  public void aBoxHoldsItsLeftAndTopEdgesButNotItsRightAndBottomOnes() throws Throwable {
    // The rook of a8 stands at (0, 0), the pawn of a7 at (0, 40).
    assertEquals(1, index(call(Screen1.Lit19, 0, 0, 40, 40, false)));
    // The box (0, 0)–(40, 40) held the rook but not the pawn on its bottom edge; this box ends at
    // x = 0, so it misses the rook on its right edge.
    assertEquals(0, index(call(Screen1.Lit19, -40, 0, 0, 40, false)));
  }

  @Test
  public void aPositionHidesTheEarlierPiecesAndMarksTheKings() throws Throwable {
    // Sprites are handed out in reading order: the black king, the white king and the h1 rook take
    // sprites 1 to 3.
    call(Screen1.Lit21, "######k#/########/########/########/########/########/########/K######R");
    assertEquals(List.of("bk.png", "wk.png", "wr.png"), visiblePictures());
    assertAt(screen.ImageSprite3, 280, 280);
    assertAt(screen.BlackKing, 240, 0);
    assertAt(screen.WhiteKing, 0, 280);
    assertEquals(3, index(global(Screen1.Lit1288)));
  }

  @Test
  public void fenOfTheStartPosition() throws Throwable {
    assertEquals(START_FEN, call(Screen1.Lit20));
  }

  @Test
  public void fenCountsTheEmptySquaresAtARowsStartMiddleAndEnd() throws Throwable {
    call(Screen1.Lit21, "########/###k####/p######P/########/########/##n#B###/########/K#######");
    // Each run of '#' becomes its count wherever it falls in a row, and a wholly empty row becomes
    // 8.
    assertEquals("8/3k4/p6P/8/8/2n1B3/8/K7", call(Screen1.Lit20));
  }

  @Test
  public void tapsSelectAPieceAndMoveIt() throws Throwable {
    // The first tap chooses the piece on the square, and the second moves it there and clears the
    // choice.
    tap("e2");
    assertEquals(21, index(global(Screen1.Lit60)));
    tap("e4");
    assertAt(screen.ImageSprite21, 160, 160);
    assertEquals(0, index(global(Screen1.Lit60)));
    assertEquals("rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR", call(Screen1.Lit20));
  }

  @Test
  public void aMoveOntoAPieceTakesIt() throws Throwable {
    tap("a1");
    tap("a7");
    // The rook lands on a7 and the pawn there is hidden, leaving a1 empty, shown as "1" in the
    // FEN.
    assertEquals(7, Collections.frequency(visiblePictures(), "bp.png"));
    assertEquals("rnbqkbnr/Rppppppp/8/8/8/8/PPPPPPPP/1NBQKBNR", call(Screen1.Lit20));
  }

  @Test
  public void aPawnThatReachesTheLastRankBecomesAQueen() throws Throwable {
    call(Screen1.Lit21, "########/P#######/########/########/########/########/#######p/########");
    tap("a7");
    tap("a8");
    tap("h2");
    tap("h1");
    // Each pawn becomes a queen of its own colour; the white one is listed first because row 7 is
    // read before row 2.
    assertEquals(List.of("wq.png", "bq.png"), visiblePictures());
    assertEquals("Q7/8/8/8/8/8/8/7q", call(Screen1.Lit20));
  }

  @Test
  public void aTapOnAnEmptySquareSelectsNothing() throws Throwable {
    tap("e4");
    tap("e5");
    assertEquals(0, index(global(Screen1.Lit60)));
    assertEquals(START_FEN, call(Screen1.Lit20));
  }

  @Test
  public void aSquareWithoutItsRankIsASegmentError() {
    YailRuntimeError error = assertThrows(YailRuntimeError.class, () -> call(Screen1.Lit335, "e"));
    // The rank is taken as one character at position 2, so a one-letter square fails inside the
    // segment call.
    assertTrue(error.getMessage(), error.getMessage().startsWith("Segment: Start (2) and length (1)"));
  }

  @Test
  public void aPositionOfMoreThan32PiecesRunsOutOfSprites() {
    String full = "pppppppp/pppppppp/pppppppp/pppppppp/pppppppp/pppppppp/pppppppp/pppppppp";
    YailRuntimeError error = assertThrows(YailRuntimeError.class, () -> call(Screen1.Lit21, full));
    // 64 pawns need more than the 32 sprites in the list, so the lookup of the 33rd fails.
    assertTrue(error.getMessage(), error.getMessage().startsWith("Select list item: Attempt to get item number 33"));
  }
}
