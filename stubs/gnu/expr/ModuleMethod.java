// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod, written from the calls of the LIVE screen.
package gnu.expr;

import gnu.mapping.Procedure;

import java.util.HashMap;
import java.util.Map;

/** A procedure of a module: its calls go to the module, which tells them apart by selector. */
public class ModuleMethod extends Procedure {
  public final int selector;
  private final ModuleBody module;
  private final Object name;
  private final Map<String, Object> properties = new HashMap<>();

  /** numArgs packs the most arguments in bits 12 on and the fewest below; the module checks them. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    // numArgs is ignored here, unlike Kawa, which keeps it.
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return module.applyN(this, args);
  }

  @Override
  public String toString() {
    return String.valueOf(name);
  }
}
