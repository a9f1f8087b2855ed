// Stand-in for Kawa's gnu.kawa.functions.MultiplyOp: * on exact integers (IntNum) and reals
// (Double).
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.IntNum;

public class MultiplyOp extends Procedure {
  public static final MultiplyOp $St = new MultiplyOp();

  @Override
  public Object applyN(Object[] args) {
    Number result = IntNum.make(1);
    for (Object arg : args) {
      Number factor = (Number) arg;
      // Products are taken in long here, whereas Kawa's IntNum multiplies exactly at any size.
      result = result instanceof IntNum && factor instanceof IntNum
          ? IntNum.make(result.longValue() * factor.longValue())
          : result.doubleValue() * factor.doubleValue();
    }
    return result;
  }
}
