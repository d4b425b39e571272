package app.launcher;

/** The icon picker dialog: a click on an icon closes it and hands the icon to its presenter (ActionRunnable). */
public final class IconPickerDialog {
    public final Presenter presenter;

    public IconPickerDialog(Presenter presenter) {
        this.presenter = presenter;
    }

    /** What the picker tells when it closes and when an icon is picked. */
    public interface Presenter {
        void dismiss();

        void pick(IconTarget icon, String token);
    }
}
