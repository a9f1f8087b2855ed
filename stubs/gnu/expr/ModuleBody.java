// Stand-in for Kawa's gnu.expr.ModuleBody: a frame whose ModuleMethods are dispatched by selector.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * A subclass overrides the apply method of each arity that it serves and hands any other selector
 * to super. applyN hands its arguments on to the fixed-arity method of their count; a call that
 * no subclass takes is an error.
 */
public abstract class ModuleBody {
  public Object apply0(ModuleMethod method) throws Throwable {
    throw wrongCall(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw wrongCall(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw wrongCall(method, 2);
  }

  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
    throw wrongCall(method, 3);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw wrongCall(method, 4);
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (args.length) {
      case 0:
        return apply0(method);
      case 1:
        return apply1(method, args[0]);
      case 2:
        return apply2(method, args[0], args[1]);
      case 3:
        return apply3(method, args[0], args[1], args[2]);
      case 4:
        return apply4(method, args[0], args[1], args[2], args[3]);
      default:
        throw wrongCall(method, args.length);
    }
  }

  /** Returns 0 when the method takes no arguments; this default matches nothing. */
  public int match0(ModuleMethod method, CallContext context) {
    return -1;
  }

  /** Returns 0 when the method takes this one argument; this default matches nothing. */
  public int match1(ModuleMethod method, Object arg1, CallContext context) {
    return -1;
  }

  private static IllegalArgumentException wrongCall(ModuleMethod method, int count) {
    return new IllegalArgumentException("procedure " + method + " (selector " + method.selector
        + ") does not take " + count + " argument(s)");
  }
}
