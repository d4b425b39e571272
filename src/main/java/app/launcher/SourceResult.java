package app.launcher;

/** What a DataSourceBase fetches; the first commit names no members. */
public class SourceResult {
}
