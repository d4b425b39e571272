/*
 * Records a mutable value, a timestamp and a retry count for one sync target. Only the target is
 * fixed, and it must be non-null.
 */
package app.launcher;

import java.util.Objects;

public final class SyncState {
  public Object value;
  public long timestamp;
  public final SyncTarget state;
  public int retries;
  public SyncState(SyncTarget key) {
    Objects.requireNonNull(key);
    state = key;
  }
}
