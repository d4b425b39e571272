package app.launcher;

/**
 * A plain settings row; the screens written in Java name rows and their click handlers by it.
 */
public class BasePreference extends ActionPreference {
    public BasePreference(String key) {
        super(key);
    }
}
