package app.launcher;

/**
 * A stored launcher item whose icon is drawn: its package, the activity it names (title), its
 * item type and the serial number of its user profile.
 */
public class ItemRequest {
    public final String packageName;
    public final String title;
    public final int itemType;
    public final long userSerial;

    public ItemRequest(String packageName, String title, int itemType, long userSerial) {
        this.packageName = packageName;
        this.title = title;
        this.itemType = itemType;
        this.userSerial = userSerial;
    }
}
