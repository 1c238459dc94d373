// Stand-in for Kawa 1.x's gnu.expr.ModuleBody, written from the calls of the LIVE screen.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The body of a compiled module. Its frame overrides applyN and matchN for the selectors it
 * handles; what reaches these defaults was called with the wrong number of arguments.
 */
public class ModuleBody {
  /** matchN's answer for a call with the wrong number of arguments. */
  static final int NO_MATCH_WRONG_COUNT = -1;

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (args.length) {
    case 0:
      return apply0(method);
    case 1:
      return apply1(method, args[0]);
    case 2:
      return apply2(method, args[0], args[1]);
    case 4:
      return apply4(method, args[0], args[1], args[2], args[3]);
    // Three arguments fail here; Kawa's ModuleBody passes them to apply3.
    default:
      throw wrongCount(method, args.length);
    }
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw wrongCount(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw wrongCount(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw wrongCount(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw wrongCount(method, 4);
  }

  public int match0(ModuleMethod method, CallContext ctx) {
    return NO_MATCH_WRONG_COUNT;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
    return NO_MATCH_WRONG_COUNT;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH_WRONG_COUNT;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH_WRONG_COUNT;
  }

  private static IllegalArgumentException wrongCount(ModuleMethod method, int count) {
    return new IllegalArgumentException(method + " does not take " + count + " arguments");
  }

  /** Ends a module body's run: puts the caller's consumer back, then rethrows the failure. */
  public static void runCleanup(CallContext ctx, Throwable failure, Consumer saved) {
    ctx.consumer = saved;
    if (failure != null)
      ModuleBody.<RuntimeException>rethrow(failure);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
