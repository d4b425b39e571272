package app.launcher;

/** What ChangeListenerAdapter hands each change on to. */
public interface ChangeSource {
    void onChanged(ChangeEvent event);
}
