package app.launcher;

import java.util.List;

/** The flag definitions that SharedListSupplier reads. */
public final class ListConstants {
    public static final List LIST = Constants2.FILES;
}
