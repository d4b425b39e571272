/*
 * Holds three strings fixed at construction and returns them from first, second and third, in
 * constructor argument order. Values are stored exactly as given, including null.
 */
package app.launcher;

/**
 * Provides 3 labeled strings
 */
public final class LabeledStrings extends IconSource {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public LabeledStrings(String string1, String string2, String string3) {
        firstValue = string1;
        secondValue = string2;
        thirdValue = string3;
    }

    @Override
    public final String first() {
        return firstValue;
    }

    @Override
    public final String second() {
        return secondValue;
    }

    @Override
    public final String third() {
        return thirdValue;
    }
}
