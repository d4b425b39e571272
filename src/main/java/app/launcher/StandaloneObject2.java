package app.launcher;

/**
 * Built fresh by StandaloneObjectFactory, which ignores the scope. No caller reads a member of it.
 */
public final class StandaloneObject2 {
}
