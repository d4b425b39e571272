package app.launcher;

/** A source that ObservableState ranks before the others. */
public interface PrimarySource extends Source {
}
