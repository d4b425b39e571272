package dralalio.launcher.dialog;

/** The icon of a sheet's row as an options sheet takes it: the loader that getSectionAt gives. */
public interface SheetIcon {
}
