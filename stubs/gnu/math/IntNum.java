// Stand-in for Kawa 1.x's gnu.math.IntNum, written from the calls of the LIVE screen.
package gnu.math;

/** An exact integer; this replacement holds up to two 32-bit words, as many as its callers give. */
public class IntNum extends Number {
  private final long value;

  private IntNum(long value) {
    this.value = value;
  }

  public static IntNum make(int value) {
    return new IntNum(value);
  }

  /** The integer whose two's-complement 32-bit words are given, lowest first. */
  public static IntNum make(int[] words) {
    // Beyond two words this overflows; Kawa's IntNum never does.
    long value = words[words.length - 1];
    for (int i = words.length - 1; --i >= 0;)
      value = value << 32 | words[i] & 0xFFFFFFFFL;
    return new IntNum(value);
  }

  @Override
  public int intValue() {
    return (int) value;
  }

  @Override
  public long longValue() {
    return value;
  }

  @Override
  public float floatValue() {
    return value;
  }

  @Override
  public double doubleValue() {
    return value;
  }

  @Override
  public String toString() {
    return Long.toString(value);
  }
}
