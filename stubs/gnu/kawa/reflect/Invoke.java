// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke, written from the calls of the LIVE screen.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/** make: constructs the class named by the first argument from the other arguments. */
public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object[] params = Arrays.copyOfRange(args, 1, args.length);
      // Matches by count only; Kawa also weighs argument types.
      for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors())
        if (constructor.getParameterCount() == params.length)
          try {
            return constructor.newInstance(params);
          } catch (InvocationTargetException failure) {
            throw failure.getCause();
          }
      throw new NoSuchMethodException(args[0] + " has no constructor of " + params.length + " arguments");
    }
  };
}
