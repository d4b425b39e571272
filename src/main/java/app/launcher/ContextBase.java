package app.launcher;

/** Base of the coroutine contexts (EmptyContext); the first commit names no members. */
public abstract class ContextBase {
}
