package dralalio.launcher.util;

/**
 * Thrown when a switch or when meets a value it has no branch for; the message is that value.
 */
public class SwitchCaseException extends IllegalStateException {
    public SwitchCaseException(Object value) {
        super(String.valueOf(value));
    }
}
