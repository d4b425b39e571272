package app.launcher;

/** Formats a type's name for a class name, or null when it has no format (ColorSpaces). */
public interface ColorFormatter {
    String format(String typeName, String className);
}
