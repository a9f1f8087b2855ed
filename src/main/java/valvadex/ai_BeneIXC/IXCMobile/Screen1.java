/*
 * Builds a chess board screen: a Canvas, a pool of 32 ImageSprites used as pieces, two more
 * sprites and a socket server, plus the global variables and the procedures of Screen1$frame bound
 * under global names. handleEvent routes three events. Initialize draws the board, places the
 * start position and launches the server. A touch on Canvas1 selects a piece or moves the one
 * already selected. Data from the server either loads a position or is answered with the board's
 * placement text. Touches share the selection through g$selectedIndex, which is 0 between moves.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.gmail.at.moicjarod.ServerSocketAI2Ext;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.youngandroid.runtime;

import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.lists.PairWithPosition;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import java.util.Collections;

import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The one screen: a chess board on Canvas1, one ImageSprite a piece, and a server that a computer
 * connects to. Its procedures are in Screen1$frame and the frames beside it.
 */
public class Screen1 extends Form
{
  // Types of the arguments of calls
  static final SimpleSymbol Lit227 = new SimpleSymbol("number");
  /**
   * Lit1 to Lit4, with Lit227, name the argument types. They are used in the type lists below and
   * passed to the property setters, which coerce values to them.
   */
  static final SimpleSymbol Lit1 = new SimpleSymbol("text");
  static final SimpleSymbol Lit2 = new SimpleSymbol("list");
  static final SimpleSymbol Lit3 = new SimpleSymbol("boolean");
  static final SimpleSymbol Lit4 = new SimpleSymbol("any");
  // Components, their types and members
  static final SimpleSymbol Lit15 = new SimpleSymbol("Canvas1");
  /**
   * WhiteKing and BlackKing are registered by name in $define but are not part of g$lstSprites.
   */
  static final SimpleSymbol Lit482 = new SimpleSymbol("WhiteKing");
  static final SimpleSymbol Lit485 = new SimpleSymbol("BlackKing");
  /**
   * The name under which the socket component is registered and later looked up for LaunchServer
   * and SendData.
   */
  static final SimpleSymbol Lit16 = new SimpleSymbol("ServerSocketAI2Ext1");
  static final SimpleSymbol Lit5 = new SimpleSymbol("Canvas");
  static final SimpleSymbol Lit6 = new SimpleSymbol("PaintColor");
  static final SimpleSymbol Lit7 = new SimpleSymbol("LineWidth");
  static final SimpleSymbol Lit9 = new SimpleSymbol("DrawLine");
  /**
   * Visible, X, Y and Picture are the ImageSprite properties set on piece sprites.
   */
  static final SimpleSymbol Lit270 = new SimpleSymbol("ImageSprite");
  static final SimpleSymbol Lit51 = new SimpleSymbol("Visible");
  static final SimpleSymbol Lit341 = new SimpleSymbol("X");
  static final SimpleSymbol Lit343 = new SimpleSymbol("Y");
  static final SimpleSymbol Lit362 = new SimpleSymbol("Picture");
  /**
   * ServerPort, LaunchServer and SendData are the socket component's members that this screen
   * uses.
   */
  static final SimpleSymbol Lit10 = new SimpleSymbol("ServerSocketAI2Ext");
  static final SimpleSymbol Lit11 = new SimpleSymbol("ServerPort");
  static final SimpleSymbol Lit12 = new SimpleSymbol("LaunchServer");
  static final SimpleSymbol Lit14 = new SimpleSymbol("SendData");
  // Global variables and procedures
  static final SimpleSymbol Lit13 = new SimpleSymbol("g$lstSprites");
  /**
   * g$selectedIndex holds the 1-based index of the selected sprite, or 0 when nothing is selected.
   */
  static final SimpleSymbol Lit60 = new SimpleSymbol("g$selectedIndex");
  /**
   * g$lstColumns holds the letters a to h. A letter's position in the list is its column number.
   */
  static final SimpleSymbol Lit613 = new SimpleSymbol("g$lstColumns");
  /**
   * g$spriteCounter counts the sprites placePiece has used since setPosition last reset it.
   */
  static final SimpleSymbol Lit1288 = new SimpleSymbol("g$spriteCounter");
  /**
   * g$squareSize is the cell side in pixels, set to 40 in $define.
   */
  static final SimpleSymbol Lit17 = new SimpleSymbol("g$squareSize");
  /**
   * The global names of the procedures. $define binds them to Screen1$frame's ModuleMethods, and
   * callers look them up at call time.
   */
  static final SimpleSymbol Lit933 = new SimpleSymbol("p$drawRectangle");
  static final SimpleSymbol Lit18 = new SimpleSymbol("p$drawBoard");
  static final SimpleSymbol Lit19 = new SimpleSymbol("p$getSpriteIndex");
  static final SimpleSymbol Lit335 = new SimpleSymbol("p$getSpriteIndexAtSquare");
  static final SimpleSymbol Lit1388 = new SimpleSymbol("p$getFenSymbol");
  static final SimpleSymbol Lit20 = new SimpleSymbol("p$getFen");
  static final SimpleSymbol Lit1535 = new SimpleSymbol("p$placePiece");
  static final SimpleSymbol Lit21 = new SimpleSymbol("p$setPosition");
  static final SimpleSymbol Lit22 = new SimpleSymbol("p$checkPromotion");
  static final SimpleSymbol Lit23 = new SimpleSymbol("p$isBoardCommand");
  static final SimpleSymbol Lit24 = new SimpleSymbol("p$isAvailable");
  // Names of the variables that blocks read
  static final SimpleSymbol Lit634 = new SimpleSymbol("number");
  /**
   * These names appear in the "Unbound Variable" error messages.
   */
  static final SimpleSymbol Lit925 = new SimpleSymbol("canvas");
  static final SimpleSymbol Lit930 = new SimpleSymbol("count");
  static final SimpleSymbol Lit934 = new SimpleSymbol("column");
  static final SimpleSymbol Lit935 = new SimpleSymbol("horSize");
  static final SimpleSymbol Lit938 = new SimpleSymbol("row");
  static final SimpleSymbol Lit939 = new SimpleSymbol("verSize");
  static final SimpleSymbol Lit945 = new SimpleSymbol("color1");
  static final SimpleSymbol Lit946 = new SimpleSymbol("color2");
  static final SimpleSymbol Lit1102 = new SimpleSymbol("col");
  static final SimpleSymbol Lit1109 = new SimpleSymbol("x1");
  static final SimpleSymbol Lit1111 = new SimpleSymbol("y1");
  static final SimpleSymbol Lit1118 = new SimpleSymbol("x2");
  static final SimpleSymbol Lit1123 = new SimpleSymbol("y2");
  static final SimpleSymbol Lit1143 = new SimpleSymbol("spriteIndex");
  static final SimpleSymbol Lit1374 = new SimpleSymbol("emptyCounter");
  static final SimpleSymbol Lit1376 = new SimpleSymbol("Fen");
  static final SimpleSymbol Lit1383 = new SimpleSymbol("square");
  static final SimpleSymbol Lit1387 = new SimpleSymbol("auxCounter");
  static final SimpleSymbol Lit1389 = new SimpleSymbol("auxPiece");
  static final SimpleSymbol Lit1491 = new SimpleSymbol("Fin");
  static final SimpleSymbol Lit1837 = new SimpleSymbol("lstRows");
  static final SimpleSymbol Lit1838 = new SimpleSymbol("rowNumber");
  static final SimpleSymbol Lit1840 = new SimpleSymbol("colNumber");
  static final SimpleSymbol Lit1842 = new SimpleSymbol("piece");
  static final SimpleSymbol Lit3144 = new SimpleSymbol("sCommand");
  static final SimpleSymbol Lit3274 = new SimpleSymbol("lStatus");
  static final SimpleSymbol Lit29 = new SimpleSymbol("x");
  static final SimpleSymbol Lit30 = new SimpleSymbol("y");
  static final SimpleSymbol Lit31 = new SimpleSymbol("width");
  static final SimpleSymbol Lit32 = new SimpleSymbol("height");
  static final SimpleSymbol Lit33 = new SimpleSymbol("color");
  static final SimpleSymbol Lit34 = new SimpleSymbol("bFirst");
  static final SimpleSymbol Lit35 = new SimpleSymbol("picture");
  static final SimpleSymbol Lit36 = new SimpleSymbol("rank");
  static final SimpleSymbol Lit37 = new SimpleSymbol("sPosition");
  static final SimpleSymbol Lit38 = new SimpleSymbol("data");
  static final SimpleSymbol Lit39 = new SimpleSymbol("index");
  // Numbers; Lit27 and Lit28 are the light and the dark squares' colours
  static final IntNum Lit8 = IntNum.make(0);
  /**
   * 1 is the start and step of most loops. It is also the offset between 0-based cell numbers and
   * 1-based columns.
   */
  static final IntNum Lit84 = IntNum.make(1);
  /**
   * 2 halves the box height in drawRectangle and picks the second character in the segment calls.
   */
  static final IntNum Lit192 = IntNum.make(2);
  /**
   * 8 is the number of ranks. Rank arithmetic subtracts from it so that rank 8 lands at the top.
   */
  static final IntNum Lit255 = IntNum.make(8);
  static final IntNum Lit1030 = IntNum.make(9);
  static final IntNum Lit931 = IntNum.make(64);
  /**
   * 40 is the starting g$squareSize and drawBoard's cell width and height.
   */
  static final IntNum Lit25 = IntNum.make(40);
  /**
   * -1 is the step of getFen's loop from rank 8 down to rank 1.
   */
  static final IntNum Lit26 = IntNum.make(-1);
  static final IntNum Lit27 = IntNum.make(0xFFF0D9B5 - 0x100000000L);
  static final IntNum Lit28 = IntNum.make(0xFFB58863 - 0x100000000L);
  /**
   * 3 is where the position begins in a board command, just after its two-character code.
   */
  static final IntNum Lit111 = IntNum.make(3);
  // Type lists of the frames' calls, (number number): + - * < > >= modulo
  static final PairWithPosition Lit932 = types(Lit227, Lit227), Lit936 = types(Lit227, Lit227), Lit937 = types(Lit227, Lit227),
      Lit940 = types(Lit227, Lit227), Lit941 = types(Lit227, Lit227), Lit942 = types(Lit227, Lit227),
      Lit943 = types(Lit227, Lit227), Lit947 = types(Lit227, Lit227), Lit948 = types(Lit227, Lit227),
      Lit952 = types(Lit227, Lit227), Lit953 = types(Lit227, Lit227), Lit954 = types(Lit227, Lit227),
      Lit955 = types(Lit227, Lit227), Lit956 = types(Lit227, Lit227), Lit957 = types(Lit227, Lit227),
      Lit958 = types(Lit227, Lit227), Lit960 = types(Lit227, Lit227), Lit961 = types(Lit227, Lit227),
      Lit1116 = types(Lit227, Lit227), Lit1119 = types(Lit227, Lit227), Lit1121 = types(Lit227, Lit227),
      Lit1124 = types(Lit227, Lit227), Lit1136 = types(Lit227, Lit227), Lit1138 = types(Lit227, Lit227),
      Lit1140 = types(Lit227, Lit227), Lit1142 = types(Lit227, Lit227), Lit1156 = types(Lit227, Lit227),
      Lit1158 = types(Lit227, Lit227), Lit1160 = types(Lit227, Lit227), Lit1162 = types(Lit227, Lit227),
      Lit1174 = types(Lit227, Lit227), Lit1176 = types(Lit227, Lit227), Lit1178 = types(Lit227, Lit227),
      Lit1180 = types(Lit227, Lit227), Lit1375 = types(Lit227, Lit227), Lit1384 = types(Lit227, Lit227),
      Lit1385 = types(Lit227, Lit227), Lit1391 = types(Lit227, Lit227), Lit1397 = types(Lit227, Lit227),
      Lit1404 = types(Lit227, Lit227), Lit1405 = types(Lit227, Lit227), Lit1408 = types(Lit227, Lit227),
      Lit1845 = types(Lit227, Lit227), Lit1872 = types(Lit227, Lit227);
  // Type lists of the frames' calls, (any any): =
  static final PairWithPosition Lit944 = types(Lit4, Lit4), Lit959 = types(Lit4, Lit4), Lit1114 = types(Lit4, Lit4),
      Lit1154 = types(Lit4, Lit4), Lit1493 = types(Lit4, Lit4), Lit1502 = types(Lit4, Lit4),
      Lit1506 = types(Lit4, Lit4), Lit1510 = types(Lit4, Lit4);
  // Type lists of the frames' calls, (list number): select list item
  static final PairWithPosition Lit1113 = types(Lit2, Lit227), Lit1115 = types(Lit2, Lit227), Lit1117 = types(Lit2, Lit227),
      Lit1120 = types(Lit2, Lit227), Lit1122 = types(Lit2, Lit227), Lit1134 = types(Lit2, Lit227),
      Lit1135 = types(Lit2, Lit227), Lit1137 = types(Lit2, Lit227), Lit1139 = types(Lit2, Lit227),
      Lit1141 = types(Lit2, Lit227), Lit1153 = types(Lit2, Lit227), Lit1155 = types(Lit2, Lit227),
      Lit1157 = types(Lit2, Lit227), Lit1159 = types(Lit2, Lit227), Lit1161 = types(Lit2, Lit227),
      Lit1172 = types(Lit2, Lit227), Lit1173 = types(Lit2, Lit227), Lit1175 = types(Lit2, Lit227),
      Lit1177 = types(Lit2, Lit227), Lit1179 = types(Lit2, Lit227), Lit1381 = types(Lit2, Lit227),
      Lit1386 = types(Lit2, Lit227), Lit1402 = types(Lit2, Lit227), Lit1406 = types(Lit2, Lit227),
      Lit1489 = types(Lit2, Lit227), Lit1499 = types(Lit2, Lit227), Lit1503 = types(Lit2, Lit227),
      Lit1507 = types(Lit2, Lit227), Lit1839 = types(Lit2, Lit227), Lit1847 = types(Lit2, Lit227),
      Lit1848 = types(Lit2, Lit227), Lit1850 = types(Lit2, Lit227), Lit1851 = types(Lit2, Lit227),
      Lit1868 = types(Lit2, Lit227), Lit1874 = types(Lit2, Lit227), Lit1875 = types(Lit2, Lit227),
      Lit1877 = types(Lit2, Lit227), Lit1878 = types(Lit2, Lit227);
  // Type lists of the frames' calls, (text text): join, text=
  static final PairWithPosition Lit1378 = types(Lit1, Lit1), Lit1380 = types(Lit1, Lit1), Lit1382 = types(Lit1, Lit1),
      Lit1399 = types(Lit1, Lit1), Lit1401 = types(Lit1, Lit1), Lit1403 = types(Lit1, Lit1),
      Lit1490 = types(Lit1, Lit1), Lit1500 = types(Lit1, Lit1), Lit1504 = types(Lit1, Lit1),
      Lit1508 = types(Lit1, Lit1), Lit1843 = types(Lit1, Lit1), Lit1846 = types(Lit1, Lit1),
      Lit1849 = types(Lit1, Lit1), Lit1870 = types(Lit1, Lit1), Lit1873 = types(Lit1, Lit1),
      Lit1876 = types(Lit1, Lit1), Lit3157 = types(Lit1, Lit1), Lit3158 = types(Lit1, Lit1),
      Lit3275 = types(Lit1, Lit1), Lit3276 = types(Lit1, Lit1);
  // Type lists of the frames' calls, (text text text): join
  static final PairWithPosition Lit1377 = types(Lit1, Lit1, Lit1), Lit1390 = types(Lit1, Lit1, Lit1), Lit1398 = types(Lit1, Lit1, Lit1),
      Lit1407 = types(Lit1, Lit1, Lit1);
  // Type lists of the frames' calls, (boolean): not
  static final PairWithPosition Lit1379 = types(Lit3), Lit1400 = types(Lit3), Lit1844 = types(Lit3),
      Lit1871 = types(Lit3);
  // Type lists of the frames' calls, (text number number): segment
  static final PairWithPosition Lit1492 = types(Lit1, Lit227, Lit227), Lit1501 = types(Lit1, Lit227, Lit227), Lit1505 = types(Lit1, Lit227, Lit227),
      Lit1509 = types(Lit1, Lit227, Lit227), Lit1841 = types(Lit1, Lit227, Lit227), Lit1869 = types(Lit1, Lit227, Lit227);
  // Type lists of Screen1's own calls
  static final PairWithPosition Lit40 = types(Lit227, Lit227), Lit41 = types(Lit227, Lit227), Lit42 = types(Lit227, Lit227),
      Lit43 = types(Lit227, Lit227, Lit227, Lit227), Lit44 = types(Lit227, Lit227), Lit45 = types(Lit2),
      Lit46 = types(Lit1, Lit227, Lit227), Lit47 = types(Lit4, Lit2), Lit48 = types(Lit1, Lit227, Lit227),
      Lit49 = types(Lit227, Lit227), Lit50 = types(Lit227, Lit227), Lit52 = types(Lit227, Lit227),
      Lit53 = types(Lit227, Lit227), Lit54 = types(Lit227, Lit227), Lit55 = types(Lit227, Lit227),
      Lit56 = types(Lit1, Lit227, Lit227), Lit57 = types(Lit1, Lit1), Lit58 = types(Lit1, Lit227, Lit227),
      Lit59 = types(Lit1), Lit61 = types(Lit1, Lit227, Lit227), Lit62 = types(Lit227, Lit227),
      Lit63 = types(Lit1, Lit1), Lit64 = types(Lit227, Lit227), Lit65 = types(Lit2, Lit227),
      Lit66 = types(Lit1), Lit67 = types(Lit1, Lit1), Lit68 = types(Lit1),
      Lit69 = types(Lit1, Lit1, Lit1), Lit70 = types(Lit2, Lit227), Lit71 = types(Lit227, Lit227),
      Lit72 = types(Lit227, Lit227), Lit73 = types(Lit2, Lit227), Lit74 = types(Lit227, Lit227),
      Lit75 = types(Lit227, Lit227), Lit76 = types(Lit2, Lit227), Lit77 = types(Lit2),
      Lit78 = types(Lit1, Lit1), Lit79 = types(Lit2, Lit227), Lit80 = types(Lit2, Lit227),
      Lit81 = types(Lit2, Lit227), Lit82 = types(Lit227, Lit227), Lit83 = types(Lit227),
      Lit85 = types(Lit227, Lit227), Lit86 = types(Lit227, Lit227), Lit87 = types(Lit227),
      Lit88 = types(Lit227, Lit227), Lit89 = types(Lit227, Lit227), Lit90 = types(Lit227, Lit227),
      Lit91 = types(Lit227, Lit227), Lit92 = types(Lit227, Lit227), Lit93 = types(Lit227, Lit227),
      Lit94 = types(Lit227, Lit227), Lit95 = types(Lit4, Lit4), Lit96 = types(Lit227, Lit227),
      Lit97 = types(Lit4, Lit4), Lit98 = types(Lit3), Lit99 = types(Lit2, Lit227),
      Lit100 = types(Lit2, Lit227), Lit101 = types(Lit2, Lit227), Lit102 = types(Lit2, Lit227),
      Lit103 = types(Lit1, Lit1), Lit104 = types(Lit1, Lit227, Lit227), Lit105 = types(Lit1),
      Lit106 = types(Lit227, Lit227), Lit107 = types(Lit1, Lit227, Lit227), Lit108 = types(Lit1),
      Lit109 = types(Collections.nCopies(32, Lit4).toArray()), Lit110 = types(Collections.nCopies(8, Lit4).toArray());

