/*
 * Immutable log event holding wall-clock and uptime times, an optional event code, a source
 * extension as bytes or JSON text, a timezone offset and network connection info. equals accepts
 * any BaseLogEvent and reads it through its accessors. It compares the byte array by content, and
 * two nulls in the same nullable field count as equal. hashCode and toString cover the same seven
 * fields, so equal events hash alike.
 */
package app.launcher;

import java.util.Arrays;

public final class LogEvent extends BaseLogEvent {
    public final long eventTimeMs;
    /**
     * May be null; equals treats two nulls as equal and hashCode gives null a hash of 0.
     */
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final ConnectionInfo networkConnectionInfo;

    /**
     * All seven values are stored as given, with no null or range checks.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, ConnectionInfo networkConnectionInfo){
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public final Integer getEventCode() {
        return eventCode;
    }

    @Override
    public final long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public final ConnectionInfo getNetworkConnectionInfo() {
        return networkConnectionInfo;
    }

    @Override
    public final byte[] getSourceExtension() {
        return sourceExtension;
    }

    @Override
    public final String getSourceExtensionJsonProto3() {
        return sourceExtensionJsonProto3;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference is equal at once; apart from that, only a BaseLogEvent can be equal, and
        // anything else, null included, gives false.
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseLogEvent) {
            BaseLogEvent other = (BaseLogEvent) obj;
            long otherEventTimeMs = other.getEventTimeMs();
            // Fields are compared in declaration order, and the first mismatch falls through to
            // return false.
            if (this.eventTimeMs == otherEventTimeMs) {
                Integer code = this.eventCode;
                if ((code == null ? other.getEventCode() == null : code.equals(other.getEventCode()))
                        && this.eventUptimeMs == other.getEventUptimeMs()) {
                    // Read the raw array directly when possible to avoid going through the accessor
                    byte[] otherSourceExtension = other instanceof LogEvent ? ((LogEvent) other).sourceExtension
                            : other.getSourceExtension();
                    // Arrays.equals compares byte by byte and counts two null arrays as equal.
                    if (Arrays.equals(this.sourceExtension, otherSourceExtension)) {
                        String json = this.sourceExtensionJsonProto3;
                        if ((json == null ? other.getSourceExtensionJsonProto3() == null
                                : json.equals(other.getSourceExtensionJsonProto3()))
                                && this.timezoneOffsetSeconds == other.getTimezoneOffsetSeconds()) {
                            ConnectionInfo info = this.networkConnectionInfo;
                            if (info == null ? other.getNetworkConnectionInfo() == null
                                    : info.equals(other.getNetworkConnectionInfo())) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimeMs;
        // Each field is xored in and the result multiplied by 1000003, starting from 1000003 as a
        // seed. Each long is first folded to an int by xoring its high and low 32 bits, e.g.
        // 0x100000002 folds to 3.
        int i = (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;
        j = this.eventUptimeMs;
        i = (((i ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String json = this.sourceExtensionJsonProto3;
        int jsonHash;
        // A null JSON string adds 0, which agrees with equals treating two nulls as equal.
        if (json == null) {
            jsonHash = 0;
        } else {
            jsonHash = json.hashCode();
        }
        i = (i ^ jsonHash) * 1000003;
        j = this.timezoneOffsetSeconds;
        i = (((int) (j ^ (j >>> 32))) ^ i) * 1000003;
        ConnectionInfo info = this.networkConnectionInfo;
        // The last field is xored in without a final multiply.
        return i ^ (info == null ? 0 : info.hashCode());
    }

    @Override
    public final String toString() {
        long j = this.eventTimeMs;
        Integer num = this.eventCode;
        long j2 = this.eventUptimeMs;
        // Arrays.toString prints the bytes as a bracketed list, or "null" for a null array.
        String arrays = Arrays.toString(this.sourceExtension);
        String str = this.sourceExtensionJsonProto3;
        long j3 = this.timezoneOffsetSeconds;
        String valueOf = String.valueOf(this.networkConnectionInfo);
        // The size is only an initial capacity; the builder grows if the text turns out longer.
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 157);
        stringBuilder.append("LogEvent{eventTimeMs=");
        stringBuilder.append(j);
        stringBuilder.append(", eventCode=");
        stringBuilder.append(num);
        stringBuilder.append(", eventUptimeMs=");
        stringBuilder.append(j2);
        stringBuilder.append(", sourceExtension=");
        stringBuilder.append(arrays);
        stringBuilder.append(", sourceExtensionJsonProto3=");
        stringBuilder.append(str);
        stringBuilder.append(", timezoneOffsetSeconds=");
        stringBuilder.append(j3);
        stringBuilder.append(", networkConnectionInfo=");
        stringBuilder.append(valueOf);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Each field is a boxed or reference type, so it stays null until it is set.
     */
    public static final class Builder extends BaseLogEvent.Builder {
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public Long timezoneOffsetSeconds;
        public ConnectionInfo networkConnectionInfo;
    }
}
