package app.launcher;

/** What hosted components run in (HostedComponent). */
public interface ComponentHost {
}
