package app.launcher;

/** The type that NumberInputDialogTask's result holder holds; no caller shows its members. */
public final class iSuoG5VLdI {
}
