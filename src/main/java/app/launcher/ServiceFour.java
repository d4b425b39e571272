package app.launcher;

/** The service that ServiceLookupFour resolves from Koin; no caller uses a member of it. */
public final class ServiceFour {
}
