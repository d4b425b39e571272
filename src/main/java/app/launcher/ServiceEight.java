package app.launcher;

/** The service that ServiceLookupEight resolves from Koin; no caller uses a member of it. */
public final class ServiceEight {
}
