package app.launcher;

/** A dialog's button as a DialogConfig hands it on. */
public interface ButtonInfo {
}
