package app.launcher;

/** The factory kinds that FactoryTable lists. */
public enum FactoryRegistry implements FactoryType {
    DEFAULT,
    FALLBACK
}
