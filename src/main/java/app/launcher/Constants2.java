package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared lists read by the flag suppliers (MediaHelper.get() reads FILES before reading its flag).
 */
public final class Constants2 {
    /** The registered flag definitions; nothing in this build registers one. */
    public static final List FILES = Collections.synchronizedList(new ArrayList());
    public static final List items = FILES;
    public static final List ITEMS = FILES;
    public static final List ALL_VALUES = FILES;
    /** The flag set that VersionCodeProvider reads its snapshot from. */
    public static final Registry settings = Registry.instance.get();
}
