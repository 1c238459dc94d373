// Stand-in for Kawa 1.x's kawa.lib.misc, written from the calls of the LIVE screen.
package kawa.lib;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import kawa.lang.Promise;

/** symbol->string, string->symbol and force. */
public class misc {
  public static String symbol$To$String(Symbol symbol) {
    return symbol.toString();
  }

  /** The one symbol of that name. */
  public static SimpleSymbol string$To$Symbol(CharSequence name) {
    return (SimpleSymbol) new SimpleSymbol(name.toString()).readResolve();
  }

  /** A promise's value; anything else is its own value. */
  public static Object force(Object promise) throws Throwable {
    return promise instanceof Promise ? ((Promise) promise).force() : promise;
  }
}
