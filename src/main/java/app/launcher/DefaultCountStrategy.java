package app.launcher;

/** The count strategy WidgetCountsHolder starts with. */
public final class DefaultCountStrategy implements CountStrategy {
    public static final DefaultCountStrategy DEFAULT = new DefaultCountStrategy();

    private DefaultCountStrategy() {
    }
}
