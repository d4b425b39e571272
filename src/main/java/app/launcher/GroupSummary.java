package app.launcher;

/** A notification's render data as a group's summary (NotificationGroupEntry; RecordDigest is one). */
public interface GroupSummary {
}
