/*
 * Parses decimal strings into a Long or an Integer. Instead of throwing, it returns null for empty
 * input, a bare sign, a non-digit character or a value out of range; throwInvalidNumber is the
 * throwing counterpart. Both parsers build the value as a negative number, so the most negative
 * value fits. They negate the result at the end unless a leading '-' was seen.
 */
package app.launcher;

public class NumberParsing extends StringFunctions {
    public static final void throwInvalidNumber(String str) {
        throw new NumberFormatException(StringConcat.concat("Invalid number format: '", str, '\''));
    }

    public static final Long parseLongOrNull(String str) {
        AppUtils.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        boolean isNegative = false;
        char c = str.charAt(0);
        long j = 0;
        // Lower bound for the negative accumulator: -Long.MAX_VALUE for positive input, replaced
        // by Long.MIN_VALUE when there is a leading '-'.
        long j2 = -9223372036854775807L;
        int i = 0;
        // If the first character compares at or above 48 ('0'), no sign is consumed. Letters also
        // take this path, and Character.digit rejects them later.
        if (Equality.compare(c, 48) >= 0) {
            i = 0;
        } else if (length == 1) {
            return null;
        } else {
            if (c == '-') {
                isNegative = true;
                j2 = Long.MIN_VALUE;
                i = 1;
            } else if (c != '+') {
                return null;
            } else {
                i = 1;
            }
        }
        long j3 = j2;
        long j5 = -256204778801521550L;
        while (i < length) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // Once the accumulator drops below the preset threshold, the threshold is recomputed
            // once as bound/10. If the accumulator is still below it, multiplying by 10 would pass
            // the bound.
            if (j < j5) {
                if (j5 != -256204778801521550L) {
                    return null;
                }
                j5 = j3 / ((long) 10);
                if (j < j5) {
                    return null;
                }
            }
            long j6 = j * ((long) 10);
            long j7 = (long) digit;
            // Rejects the step if subtracting the digit would go past the bound. For example, with
            // "-12" the accumulator goes from 0 to -1, then to -10-2 = -12, which is returned as
            // is because the sign was '-'.
            if (j6 < j3 + j7) {
                return null;
            }
            j = j6 - j7;
            i++;
        }
        if (isNegative) {
            return Long.valueOf(j);
        }
        return Long.valueOf(-j);
    }

    public static final Integer parseIntOrNull(String str) {
        AppUtils.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        boolean isNegative = false;
        char c = str.charAt(0);
        int i = Integer.MIN_VALUE;
        int i2 = 0;
        if (Equality.compare(c, 48) >= 0) {
            i = -2147483647;
            i2 = 0;
        } else if (length == 1) {
            return null;
        } else {
            if (c == '-') {
                isNegative = true;
                i2 = 1;
            } else if (c != '+') {
                return null;
            } else {
                i = -2147483647;
                i2 = 1;
            }
        }
        int i3 = -59652323;
        int i4 = i2;
        int i5 = 0;
        while (i4 < length) {
            int digit = Character.digit((int) str.charAt(i4), 10);
            if (digit < 0) {
                return null;
            }
            if (i5 < i3) {
                if (i3 != -59652323) {
                    return null;
                }
                i3 = i / 10;
                if (i5 < i3) {
                    return null;
                }
            }
            int i6 = i5 * 10;
            if (i6 < i + digit) {
                return null;
            }
            i5 = i6 - digit;
            i4++;
        }
        if (isNegative) {
            return Integer.valueOf(i5);
        }
        return Integer.valueOf(-i5);
    }
}
