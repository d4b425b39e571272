package app.launcher;

/** The coordinates dialog's result holder, under the name NumberInputDialogTask takes it by; no caller reads it. */
public final class x9GAR4JSF0uEOL5iR<T> {
}
