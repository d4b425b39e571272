package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Walks the single bits of a flag mask. */
public final class FlagBits {
    private FlagBits() {
    }

    /** Calls action once for every set bit of mask, lowest bit first, with that bit alone. */
    public static void forEachFlag(long mask, Function1<? super Long, Unit> action) {
        for (int i = 0; i < 64; ++i) {
            long bit = 1L << i;
            if ((mask & bit) == bit) {
                action.invoke(bit);
            }
        }
    }
}
