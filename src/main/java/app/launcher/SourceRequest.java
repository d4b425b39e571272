package app.launcher;

/** A request that a DataSourceBase checks support for; the first commit names no members. */
public class SourceRequest {
}
