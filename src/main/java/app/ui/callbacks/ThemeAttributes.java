/*
 * Holds a fixed array of four attribute resource ids, read together.
 */
package app.ui.callbacks;

public final class ThemeAttributes {
    public static final int[] attributeIds = new int[] {2130968950, 2130968965, 2130969316, 2130969317};
}
