package app.launcher;

/** A kind of factory that FactoryTable lists. */
public interface FactoryType {
}
