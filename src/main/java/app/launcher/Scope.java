package app.launcher;

/** What InitializableBase components share: how many were made and how many were initialized. */
public final class Scope {
    public int checkCount;
    public int initCount;
}
