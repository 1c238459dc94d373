// Stand-in for Kawa 1.x's gnu.mapping.Values, written from the calls of the LIVE screen.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; here only the empty one, which writes nothing. */
public class Values {
  public static final Values empty = new Values();

  public static void writeValues(Object value, Consumer out) {
    if (value != empty)
      out.writeObject(value);
  }
}
