package app.launcher;

/**
 * One row of the notification list dialog: the notification it shows ({@code entry}, without a
 * record for header and placeholder rows) and whether the row is shown.
 */
public abstract class RowItem {
    public final Entry entry;
    public final Row row;

    protected RowItem(NotificationEntry record, boolean isVisible) {
        this.entry = new Entry(record);
        this.row = new Row(isVisible);
    }

    /** The notification record of a row. */
    public static final class Entry {
        public final NotificationEntry record;

        public Entry(NotificationEntry record) {
            this.record = record;
        }

        /** The key of this row's notification, or null without a record. */
        public NotificationKey getKey() {
            return record != null ? new NotificationKey(record.getKey()) : null;
        }

        /** The dialog's navigation target for this row's notification, or null without a record. */
        public NotificationFilterI getCategory() {
            return record != null ? new NotificationFilterI(record) : null;
        }
    }

    /** The row's view state. */
    public static final class Row {
        public boolean isVisible;

        public Row(boolean isVisible) {
            this.isVisible = isVisible;
        }
    }
}
