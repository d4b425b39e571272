/*
 * Converts a ConversionInput into a ConversionResult through one method.
 */
package app.launcher;

public interface ResultConverter {
    ConversionResult convert(ConversionInput input);
}
