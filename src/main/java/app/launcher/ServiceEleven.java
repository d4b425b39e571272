package app.launcher;

/** The service that ServiceLookupEleven resolves from Koin; no caller uses a member of it. */
public final class ServiceEleven {
}
