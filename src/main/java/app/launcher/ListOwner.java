package app.launcher;

/** What holds a list's items and moves them when a ListController asks. */
public interface ListOwner {
    void moveItem(ListItem item, int index);
}
