package app.launcher;

/** A collaborator that a ServiceConfig holds; the callers only name the type. */
public class Policy {
}
