package app.launcher;

/** The service that ServiceLookupTwo resolves from Koin; no caller uses a member of it. */
public final class ServiceTwo {
}
