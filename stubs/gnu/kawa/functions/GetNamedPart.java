// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart, written from the calls of the LIVE screen.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** object:name, a procedure that calls the object's public method of that name. */
public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Object object = args[0];
      String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] params) throws Throwable {
          // Only methods are found here, the first with a matching name and count; Kawa's version
          // also reaches fields.
          for (Method method : object.getClass().getMethods())
            if (method.getName().equals(name) && method.getParameterCount() == params.length)
              return invoke(method, object, params);
          throw new NoSuchMethodException(object.getClass().getName() + "." + name);
        }
      };
    }
  };

  /** Calls the method, a number passed to an int parameter as an int. */
  static Object invoke(Method method, Object object, Object[] params) throws Throwable {
    Class<?>[] types = method.getParameterTypes();
    for (int i = 0; i < params.length; i++)
      if (types[i] == int.class && params[i] instanceof Number)
        params[i] = ((Number) params[i]).intValue();
    try {
      return method.invoke(object, params);
    } catch (InvocationTargetException failure) {
      throw failure.getCause();
    }
  }
}