  /**
   * Every sprite created in $define is drawn on this canvas.
   */
  public Canvas Canvas1;
  /**
   * The piece pool. ImageSprite n is item n of g$lstSprites.
   */
  public ImageSprite ImageSprite1, ImageSprite2, ImageSprite3, ImageSprite4, ImageSprite5, ImageSprite6, ImageSprite7,
      ImageSprite8, ImageSprite9, ImageSprite10, ImageSprite11, ImageSprite12, ImageSprite13, ImageSprite14,
      ImageSprite15, ImageSprite16, ImageSprite17, ImageSprite18, ImageSprite19, ImageSprite20, ImageSprite21,
      ImageSprite22, ImageSprite23, ImageSprite24, ImageSprite25, ImageSprite26, ImageSprite27, ImageSprite28,
      ImageSprite29, ImageSprite30, ImageSprite31, ImageSprite32;
  public ImageSprite WhiteKing;
  public ImageSprite BlackKing;
  /**
   * Its DataReceived event reaches handleEvent.
   */
  public ServerSocketAI2Ext ServerSocketAI2Ext1;

  /** The type list of a call: the types of its arguments in order. */
  static PairWithPosition types(Object... types)
  {
    // Builds the list starting from the last type so each new pair goes in front: types(a, b)
    // yields (a b).
    LList list = LList.Empty;
    for (int i = types.length - 1; i >= 0; i--) {
      list = new PairWithPosition(types[i], list);
    }
    // At least one type is needed. With none, the list stays LList.Empty, which is not a
    // PairWithPosition, and the cast fails.
    return (PairWithPosition) list;
  }

