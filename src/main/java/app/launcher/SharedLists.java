package app.launcher;

import java.util.List;

/** The flag definitions that SharedSupplier reads. */
public final class SharedLists {
    public static final List DEFAULT = Constants2.FILES;
}
