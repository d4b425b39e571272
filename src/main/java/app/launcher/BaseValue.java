package app.launcher;

/** Base of the named values (EmptyValueMarker); the first commit names no members. */
public class BaseValue {
}
