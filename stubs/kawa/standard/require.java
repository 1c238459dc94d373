// Stand-in for Kawa 1.x's kawa.standard.require, written from the calls of the LIVE screen.
package kawa.standard;

import gnu.expr.ModuleInfo;

/** Finds a module's instance: the one registered, else a new one. */
public class require {
  public static Object find(String className) {
    Object module = ModuleInfo.find(className);
    try {
      return module != null ? module : Class.forName(className).getConstructor().newInstance();
    } catch (ReflectiveOperationException failure) {
      throw new IllegalStateException("no module " + className, failure);
    }
  }
}
