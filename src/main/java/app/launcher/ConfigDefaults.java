package app.launcher;

import java.util.List;

/** The flag definitions that VersionCodeProvider reads. */
public final class ConfigDefaults {
    public static final List entries = Constants2.FILES;
}
