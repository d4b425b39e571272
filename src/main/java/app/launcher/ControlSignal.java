package app.launcher;

/** A control-flow signal of the expression language by its keyword (Expression.CONTINUE, BREAK, RETURN). */
public final class ControlSignal {
    public final String keyword;

    public ControlSignal(String keyword) {
        this.keyword = keyword;
    }
}
