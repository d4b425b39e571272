package app.launcher;

/** The code that a function converter registers a function under (ConverterRegistry). */
public final class FunctionKey {
    public final int code;

    public FunctionKey(int code) {
        this.code = code;
    }
}
