package app.launcher;

/** What a failed evaluation gives; reads as false. */
public final class ErrorValue extends Value {
    public final String message;

    public ErrorValue(String message) {
        this.message = message;
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.FALSE;
    }
}
