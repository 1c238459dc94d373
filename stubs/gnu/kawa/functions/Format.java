// Stand-in for Kawa 1.x's gnu.kawa.functions.Format, written from the calls of the LIVE screen.
package gnu.kawa.functions;

/** Scheme's format; this replacement knows the one directive its callers use, ~A. */
public class Format {
  /** The format with each ~A replaced by the next argument, as display prints it. */
  public static String formatToString(int column, String format, Object[] args) {
    String[] parts = format.split("~A", -1);
    StringBuilder out = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++)
      out.append(args[i - 1]).append(parts[i]);
    return out.toString();
  }
}
