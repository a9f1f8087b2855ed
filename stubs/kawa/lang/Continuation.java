// Stand-in for Kawa's kawa.lang.Continuation, as a loop's break: calling it leaves the code that
// it guards with the value it is called with.
package kawa.lang;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

/**
 * The guarded code runs in a try block; calling the continuation throws, and the catch block
 * hands what it caught to handleException, which returns the value or throws anything else on.
 */
public class Continuation extends Procedure {
  @Override
  public Object applyN(Object[] args) {
    throw new Exit(args.length == 1 ? args[0] : Values.empty);
  }

  public Object handleException(Throwable exception) throws Throwable {
    if (exception instanceof Exit && ((Exit) exception).continuation() == this) {
      return ((Exit) exception).value;
    }
    throw exception;
  }

  private class Exit extends RuntimeException {
    final Object value;

    Exit(Object value) {
      super(null, null, false, false);
      this.value = value;
    }

    Continuation continuation() {
      return Continuation.this;
    }
  }
}
