package app.launcher;

/** A value of a parsed expression (ConverterRegistry converts function calls among them). */
public class ExprValue {
}
