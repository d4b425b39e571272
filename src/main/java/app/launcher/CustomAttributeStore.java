/*
 * Keeps a map of text attributes limited to 64 keys, trimming keys and values and cutting them to
 * maxLength before storing. putAttributes merges a caller's map while holding the object's lock.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CustomAttributeStore {
    public final HashMap attributes = new HashMap();
    public final int maxAttributes = 64;
    public final int maxLength;

    public CustomAttributeStore(int maxAttributeLength) {
        this.maxLength = maxAttributeLength;
    }

    /**
     * Trims whitespace first, then cuts to maxLength; with maxLength 5, "  abcdefg " becomes
     * "abcde".
     */
    public static String trimToLength(String s, int maxLength) {
        String trimmedString = s.trim();
        if (trimmedString.length() > maxLength) {
            trimmedString = trimmedString.substring(0, maxLength);
        }
        return trimmedString;
    }

    public final synchronized void putAttributes(Map<String, String> attributeMap) {
        Iterator iterator = attributeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry currentEntry = (Map.Entry) iterator.next();
            String attributeKey = (String) currentEntry.getKey();
            // The exception is thrown partway through the loop, so entries already stored from the
            // same map stay in place.
            if (attributeKey == null) throw new IllegalArgumentException("Custom attribute key must not be null.");
            // Keys that differ only beyond maxLength or in surrounding whitespace collapse to one
            // key, and the later entry in iteration order wins.
            String attributeKeyLimited = CustomAttributeStore.trimToLength(attributeKey, maxLength);
            // Once full, only existing keys may be updated; new keys are dropped.
            if (attributes.size() >= this.maxAttributes && !attributes.containsKey(attributeKeyLimited)) {
                continue;
            }
            String attributeValue = (String) currentEntry.getValue();
            // A null value is stored as an empty string.
            attributes.put(attributeKeyLimited, attributeValue != null ? trimToLength(attributeValue, maxLength) : "");
        }
    }


}
