package app.launcher;

/** The operations that a function set handles (BooleanFunctionSet); UNKNOWN stands for any other name. */
public enum Operation {
    AND,
    NOT,
    OR,
    UNKNOWN
}
