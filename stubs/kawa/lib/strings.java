// Stand-in for Kawa 1.x's kawa.lib.strings, written from the calls of the LIVE screen.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

/** string-append, as a method and as a procedure of any number of arguments. */
public class strings extends ModuleBody {
  public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

  @Override
  public Object applyN(ModuleMethod method, Object[] args) {
    return stringAppend(args);
  }

  public static FString stringAppend(Object[] args) {
    StringBuilder out = new StringBuilder();
    for (Object arg : args)
      out.append(arg);
    return new FString(out.toString());
  }
}
