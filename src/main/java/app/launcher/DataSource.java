package app.launcher;

/** A source of the data that a layout node shows. */
public interface DataSource {
}
