// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo, written from the calls of the LIVE screen.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The module instances made so far, by class name; kawa.standard.require finds them here. */
public class ModuleInfo {
  private static final Map<String, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object module) {
    instances.put(module.getClass().getName(), module);
  }

  public static Object find(String className) {
    return instances.get(className);
  }
}
