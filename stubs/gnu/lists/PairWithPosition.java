// Stand-in for Kawa's gnu.lists.PairWithPosition: a list cell from a place in the source; here
// the type lists of compiled primitive calls.
package gnu.lists;

public class PairWithPosition extends Pair {
  public PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }
}
