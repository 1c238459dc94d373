// Stand-in for Kawa 1.x's gnu.mapping.Symbol, written from the calls of the LIVE screen.
package gnu.mapping;

/** A Scheme symbol; it prints as its name. */
public class Symbol {
  final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
