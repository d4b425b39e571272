/*
 * Pairs float keys with int values and rebuilds the table for new keys. Each new key takes the
 * exact value on a hit, clamps to the first or last value outside the range, and otherwise mixes
 * its two neighbours through blendColors.
 */
package app.launcher;

import java.util.Arrays;

public final class LookupTable {
    public final float[] keys;
    public final int[] values;

    public LookupTable(float[] keys, int[] values) {
        this.keys = keys;
        this.values = values;
    }

    public final LookupTable resample(float[] newKeys) {
        int[] newValues = new int[newKeys.length];
        for (int i = 0; i < newKeys.length; i++) {
            // Keys must be sorted ascending; a miss returns minus the insertion point minus one.
            int result = Arrays.binarySearch(this.keys, newKeys[i]);
            if (result >= 0) {
                newValues[i] = values[result];
            } else {
                int insertionPoint = -(result + 1);
                if (insertionPoint == 0) {
                    newValues[i] = values[0];
                } else if (insertionPoint == values.length) {
                    newValues[i] = values[values.length - 1];
                } else {
                    // Interpolate between the two neighbouring keys
                    int index1 = insertionPoint - 1;
                    int index0 = insertionPoint;
                    float key0 = keys[index0];
                    float key1 = keys[index1];
                    float sample = newKeys[i];
                    // Example: keys 0 and 10 with sample 2.5 give insertion point 1, so v is 0.25.
                    float v = (sample - key1) / (key0 - key1);
                    newValues[i] = CalendarUtilsKt.blendColors(v, values[index1], values[index0]);
                }
            }
        }
        return new LookupTable(newKeys, newValues);
    }
}
