// Stand-in for Kawa 1.x's gnu.lists.PairWithPosition, written from the calls of the LIVE screen.
package gnu.lists;

/** A pair read from a source file; this replacement makes no error reports, so it keeps no position. */
public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String filename, int position) {
    return new PairWithPosition(car, cdr);
  }
}
