/*
 * Provides four shared directionality objects: LTR and RTL always answer with their fixed flag.
 * LOCALE_LTR and LOCALE_RTL first run the first-strong detector over the text and fall back to the
 * flag only when it finds no strong character. AbstractDirectionality holds the estimator and
 * turns its 0/1/2 result into a boolean, and the constants are built once in the static
 * initializer.
 */
package app.launcher;

public final class TextDirections {
    public static final ConstantDirectionality LTR;
    public static final ConstantDirectionality RTL;
    public static final ConstantDirectionality LOCALE_LTR;
    public static final ConstantDirectionality LOCALE_RTL;

    public static final class ConstantDirectionality extends AbstractDirectionality {
        public final boolean rtl;
        public ConstantDirectionality(FirstStrongDetector estimator, boolean rtl) {
            super(estimator);
            this.rtl = rtl;
        }
        @Override public final boolean isRtl() {
            return this.rtl;
        }
    }

    public static final class FirstStrongDetector implements DirectionEstimator {
        // Returns 0 for right-to-left, 1 for left-to-right and 2 when no strong character was found.
        @Override public final int estimate(CharSequence str, int start) {
            byte dir;
            // Only characters 0 through start - 1 are scanned, so the start argument acts as the
            // scan length.
            int len = start + 0;
            byte result = (byte) 2;
            // The loop stops at the first strong character; digits and neutral characters leave
            // the result at 2.
            for (int charIndex = 0; charIndex < len && result == (byte) 2; charIndex++) {
                dir = Character.getDirectionality(str.charAt(charIndex));
                // Java directionality codes: 0 is left-to-right, 1 and 2 are right-to-left and
                // Arabic, 14 and 15 are the LRE and LRO embeddings, and 16 and 17 are RLE and RLO.
                // Example: "abc" yields 1 at 'a'.
                if (dir != (byte) 0) {
                    if (dir == (byte) 1 || dir == (byte) 2) {
                        result = (byte) 0;
                    } else if (dir == (byte) 14 || dir == (byte) 15) {
                        result = (byte) 1;
                    } else if (dir == (byte) 16 || dir == (byte) 17) {
                        result = (byte) 0;
                    }
                } else {
                    result = (byte) 1;
                }
            }
            return result;
        }

        public static final FirstStrongDetector INSTANCE = new FirstStrongDetector();
    }

    public interface DirectionEstimator {
        int estimate(CharSequence charSequence, int i);
    }

    public static abstract class AbstractDirectionality implements Directionality {
        public final DirectionEstimator estimator;
        public AbstractDirectionality(FirstStrongDetector estimator) {
            this.estimator = estimator;
        }

        public abstract boolean isRtl();

        public final boolean isRtlAt(CharSequence str, int start) {
            boolean defReturn;
            // Rejects a null text, a negative start or a start past the end; a start equal to the
            // length is allowed.
            if (str == null || start < 0 || str.length() - start < 0) {
                throw new IllegalArgumentException();
            }
            DirectionEstimator detector = this.estimator;
            if (detector == null) {
                return isRtl();
            }
            int rtRtl = detector.estimate(str, start);
            // Example: LOCALE_RTL on "123" finds no strong character and returns its flag, true,
            // while on "abc" it returns false.
            if (rtRtl != 0) {
                defReturn = rtRtl != 1 ? isRtl() : false;
            } else {
                defReturn = true;
            }
            return defReturn;
        }
    }

    static {
        FirstStrongDetector getFirstStrong = FirstStrongDetector.INSTANCE;

        LTR = new ConstantDirectionality(null, false);
        RTL = new ConstantDirectionality(null, true);
        LOCALE_LTR = new ConstantDirectionality(getFirstStrong, false);
        LOCALE_RTL = new ConstantDirectionality(getFirstStrong, true);
    }
}
