package app.launcher;

/** What a ValueFunction works its value out from; the first commit names no members. */
public final class Input {
}
