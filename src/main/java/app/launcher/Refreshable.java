package app.launcher;

/** Something that ChangeForwarder refreshes on each change. */
public interface Refreshable {
    void refresh();
}
