package app.launcher;

/** A handler (EmptyHandler implements it); the first commit names no members. */
public interface HandlerContract {
}
