package app.launcher;

/** A provider under the name ServiceBundleProvider takes its parts by: get hands out an instance. */
public interface RElicWVwRYxE {
    Object get();
}
