package app.launcher;

import java.util.List;

/** The flag definitions that the item list suppliers read (ListSupplier, Scheduler). */
public final class ItemLists {
    public static final List items = Constants2.FILES;
}
