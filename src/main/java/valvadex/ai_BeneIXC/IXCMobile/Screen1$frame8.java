/*
 * Runs the per-row step of the grid painting. buildRow makes a new cell frame for each row, links
 * it back here, and loops it over the columns. The fields below are the drawing state that every
 * cell frame reads, and $count is also written by them.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

// Loop body over the grid rows: paints every cell of the given row
public class Screen1$frame8 extends ModuleBody
{
  /**
   * Canvas passed to the draw procedure unchanged.
   */
  Object $canvas;
  /**
   * Color for cells whose parity test is true. $color2 is used for the rest.
   */
  Object $color1;
  Object $color2;
  /**
   * Running total of cells drawn. It is shared by every row, so it must be set before the first
   * row runs.
   */
  Object $count;
  /**
   * Cell width and height, used both as the step between cells and as the size of each drawn
   * rectangle.
   */
  Object $horSize;
  Object $verSize;
  final ModuleMethod buildRowProc;
  
  public Screen1$frame8()
  {
    ModuleMethod method = new ModuleMethod(this, 18, null, 4097);
    this.buildRowProc = method;
  }
  
  /**
   * A new cell frame per row keeps each row index separate. The columns run from Lit8 up to Lit255
   * minus Lit84, with step Lit84.
   */
  Object buildRow(Object row)
    throws Throwable
  {
    Screen1$frame8$1frame9 cellFrame = new Screen1$frame8$1frame9();
    cellFrame.staticLink = this;
    cellFrame.$row = row;
    return runtime.yailForRange(cellFrame.cellProc, Screen1.Lit8, runtime.callYailPrimitive(AddOp.$Mn, LList.list2(Screen1.Lit255, Screen1.Lit84), Screen1.Lit948, "-"), Screen1.Lit84);
  }
  
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    if (method.selector == 18) {
      return buildRow(value);
    }
    return super.apply1(method, value);
  }
  
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    if (method.selector == 18)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value, context);
  }
}
