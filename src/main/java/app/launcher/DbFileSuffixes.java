package app.launcher;

/** The companion files that SQLite keeps beside a database file (Scheduler.migrateWorkDatabase moves them along). */
public final class DbFileSuffixes {
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};

    private DbFileSuffixes() {
    }
}
