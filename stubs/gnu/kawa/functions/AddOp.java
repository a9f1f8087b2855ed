// Stand-in for Kawa's gnu.kawa.functions.AddOp: + and - on exact integers (IntNum) and reals
// (Double); a Double on either side gives a Double.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.IntNum;

public class AddOp extends Procedure {
  public static final AddOp $Pl = new AddOp(1);
  public static final AddOp $Mn = new AddOp(-1);

  private final int sign;

  private AddOp(int sign) {
    this.sign = sign;
  }

  @Override
  public Object applyN(Object[] args) {
    Number result = (Number) args[0];
    for (int i = 1; i < args.length; i++) {
      Number arg = (Number) args[i];
      result = result instanceof IntNum && arg instanceof IntNum
          ? IntNum.make(result.longValue() + sign * arg.longValue())
          : result.doubleValue() + sign * arg.doubleValue();
    }
    return result;
  }
}
