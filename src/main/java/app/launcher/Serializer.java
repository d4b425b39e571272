package app.launcher;

/** The serializer that an AppDatabase is made with (Scheduler.create); the callers only name the type. */
public final class Serializer {
}
