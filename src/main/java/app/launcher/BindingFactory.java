package app.launcher;

/** Builds a bound component on each get (ComponentFactory). */
public interface BindingFactory {
    Object get();
}
