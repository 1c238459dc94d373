// Stand-in for Kawa 1.x's gnu.lists.LList, written from the calls of the LIVE screen.
package gnu.lists;

import java.util.ArrayList;
import java.util.List;

/** A Scheme list: Empty, or a chain of Pairs ending in Empty. */
public class LList {
  public static final LList Empty = new LList();

  public static Pair list1(Object first) {
    return new Pair(first, Empty);
  }

  public static Pair list2(Object first, Object second) {
    return new Pair(first, list1(second));
  }

  public static Pair list4(Object first, Object second, Object third, Object fourth) {
    return new Pair(first, new Pair(second, list2(third, fourth)));
  }

  /** The elements of the array from start on, as a list. */
  public static LList makeList(Object[] elements, int start) {
    LList list = Empty;
    for (int i = elements.length; --i >= start;)
      list = new Pair(elements[i], list);
    return list;
  }

  /** Reverses the list by turning its pairs around; the argument is used up. */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list instanceof Pair) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  public Object[] toArray() {
    List<Object> elements = new ArrayList<>();
    for (Object rest = this; rest instanceof Pair; rest = ((Pair) rest).cdr)
      elements.add(((Pair) rest).car);
    return elements.toArray();
  }
}
