package app.launcher;

/** What ProviderSupplier makes on each get; the callers only name the type. */
public final class ProvidedObject {
}
