/*
 * Declares a contract for registering listeners by origin, logging named events with Bundle
 * parameters, and setting, clearing and listing records per origin, plus a plain mutable holder
 * for one record.
 */
package app.launcher;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

public interface EventBridge {
    ListenerHandle registerListener(String origin, EventBridgeListener listener);

    void clearRecord(String name);

    Map<String, Object> getProperties(boolean includeAll);

    void logEvent(String origin, String name, Bundle params);

    void setRecord(EventRecord record);

    int getMaxRecords(String origin);

    ArrayList getRecords(String origin);

    /**
     * Every field is public and mutable and starts at its default, so callers fill in a record
     * after the no-argument constructor.
     */
    final class EventRecord {
        public String category;
        public String packageName;
        public String label;
        public String action;
        public long timestamp;
        public Object value;
        public boolean enabled;
        public String type;
        public Bundle extras;
        public Bundle params;
        public Bundle metadata;
        public String sessionId;
        public long startTime;
        public long endTime;
        public long durationMillis;

        public EventRecord() {
        }
    }

    interface Marker {
    }
}
