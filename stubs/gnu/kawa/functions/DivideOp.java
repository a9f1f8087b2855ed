// Stand-in for Kawa's gnu.kawa.functions.DivideOp: / and modulo on exact integers (IntNum) and
// reals (Double).
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.IntNum;

public class DivideOp extends Procedure {
  /** Exact when both are integers and the divisor goes into the dividend, else a Double. */
  public static final DivideOp $Sl = new DivideOp(false);
  /** The remainder with the sign of the divisor. */
  public static final DivideOp modulo = new DivideOp(true);

  private final boolean isModulo;

  private DivideOp(boolean isModulo) {
    this.isModulo = isModulo;
  }

  @Override
  public Object applyN(Object[] args) {
    Number dividend = (Number) args[0];
    Number divisor = (Number) args[1];
    if (dividend instanceof IntNum && divisor instanceof IntNum) {
      long x = dividend.longValue();
      long y = divisor.longValue();
      if (isModulo) {
        return IntNum.make(Math.floorMod(x, y));
      }
      if (x % y == 0) {
        return IntNum.make(x / y);
      }
    }
    double x = dividend.doubleValue();
    double y = divisor.doubleValue();
    return isModulo ? x - y * Math.floor(x / y) : x / y;
  }
}
