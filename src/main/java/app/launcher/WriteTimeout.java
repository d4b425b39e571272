package app.launcher;

/** The time limit of a DataSink's writes: okio's Timeout. */
public class WriteTimeout extends okio.Timeout {
}
