// Stand-in for Kawa's gnu.lists.LList: a linked list, a chain of Pairs ending in Empty.
package gnu.lists;

public class LList {
  public static final LList Empty = new LList();

  public static Pair list1(Object x1) {
    return new Pair(x1, Empty);
  }

  public static Pair list2(Object x1, Object x2) {
    return new Pair(x1, list1(x2));
  }

  public static Pair list3(Object x1, Object x2, Object x3) {
    return new Pair(x1, list2(x2, x3));
  }

  public static Pair list4(Object x1, Object x2, Object x3, Object x4) {
    return new Pair(x1, list3(x2, x3, x4));
  }

  /** The items of vals from index start on, as a list. */
  public static LList makeList(Object[] vals, int start) {
    LList list = Empty;
    for (int i = vals.length - 1; i >= start; i--) {
      list = new Pair(vals[i], list);
    }
    return list;
  }

  public int size() {
    int size = 0;
    for (LList list = this; list instanceof Pair; list = (LList) ((Pair) list).cdr) {
      size++;
    }
    return size;
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder("(");
    for (LList list = this; list instanceof Pair; list = (LList) ((Pair) list).cdr) {
      text.append(text.length() > 1 ? " " : "").append(((Pair) list).car);
    }
    return text.append(')').toString();
  }
}
