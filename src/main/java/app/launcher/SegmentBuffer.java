package app.launcher;

/** The bytes that a DataSink writes; the first commit names no members. */
public final class SegmentBuffer {
}
