package app.launcher;

/** The service that ServiceLookupFive resolves from Koin; no caller uses a member of it. */
public final class ServiceFive {
}
