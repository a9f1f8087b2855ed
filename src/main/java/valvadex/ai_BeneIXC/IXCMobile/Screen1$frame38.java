/*
 * Runs the per-row step of a grid scan. scanRow builds a new column frame for each row number,
 * links it back to this frame, and loops it over a range of columns. $lstRows and $piece live here
 * so that every column frame shares them.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

// Loop body over the row numbers: scans every column of the given row
public class Screen1$frame38 extends ModuleBody
{
  /**
   * Row texts that column frames index by row number. This must be set before rowProc runs.
   */
  Object $lstRows;
  /**
   * Most recent piece written by any column frame. It is overwritten on every cell.
   */
  Object $piece;
  final ModuleMethod rowProc;
  
  public Screen1$frame38()
  {
    ModuleMethod method = new ModuleMethod(this, 64, null, 4097);
    this.rowProc = method;
  }
  
  /**
   * A new frame per call keeps each row's number separate. The range runs from Lit84 to Lit255
   * with step Lit84.
   */
  Object scanRow(Object rowNumber)
    throws Throwable
  {
    Screen1$frame38$1frame39 columnFrame = new Screen1$frame38$1frame39();
    columnFrame.staticLink = this;
    columnFrame.$rowNumber = rowNumber;
    return runtime.yailForRange(columnFrame.columnProc, Screen1.Lit84, Screen1.Lit255, Screen1.Lit84);
  }
  
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    if (method.selector == 64) {
      return scanRow(value);
    }
    return super.apply1(method, value);
  }
  
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    if (method.selector == 64)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value, context);
  }
}
