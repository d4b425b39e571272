package app.launcher;

/** The service that ServiceLookupTen resolves from Koin; no caller uses a member of it. */
public final class ServiceTen {
}
