package app.launcher;

/** Something that an error closes (CloseOnError). */
public interface Owner {
    void close();
}
