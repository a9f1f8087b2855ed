/*
 * Handles one cell of a row scan. For a column number, scanColumn cuts a piece out of the selected
 * row's text and stores it in the parent frame's shared $piece field. Unless that piece is "#", it
 * passes the piece and its position to a global handler procedure. Pieces "K" and "k" also copy
 * two properties from a list-selected component onto one of two fixed components. Each instance
 * serves one row and reads the row list through staticLink, so both fields must be set before
 * columnProc is run, which reaches scanColumn through apply1.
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

// Loop body over the column numbers of one row: reads the piece at the cell and handles it
public class Screen1$frame38$1frame39 extends ModuleBody
{
  /**
   * Row index that this frame scans. It is fixed for the frame's lifetime and is set by the
   * parent's scanRow right after construction.
   */
  Object $rowNumber;
  /**
   * Procedure object that the range loop calls once per column. Its selector 63 is what routes
   * calls into apply1 and match1 below.
   */
  final ModuleMethod columnProc;
  /**
   * Parent frame that owns the shared $lstRows and $piece fields. It is null until the creator
   * assigns it, and every read below goes through it.
   */
  Screen1$frame38 staticLink;
  
  public Screen1$frame38$1frame39()
  {
    // Selector 63 must match the value tested in apply1 and match1, or calls fall through to the
    // superclass.
    ModuleMethod method = new ModuleMethod(this, 63, null, 4097);
    this.columnProc = method;
  }
  
  /**
   * Takes one column number. It returns the result of the last property set when the piece is "k",
   * and Values.empty in every other case.
   */
  Object scanColumn(Object colNumber)
    throws Throwable
  {
    // Each variable read is guarded: a value that is a Package is reported through
    // runtime.signalRuntimeError as an unbound variable instead of being used.
    Object rows = this.staticLink.$lstRows;
    Object checkedRows;
    if ((rows instanceof Package)) {
      checkedRows = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit1837), " is not bound in the current context" }), "Unbound Variable");
    } else {
      checkedRows = this.staticLink.$lstRows;
    }
    Object rowNumber = this.$rowNumber;
    Object checkedRowNumber;
    if ((rowNumber instanceof Package)) {
      checkedRowNumber = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit1838), " is not bound in the current context" }), "Unbound Variable");
    } else {
      checkedRowNumber = this.$rowNumber;
    }
    // Selects the row text from $lstRows by row number, using the list-item primitive, so an
    // out-of-range row number fails inside that primitive.
    Object row = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(checkedRows, checkedRowNumber), Screen1.Lit1868, "select list item");
    // The column number comes in as the loop argument, so it is only checked, not re-read from a
    // field.
    Object checkedColNumber = colNumber;
    if ((colNumber instanceof Package)) {
      checkedColNumber = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit1840), " is not bound in the current context" }), "Unbound Variable");
    }
    // The piece is the segment of the selected row that starts at this column
    this.staticLink.$piece = runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(row, checkedColNumber, Screen1.Lit84), Screen1.Lit1869, "segment");
    
    // Reads the piece back from the shared field instead of reusing the value just computed. Every
    // later test goes through the same guarded read.
    Object piece = this.staticLink.$piece;
    Object checkedPiece;
    if ((piece instanceof Package)) {
      checkedPiece = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit1842), " is not bound in the current context" }), "Unbound Variable");
    } else {
      checkedPiece = this.staticLink.$piece;
    }
    // The comparison is case-sensitive text equality, so "#" alone skips the cell, and "K" and "k"
    // are handled as different pieces.
    Object notHash = runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(checkedPiece, "#"), Screen1.Lit1870, "text=")), Screen1.Lit1871, "not");
    if (notHash != Boolean.FALSE)
    {
      // The handler is looked up as a global variable on each call, with the null value as the
      // default if it is not defined.
      Object handler = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1535, runtime.$Stthe$Mnnull$Mnvalue$St);
      piece = this.staticLink.$piece;
      if ((piece instanceof Package)) {
        checkedPiece = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit1842), " is not bound in the current context" }), "Unbound Variable");
      } else {
        checkedPiece = this.staticLink.$piece;
      }
      checkedColNumber = colNumber;
      if ((colNumber instanceof Package)) {
        checkedColNumber = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit1840), " is not bound in the current context" }), "Unbound Variable");
      }
      rowNumber = this.$rowNumber;
      if ((rowNumber instanceof Package)) {
        checkedRowNumber = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit1838), " is not bound in the current context" }), "Unbound Variable");
      } else {
        checkedRowNumber = this.$rowNumber;
      }
      // The third argument is Lit1030 minus the row number. Each step up in row number lowers that
      // argument by one, so rows are counted from the opposite end.
      Scheme.applyToArgs.apply4(handler, checkedPiece, checkedColNumber, runtime.callYailPrimitive(AddOp.$Mn, LList.list2(Screen1.Lit1030, checkedRowNumber), Screen1.Lit1872, "-"));
      piece = this.staticLink.$piece;
      if ((piece instanceof Package)) {
        checkedPiece = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit1842), " is not bound in the current context" }), "Unbound Variable");
      } else {
        checkedPiece = this.staticLink.$piece;
      }
      // "K" copies properties Lit341 and Lit343 onto component Lit482. This branch does not
      // return, so control goes on to the "k" test, which is then false, and the method ends with
      // Values.empty.
      if (runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(checkedPiece, "K"), Screen1.Lit1873, "text=") != Boolean.FALSE)
      {
        // Copies property Lit341 from the item at the global index Lit1288 in the global list
        // Lit13, reading it through getPropertyAndCheck with type Lit270 and setting it with
        // coercion to Lit227.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.lookupInCurrentFormEnvironment(Screen1.Lit482), Screen1.Lit270, Screen1.Lit341, runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1288, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1874, "select list item"), Screen1.Lit270, Screen1.Lit341), Screen1.Lit227);
        // Same copy for property Lit343. It reselects the same list item, so both properties come
        // from one component as long as the two globals do not change between the calls.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.lookupInCurrentFormEnvironment(Screen1.Lit482), Screen1.Lit270, Screen1.Lit343, runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1288, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1875, "select list item"), Screen1.Lit270, Screen1.Lit343), Screen1.Lit227);
      }
      piece = this.staticLink.$piece;
      if ((piece instanceof Package)) {
        checkedPiece = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit1842), " is not bound in the current context" }), "Unbound Variable");
      } else {
        checkedPiece = this.staticLink.$piece;
      }
      // "k" does the same two copies, but onto component Lit485 instead of Lit482.
      if (runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(checkedPiece, "k"), Screen1.Lit1876, "text=") != Boolean.FALSE)
      {
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.lookupInCurrentFormEnvironment(Screen1.Lit485), Screen1.Lit270, Screen1.Lit341, runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1288, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1877, "select list item"), Screen1.Lit270, Screen1.Lit341), Screen1.Lit227);
        // This is the only branch that returns a value other than Values.empty: the result of the
        // second property set.
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.lookupInCurrentFormEnvironment(Screen1.Lit485), Screen1.Lit270, Screen1.Lit343, runtime.getPropertyAndCheck(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1288, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1878, "select list item"), Screen1.Lit270, Screen1.Lit343), Screen1.Lit227);
      }
    }
    // Reached for "#", for pieces other than "k", and after the "K" branch.
    return Values.empty;
  }
  
  /**
   * Runs scanColumn for selector 63 and hands every other selector to ModuleBody.
   */
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    if (method.selector == 63) {
      return scanColumn(value);
    }
    return super.apply1(method, value);
  }
  
  /**
   * For selector 63 it stores the single argument and the procedure in the call context with pc 1
   * and returns 0. Any other selector defers to the superclass.
   */
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    if (method.selector == 63)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value, context);
  }
}