  /** The components with their designer values, the global variables and the procedures. */
  protected void $define()
    throws Throwable
  {
    // One frame object holds every ModuleMethod bound at the end of this method.
    Screen1$frame frame = new Screen1$frame();
    this.Canvas1 = new Canvas(this);
    // Registered by name so that Screen1$Initialize can look it up and pass it to drawBoard.
    runtime.addToCurrentFormEnvironment(Lit15, this.Canvas1);
    // All 32 sprites sit on Canvas1. The array keeps their order for the list made below.
    ImageSprite[] sprites = { this.ImageSprite1 = new ImageSprite(this.Canvas1), this.ImageSprite2 = new ImageSprite(this.Canvas1),
        this.ImageSprite3 = new ImageSprite(this.Canvas1), this.ImageSprite4 = new ImageSprite(this.Canvas1),
        this.ImageSprite5 = new ImageSprite(this.Canvas1), this.ImageSprite6 = new ImageSprite(this.Canvas1),
        this.ImageSprite7 = new ImageSprite(this.Canvas1), this.ImageSprite8 = new ImageSprite(this.Canvas1),
        this.ImageSprite9 = new ImageSprite(this.Canvas1), this.ImageSprite10 = new ImageSprite(this.Canvas1),
        this.ImageSprite11 = new ImageSprite(this.Canvas1), this.ImageSprite12 = new ImageSprite(this.Canvas1),
        this.ImageSprite13 = new ImageSprite(this.Canvas1), this.ImageSprite14 = new ImageSprite(this.Canvas1),
        this.ImageSprite15 = new ImageSprite(this.Canvas1), this.ImageSprite16 = new ImageSprite(this.Canvas1),
        this.ImageSprite17 = new ImageSprite(this.Canvas1), this.ImageSprite18 = new ImageSprite(this.Canvas1),
        this.ImageSprite19 = new ImageSprite(this.Canvas1), this.ImageSprite20 = new ImageSprite(this.Canvas1),
        this.ImageSprite21 = new ImageSprite(this.Canvas1), this.ImageSprite22 = new ImageSprite(this.Canvas1),
        this.ImageSprite23 = new ImageSprite(this.Canvas1), this.ImageSprite24 = new ImageSprite(this.Canvas1),
        this.ImageSprite25 = new ImageSprite(this.Canvas1), this.ImageSprite26 = new ImageSprite(this.Canvas1),
        this.ImageSprite27 = new ImageSprite(this.Canvas1), this.ImageSprite28 = new ImageSprite(this.Canvas1),
        this.ImageSprite29 = new ImageSprite(this.Canvas1), this.ImageSprite30 = new ImageSprite(this.Canvas1),
        this.ImageSprite31 = new ImageSprite(this.Canvas1), this.ImageSprite32 = new ImageSprite(this.Canvas1) };
    // Every pool sprite starts hidden. setPosition shows the ones it places.
    for (ImageSprite sprite : sprites) {
      runtime.setAndCoercePropertyAndCheck$Ex(sprite, Lit270, Lit51, Boolean.FALSE, Lit3);
    }
    // The two kings are registered under their names and given no properties here.
    runtime.addToCurrentFormEnvironment(Lit482, this.WhiteKing = new ImageSprite(this.Canvas1));
    runtime.addToCurrentFormEnvironment(Lit485, this.BlackKing = new ImageSprite(this.Canvas1));
    runtime.addToCurrentFormEnvironment(Lit16, this.ServerSocketAI2Ext1 = new ServerSocketAI2Ext(this));
    // The port is given as text. The server only starts when Screen1$Initialize calls
    // LaunchServer.
    runtime.setAndCoercePropertyAndCheck$Ex(this.ServerSocketAI2Ext1, Lit10, Lit11, "10000", Lit1);

    // Cells are 40 pixels wide, so the eight files and ranks span 0 to 320 pixels in x and in y.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit17, Lit25);
    // The sprite list follows the array's order. Lit109 lists 32 "any" types, one per element.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit13, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.makeList(sprites, 0), Lit109, "make a list"));
    // Lit110 gives the eight letters one "any" type each.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit613, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.makeList(new Object[] { "a", "b", "c", "d", "e", "f", "g", "h" }, 0), Lit110, "make a list"));
    // Nothing is selected at start.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit60, Lit8);
    // No sprite has been placed yet.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit1288, Lit8);

    // Procedures are looked up by name only when called, so the order of these bindings does not
    // matter to them.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit933, frame.drawRectangleProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit18, frame.drawBoardProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit19, frame.getSpriteIndexProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit335, frame.getSpriteIndexAtSquareProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit1388, frame.getFenSymbolProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit20, frame.getFenProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit1535, frame.placePieceProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit21, frame.setPositionProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit22, frame.checkPromotionProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit23, frame.isBoardCommandProc);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit24, frame.isAvailableProc);
  }

