/*
 * Abstract data source that checks whether it supports a request, fetches a result and releases
 * it.
 */
package app.launcher;

public abstract class DataSourceBase {
    public abstract boolean isSupported(SourceRequest requestParams);

    public abstract SourceResult fetch(Object requestParams);

    public abstract void release(Object requestParams);
}
