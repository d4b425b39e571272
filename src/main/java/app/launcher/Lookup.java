package app.launcher;

import java.util.List;

/** Looks up the addresses of a host name (LauncherCompatImpl uses the system's lookup). */
public interface Lookup {
    List lookup(String hostname);
}
