package app.launcher;

/** One of the function sets that ConverterRegistry registers; the callers only construct it. */
public final class TertiaryFunctions extends FunctionConverter {
}
