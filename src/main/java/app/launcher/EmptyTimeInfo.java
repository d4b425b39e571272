/*
 * Shared singleton whose timestamp and zone are both always null.
 */
package app.launcher;

import java.util.TimeZone;

public final class EmptyTimeInfo {
    public static final EmptyTimeInfo INSTANCE = new EmptyTimeInfo();
    public final Long timestamp = null;
    public final TimeZone zone = null;
}
