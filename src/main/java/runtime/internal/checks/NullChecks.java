package runtime.internal.checks;

import java.util.Arrays;

/**
 * Null-check helpers whose exceptions have stack traces trimmed so they start at the caller, not
 * inside this class.
 */
public class NullChecks {

  /**
   * {@code NULL SAFE} check object equality.
   *
   * @param o1 the object to compare,
   * @param o2 the object to compare it against.
   * @return boolean value represent the equality of the given objects.
   */
  public static boolean equal(Object o1, Object o2) {
    // Two nulls are equal, and null never equals a non-null. Otherwise o1.equals decides.
    return o1 == null ? o2 == null : o1.equals(o2);
  }

  /**
   * Primitive nullability check.
   *
   * @param value the value to check for.
   */
  public static void checkNotNull(Object value) {
    if (value == null) {
      throw sanitizeStackTrace(new NullPointerException());
    }
  }

  /**
   * Nullability check with a named value.
   *
   * @param value the value to check for.
   * @param name  name of the value used when throwing the exception.
   */
  public static void requireNotNull(Object value, String name) {
    if (value == null) {
      throw sanitizeStackTrace(new NullPointerException(name + " must not be null"));
    }
  }

  /**
   * Parameter nullability check; the exception names the calling method and the parameter.
   */
  public static void checkParameterNotNull(Object value, String paramName) {
    if (value == null) {
      // Frame 0 is Thread.getStackTrace and frame 1 this method, so frame 2 is the checked method.
      StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
      NullPointerException npe = new NullPointerException(
          "Parameter specified as non-null is null: method "
              + caller.getClassName()
              + "."
              + caller.getMethodName()
              + ", parameter "
              + paramName);
      throw sanitizeStackTrace(npe);
    }
  }

  /**
   * Removes the frames of this class and everything above them from the stack trace.
   */
  public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
    String name = NullChecks.class.getName();
    StackTraceElement[] stackTrace = throwable.getStackTrace();
    int size = stackTrace.length;

    // Finds the last frame belonging to this class and drops it and everything above it. For
    // example, [NullChecks.checkNotNull, Foo.bar, Main.main] becomes [Foo.bar, Main.main]. With no
    // match, the index stays -1 and the trace is kept whole.
    int lastIntrinsic = -1;
    for (int i = 0; i < size; i++) {
      if (name.equals(stackTrace[i].getClassName())) {
        lastIntrinsic = i;
      }
    }

    StackTraceElement[] newStackTrace =
        Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size);
    throwable.setStackTrace(newStackTrace);
    return throwable;
  }
}
