/*
 * Holds a single status value, $lStatus, and exposes two argument-free procedures that test it.
 * One tests it against the literal "Avaliable" and the other against "Just Arrived". Both reach
 * their methods through apply0 on the selectors 67 and 68 and return the result of text equality.
 * The field is never set here, so it must be assigned before either procedure runs.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame41 extends ModuleBody
{
  /**
   * Status under test. A value that is a Package is reported as an unbound variable.
   */
  Object $lStatus;
  /**
   * Selectors 67 and 68 must agree with the cases in apply0 and match0.
   */
  final ModuleMethod isAvailableProc = new ModuleMethod(this, 67, null, 0);
  final ModuleMethod isJustArrivedProc = new ModuleMethod(this, 68, null, 0);
  
  Object isAvailable()
    throws Throwable
  {
    Object status = this.$lStatus;
    if ((status instanceof Package)) {
      status = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3274), " is not bound in the current context" }), "Unbound Variable");
    } else {
      status = this.$lStatus;
    }
    // The comparison uses the literal exactly as spelled here, and a status must match it
    // character for character to count.
    return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(status, "Avaliable"), Screen1.Lit3275, "text=");
  }
  
  Object isJustArrived()
    throws Throwable
  {
    Object status = this.$lStatus;
    if ((status instanceof Package)) {
      status = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3274), " is not bound in the current context" }), "Unbound Variable");
    } else {
      status = this.$lStatus;
    }
    // Equality is on the full text, including the space in "Just Arrived".
    return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(status, "Just Arrived"), Screen1.Lit3276, "text=");
  }
  
  /**
   * Routes selector 67 to the first test and 68 to the second. Any other selector goes to
   * ModuleBody.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 67: 
      return isAvailable();
    case 68: 
      return isJustArrived();
    }
  }
  
  /**
   * For either known selector it records the procedure with pc 0 and returns 0, since neither
   * procedure takes arguments.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 67: 
    case 68: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
}
