// Stand-in for Kawa's gnu.kawa.functions.NumberCompare: <, >= and > on numbers, true when each
// argument stands in that order to the next.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

public class NumberCompare extends Procedure {
  public static final int LESS = 1;
  public static final int EQUAL = 2;
  public static final int GREATER = 4;

  /** The outcomes (LESS, EQUAL, GREATER) that make the comparison true. */
  private final int accepted;

  public NumberCompare(int accepted) {
    this.accepted = accepted;
  }

  @Override
  public Object applyN(Object[] args) {
    for (int i = 0; i + 1 < args.length; i++) {
      double x = ((Number) args[i]).doubleValue();
      double y = ((Number) args[i + 1]).doubleValue();
      if ((accepted & (x < y ? LESS : x == y ? EQUAL : GREATER)) == 0) {
        return Boolean.FALSE;
      }
    }
    return Boolean.TRUE;
  }
}
