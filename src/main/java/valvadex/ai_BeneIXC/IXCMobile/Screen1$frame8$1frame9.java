/*
 * Paints one cell of a checkerboard-like grid. The parent row frame supplies the canvas, the cell
 * size, two colors and a running cell count, and this frame adds its own row number. paintCell
 * computes the cell's rectangle from the column and row, picks one of the two colors, and calls a
 * global draw procedure. It then increases the shared count. Because $count belongs to the parent,
 * the limit against Lit931 applies across all rows, not per row. Once the limit is reached, later
 * cells are skipped while the loop keeps running.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

// Loop body over the columns of one grid row: paints one cell in alternating colors
public class Screen1$frame8$1frame9 extends ModuleBody
{
  /**
   * Row index that this frame paints, set by buildRow before the loop starts.
   */
  Object $row;
  /**
   * Procedure that the range loop calls once per column. Its selector 17 routes calls into apply1.
   */
  final ModuleMethod cellProc;
  /**
   * Parent frame holding the shared drawing state. It must be set before cellProc runs.
   */
  Screen1$frame8 staticLink;
  
  public Screen1$frame8$1frame9()
  {
    ModuleMethod method = new ModuleMethod(this, 17, null, 4097);
    this.cellProc = method;
  }
  
  /**
   * Draws nothing and leaves the count unchanged once $count is no longer below Lit931.
   */
  void paintCell(Object column)
    throws Throwable
  {
    Object count = this.staticLink.$count;
    Object checkedCount;
    if ((count instanceof Package)) {
      checkedCount = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit930), " is not bound in the current context" }), "Unbound Variable");
    } else {
      checkedCount = this.staticLink.$count;
    }
    if (runtime.callYailPrimitive(Scheme.numLss, LList.list2(checkedCount, Screen1.Lit931), Screen1.Lit932, "<") != Boolean.FALSE)
    {
      // The draw procedure is looked up globally on each cell and called with seven arguments: the
      // canvas, x, y, width, height and color.
      Object drawProcedure = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit933, runtime.$Stthe$Mnnull$Mnvalue$St);
      Object canvas = this.staticLink.$canvas;
      Object checkedCanvas;
      if ((canvas instanceof Package)) {
        checkedCanvas = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit925), " is not bound in the current context" }), "Unbound Variable");
      } else {
        checkedCanvas = this.staticLink.$canvas;
      }
      Object checkedColumn = column;
      if ((column instanceof Package)) {
        checkedColumn = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit934), " is not bound in the current context" }), "Unbound Variable");
      }
      Object horSize = this.staticLink.$horSize;
      if ((horSize instanceof Package)) {
        horSize = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit935), " is not bound in the current context" }), "Unbound Variable");
      } else {
        horSize = this.staticLink.$horSize;
      }
      // x is Lit8 plus column times horSize. For example, column 3 with horSize 20 gives Lit8 +
      // 60, so columns sit next to each other without gaps.
      Object x = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(Screen1.Lit8, runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(checkedColumn, horSize), Screen1.Lit936, "*")), Screen1.Lit937, "+");
      Object row = this.$row;
      if ((row instanceof Package)) {
        row = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit938), " is not bound in the current context" }), "Unbound Variable");
      } else {
        row = this.$row;
      }
      Object verSize = this.staticLink.$verSize;
      if ((verSize instanceof Package)) {
        verSize = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit939), " is not bound in the current context" }), "Unbound Variable");
      } else {
        verSize = this.staticLink.$verSize;
      }
      // y is Lit8 plus row times verSize. Rows stack the same way as columns, using the vertical
      // size.
      Object y = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(Screen1.Lit8, runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(row, verSize), Screen1.Lit940, "*")), Screen1.Lit941, "+");
      // Width and height are read again from the same fields used for the offsets, so each cell is
      // exactly one grid step in size.
      Object width = this.staticLink.$horSize;
      if ((width instanceof Package)) {
        width = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit935), " is not bound in the current context" }), "Unbound Variable");
      } else {
        width = this.staticLink.$horSize;
      }
      Object height = this.staticLink.$verSize;
      if ((height instanceof Package)) {
        height = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit939), " is not bound in the current context" }), "Unbound Variable");
      } else {
        height = this.staticLink.$verSize;
      }
      Object sumColumn = column;
      if ((column instanceof Package)) {
        sumColumn = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit934), " is not bound in the current context" }), "Unbound Variable");
      }
      Object rowValue = this.$row;
      Object sumRow;
      if ((rowValue instanceof Package)) {
        sumRow = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit938), " is not bound in the current context" }), "Unbound Variable");
      } else {
        sumRow = this.$row;
      }
      // The column and row are read again under their own guards before they are added together.
      Object sum = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(sumColumn, sumRow), Screen1.Lit942, "+");
      // The parity of row + column selects which of the two colors the cell gets
      Object sameParity = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(DivideOp.modulo, LList.list2(sum, Screen1.Lit192), Screen1.Lit943, "modulo"), Screen1.Lit8), Screen1.Lit944, "=");
      Object color;
      // A true result selects $color1 and false selects $color2. Each color field has its own
      // unbound check.
      if (sameParity != Boolean.FALSE)
      {
        if ((this.staticLink.$color1 instanceof Package)) {
          color = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit945), " is not bound in the current context" }), "Unbound Variable");
        } else {
          color = this.staticLink.$color1;
        }
      }
      else if ((this.staticLink.$color2 instanceof Package))
      {
        color = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit946), " is not bound in the current context" }), "Unbound Variable");
      }
      else
      {
        color = this.staticLink.$color2;
      }
      // Draws before the count is increased, so the cell that brings the count to the limit is
      // still drawn.
      Scheme.applyToArgs.applyN(new Object[] { drawProcedure, checkedCanvas, x, y, width, height, color });
      count = this.staticLink.$count;
      if ((count instanceof Package)) {
        checkedCount = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit930), " is not bound in the current context" }), "Unbound Variable");
      } else {
        checkedCount = this.staticLink.$count;
      }
      // Stores $count plus Lit84 back in the parent, so the next cell, in this row or a later one,
      // sees the new total.
      this.staticLink.$count = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(checkedCount, Screen1.Lit84), Screen1.Lit947, "+");
    }
  }
  
  /**
   * paintCell returns nothing, so selector 17 yields Values.empty. Any other selector goes to
   * ModuleBody.
   */
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    if (method.selector == 17)
    {
      paintCell(value);
      return Values.empty;
    }
    return super.apply1(method, value);
  }
  
  /**
   * For selector 17 it stores the column argument and the procedure with pc 1 and returns 0.
   * Otherwise it defers to the superclass.
   */
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    if (method.selector == 17)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value, context);
  }
}
