// Stand-in for Kawa 1.x's gnu.lists.Consumer, written from the calls of the LIVE screen.
package gnu.lists;

/** Where a Scheme body writes its results. */
public interface Consumer {
  void writeObject(Object value);
}
