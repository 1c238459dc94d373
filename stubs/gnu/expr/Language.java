// Stand-in for Kawa 1.x's gnu.expr.Language, written from the calls of the LIVE screen.
package gnu.expr;

/** A language Kawa runs; the one set as default is the one code runs in. */
public class Language {
  private static Language defaults;

  public static void setDefaults(Language language) {
    defaults = language;
  }
}
