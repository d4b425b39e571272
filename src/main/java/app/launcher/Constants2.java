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
}
