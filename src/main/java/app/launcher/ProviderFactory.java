package app.launcher;

/** A provider of the type key that ServiceBundleProvider wraps lazily; the callers only name the type. */
public interface ProviderFactory extends RElicWVwRYxE {
}