  /** Draws the board, places the start position and launches the server. */
  public Object Screen1$Initialize()
    throws Throwable
  {
    // drawBoard(Canvas1, light colour, dark colour, 40, 40), called through its global name.
    Scheme.applyToArgs.applyN(new Object[] { runtime.lookupGlobalVarInCurrentFormEnvironment(Lit18, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupInCurrentFormEnvironment(Lit15), Lit27, Lit28, Lit25, Lit25 });
    // The start position in the form setPosition reads: eight rows from rank 8 down, with "#" for
    // an empty square.
    Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit21, runtime.$Stthe$Mnnull$Mnvalue$St), "rnbqkbnr/pppppppp/########/########/########/########/PPPPPPPP/RNBQKBNR");
    // Starts the server with no arguments. Data can only arrive after this.
    return runtime.callComponentTypeMethod(runtime.lookupInCurrentFormEnvironment(Lit16), Lit10, Lit12, LList.Empty, LList.Empty);
  }

  /**
   * A tap on a square: with nothing selected it selects the piece there (0 selects nothing); else
   * the selected piece moves there, taking a piece that stood there, and nothing is selected.
   */
  public Object Canvas1$Touched(Object $x, Object $y, Object $touchedAnySprite)
    throws Throwable
  {
    // column = floor(x / squareSize) + 1. For x 170 and size 40: floor(4.25) + 1 = 5, which is
    // file e.
    Object column = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnfloor, LList.list1(runtime.callYailPrimitive(DivideOp.$Sl, LList.list2($x instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit29), " is not bound in the current context"), "Unbound Variable") : $x, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit82, "/")), Lit83, "floor"), Lit84), Lit85, "+");
    // rank = 8 - floor(y / squareSize), because y grows downwards. For y 290: 8 - floor(7.25) = 1.
    Object rank = runtime.callYailPrimitive(AddOp.$Mn, LList.list2(Lit255, runtime.callYailPrimitive(runtime.yail$Mnfloor, LList.list1(runtime.callYailPrimitive(DivideOp.$Sl, LList.list2($y instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit30), " is not bound in the current context"), "Unbound Variable") : $y, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit86, "/")), Lit87, "floor")), Lit88, "-");
    // x1 = (5 - 1) * 40 = 160, the left edge of the cell.
    Object x1 = runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit934), " is not bound in the current context"), "Unbound Variable") : column, Lit84), Lit89, "-"), runtime.lookupGlobalVarInCurrentFormEnvironment(Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit90, "*");
    // y1 = (8 - 1) * 40 = 280, the top edge of the cell.
    Object y1 = runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(Lit255, rank instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit36), " is not bound in the current context"), "Unbound Variable") : rank), Lit91, "-"), runtime.lookupGlobalVarInCurrentFormEnvironment(Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit92, "*");
    // Finds the sprite in [160, 200) x [280, 320), or 0; with bFirst false the last match wins.
    // The search runs before anything moves, so it finds the piece already on the square, not the
    // one about to move there.
    Object index = Scheme.applyToArgs.applyN(new Object[] { runtime.lookupGlobalVarInCurrentFormEnvironment(Lit19, runtime.$Stthe$Mnnull$Mnvalue$St), x1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1109), " is not bound in the current context"), "Unbound Variable") : x1, y1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1111), " is not bound in the current context"), "Unbound Variable") : y1, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(x1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1109), " is not bound in the current context"), "Unbound Variable") : x1, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit93, "+"), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(y1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1111), " is not bound in the current context"), "Unbound Variable") : y1, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit17, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit94, "+"), Boolean.FALSE });
    // When nothing is selected, the tap only selects.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit60, runtime.$Stthe$Mnnull$Mnvalue$St), Lit8), Lit95, "=") != Boolean.FALSE) {
      // Stores the found index. A tap on an empty square stores 0, so the next tap selects again.
      return runtime.addGlobalVarToCurrentFormEnvironment(Lit60, index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit39), " is not bound in the current context"), "Unbound Variable") : index);
    }
    // A capture needs a real sprite that is not the selected one. Tapping the selected piece's own
    // square leaves that piece visible, moves it onto the same cell and clears the selection.
    if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit39), " is not bound in the current context"), "Unbound Variable") : index, Lit8), Lit96, ">") != Boolean.FALSE
        && runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit39), " is not bound in the current context"), "Unbound Variable") : index, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit60, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit97, "=")), Lit98, "not") != Boolean.FALSE) {
      // The piece taken
      runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit39), " is not bound in the current context"), "Unbound Variable") : index), Lit99, "select list item"), Lit270, Lit51, Boolean.FALSE, Lit3);
    }
    // Moves the selected sprite to the corner of the tapped cell.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Lit60, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit100, "select list item"), Lit270, Lit341, x1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1109), " is not bound in the current context"), "Unbound Variable") : x1, Lit227);
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Lit60, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit101, "select list item"), Lit270, Lit343, y1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1111), " is not bound in the current context"), "Unbound Variable") : y1, Lit227);
    // Passes the square name to checkPromotion: the column letter from g$lstColumns joined with
    // the rank, e.g. "e1". This must run before the reset below, since checkPromotion acts on
    // g$selectedIndex.
    Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit22, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit613, runtime.$Stthe$Mnnull$Mnvalue$St), column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit934), " is not bound in the current context"), "Unbound Variable") : column), Lit102, "select list item"), rank instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit36), " is not bound in the current context"), "Unbound Variable") : rank), Lit103, "join"));
    // Clears the selection, so the next tap starts a new move.
    return runtime.addGlobalVarToCurrentFormEnvironment(Lit60, Lit8);
  }

  /**
   * A message from the computer: "10" or "11" followed by a position loads that position;
   * "Avaliable" or "Just Arrived" is answered with the board's FEN; anything else is ignored.
   */
  public Object ServerSocketAI2Ext1$DataReceived(Object $data)
    throws Throwable
  {
    // The first two characters, segment(data, 1, 2), decide whether the message is a board
    // command.
    if (Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit23, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3($data instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit38), " is not bound in the current context"), "Unbound Variable") : $data, Lit84, Lit192), Lit104, "segment")) != Boolean.FALSE) {
      // The position runs from character 3 for length - 2 characters, i.e. the rest of the
      // message. A 73-character message gives the 71 characters after its code.
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit21, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3($data instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit38), " is not bound in the current context"), "Unbound Variable") : $data, Lit111, runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1($data instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit38), " is not bound in the current context"), "Unbound Variable") : $data), Lit105, "length"), Lit192), Lit106, "-")), Lit107, "segment"));
    }
    // Otherwise the whole message is tested as a status.
    if (Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit24, runtime.$Stthe$Mnnull$Mnvalue$St), $data instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit38), " is not bound in the current context"), "Unbound Variable") : $data) != Boolean.FALSE) {
      // Sends getFen's placement text back through SendData, with Lit108 typing the one argument
      // as text.
      return runtime.callComponentTypeMethod(runtime.lookupInCurrentFormEnvironment(Lit16), Lit10, Lit14, LList.list1(Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit20, runtime.$Stthe$Mnnull$Mnvalue$St))), Lit108);
    }
    // Any other message gets no answer.
    return Values.empty;
  }

  /**
   * Returns true when one of the three events was handled, and false for any other component or
   * event name.
   */
  protected boolean handleEvent(Component component, String eventName, Object[] args)
    throws Throwable
  {
    // Components are matched by identity, so the same event name from another component is not
    // handled here.
    if (component == this && eventName.equals("Initialize")) {
      Screen1$Initialize();
    } else if (component == this.Canvas1 && eventName.equals("Touched")) {
      // args[0] and args[1] are the touch coordinates on the canvas.
      Canvas1$Touched(args[0], args[1], args[2]);
    } else if (component == this.ServerSocketAI2Ext1 && eventName.equals("DataReceived")) {
      ServerSocketAI2Ext1$DataReceived(args[0]);
    } else {
      return false;
    }
    // The event methods' return values are discarded.
    return true;
  }
}
