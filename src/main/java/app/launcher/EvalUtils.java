package app.launcher;

import java.util.List;
import java.util.Locale;

/** Helpers of the function sets. */
public final class EvalUtils {
    private EvalUtils() {
    }

    /** The operation a function name stands for, by its name in any case; UNKNOWN for other names. */
    public static Operation parse(String name) {
        for (Operation operation : Operation.values()) {
            if (operation != Operation.UNKNOWN && operation.name().equals(name.toUpperCase(Locale.ROOT))) {
                return operation;
            }
        }
        return Operation.UNKNOWN;
    }

    /** Throws unless the function was called with exactly count arguments. */
    public static void checkArgs(String name, int count, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s expects %d arguments, got %d", name, count, args.size()));
        }
    }
}
