/*
 * Joins text and ints by plain string conversion. For example, concat("level_", 3) gives
 * "level_3", and printPair("size", 8, "x", 9, out) writes the line "size8x9" with nothing added
 * between the parts.
 */
package app.util;

import java.io.PrintStream;

/**
 * String helpers for names and log lines.
 */
public class LogUtil {

    public static String concat(String text, int number) {
        return text + number;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void printPair(String label, int first, String separator, int second, PrintStream out) {
        out.println(label + first + separator + second);
    }
}
