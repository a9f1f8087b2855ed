/*
 * Holds a single command value, $sCommand, and exposes two argument-free procedures that test it.
 * One tests it against the text "10" and the other against "11". Both reach their methods through
 * apply0, which dispatches on the selectors 65 and 66, and both return the result of the
 * text-equality primitive. The field is never assigned here, so it must be set before either
 * procedure runs.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame40 extends ModuleBody
{
  /**
   * Command under test. A value that is a Package is reported as an unbound variable.
   */
  Object $sCommand;
  /**
   * Selectors 65 and 66 must agree with the cases in apply0 and match0.
   */
  final ModuleMethod isCommand10Proc = new ModuleMethod(this, 65, null, 0);
  final ModuleMethod isCommand11Proc = new ModuleMethod(this, 66, null, 0);
  
  Object isCommand10()
    throws Throwable
  {
    Object command = this.$sCommand;
    if ((command instanceof Package)) {
      command = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3144), " is not bound in the current context" }), "Unbound Variable");
    } else {
      command = this.$sCommand;
    }
    // The comparison is text equality, so the outcome follows how the text= primitive compares the
    // command with "10".
    return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(command, "10"), Screen1.Lit3157, "text=");
  }
  
  Object isCommand11()
    throws Throwable
  {
    Object command = this.$sCommand;
    if ((command instanceof Package)) {
      command = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3144), " is not bound in the current context" }), "Unbound Variable");
    } else {
      command = this.$sCommand;
    }
    return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(command, "11"), Screen1.Lit3158, "text=");
  }
  
  /**
   * Routes selector 65 to the "10" test and 66 to the "11" test. Any other selector goes to
   * ModuleBody.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 65: 
      return isCommand10();
    case 66: 
      return isCommand11();
    }
  }
  
  /**
   * For either known selector it stores the procedure with pc 0 and returns 0, since neither
   * procedure takes arguments.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 65: 
    case 66: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
}
