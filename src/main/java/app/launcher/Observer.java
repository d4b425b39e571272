package app.launcher;

/** An observer of an ObservableToggle (its observers list); nothing calls one yet. */
public interface Observer {
}
