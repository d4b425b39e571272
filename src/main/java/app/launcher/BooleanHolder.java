package app.launcher;

/** A boolean that a lambda sets (IOExceptionHandler marks that an IOException happened). */
public final class BooleanHolder {
    public boolean value;
}
