/*
 * Holds two static integer arrays, named as styleable id sets, with fixed contents.
 */
package app.launcher;

public final class StyleAttrs {
    public static final int[] styleableIdsA = new int[]{2130969183, 2130969618};
    public static final int[] styleableIdsB = new int[]{16842931, 2130969195, 2130969196, 2130969197, 2130969246, 2130969256, 2130969257};
}
