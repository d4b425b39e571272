package support;

/** The weather models' name for one hashCode step (lib.HashHelper). */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(Object value, int result, int factor) {
        return lib.HashHelper.combine(value, result, factor);
    }
}
