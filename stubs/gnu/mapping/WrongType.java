// Stand-in for Kawa 1.x's gnu.mapping.WrongType, written from the calls of the LIVE screen.
package gnu.mapping;

/** A value of the wrong type was handed to a Scheme procedure. */
public class WrongType extends IllegalArgumentException {
  public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
    super("argument " + argument + " of " + procedure + " has the wrong type: " + value, cause);
  }
}
