/*
 * Keeps one log sink for the current user. It starts on the shared no-op sink. setUserId closes
 * the current sink and then opens a file log named userlog in that user's storage, or stays on the
 * no-op sink when the id is null.
 */
package app.launcher;

import java.io.File;

public final class UserLogger {
    public final AppStorage storage;
    public LogSink log;

	public UserLogger(AppStorage storage) {
		super();
		this.storage = storage;
		this.log = NO_OP_LOG;
	}

	public UserLogger(AppStorage storage, String userId) {
		this(storage);
		setUserId(userId);
	}

    public final void setUserId(String userId) {
        this.log.close();
		// Resetting before the lookup means that if getFile or the FileLog constructor throws, the
		// logger holds the no-op sink rather than a closed one.
		this.log = NO_OP_LOG;
        
		if (userId == null) {
            return;
        }

		File file = storage.getFile(userId, "userlog");
		this.log = new FileLog(file);
    }

	/**
	 * Drops every message and reports null contents. Its close does nothing, so the shared
	 * instance can be closed repeatedly.
	 */
	public static final class NoOpLog implements LogSink {
       
		@Override
		public final void log(String message, long timestamp) {}

		@Override
		public final String getContents() {
            return null;
        }

		@Override
		public final void close() {}

	}

	public static final NoOpLog NO_OP_LOG = new NoOpLog();

}
