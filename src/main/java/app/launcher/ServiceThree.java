package app.launcher;

/** The service that ServiceLookupThree resolves from Koin; no caller uses a member of it. */
public final class ServiceThree {
}
