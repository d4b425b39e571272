package app.launcher;

public interface EventInfo {
	public String getTitle();
	/**
	 * Boxed, so callers must handle null.
	 */
	public Long getEndTime();
	public String getLocation();
	public String getDescription();
	public int getColor();
	public int getId();
	public long getTimestamp();
	public int getStatus();
	public String getOwner();
	public int getCount();
	/**
	 * The only mutator here; all other members are read-only.
	 */
	void setPriority(int priority);
	public String getAccount();
	public String getTimeZoneId();
	/**
	 * The row's flag bits (1 shown on the home screen, 2 pinned, see ShortcutEntity).
	 */
	public int getFlags();
}
