/*
 * Groups color-science helpers with collection utilities and small factory hooks. The color side
 * turns CIE lightness into a packed ARGB color and an sRGB channel into a linear value, both on a
 * 0–100 scale set by the shared constants. The array side copies a collection into an array and
 * copes with a collection that grows or shrinks during iteration. As a Supplier it returns the
 * current Registry counter value as an int, newMap hands out a fresh ConcurrentHashMap, and format
 * always returns null.
 */
package app.launcher;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ColorSpaces implements ColorConverter, ColorFormatter, Supplier {
    @Override
    public String format(String typeName, String className) {
        return null;
    }
    @Override
    public Object get() {
        List list = ListHolder.ITEMS;
        return (int) Registry.counter.get().value();
    }
    @Override
    public Object newMap() {
        return new ConcurrentHashMap<Object, Object>();
    }

    public static final float[][] RGB_TO_XYZ = {{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] XYZ_TO_RGB = {{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};
    public static final float[][] LINEAR_RGB_TO_XYZ = {{0.41233894f, 0.35762063f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f}, {0.01932141f, 0.11916382f, 0.9503448f}};
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ColorSpaces SHARED = new ColorSpaces();
    public static final SharedHolder HOLDER = new SharedHolder();
    public static final ColorSpaces DEFAULT = new ColorSpaces();

    public static float lightnessOfMidGray() {
        // Inverts the CIE lightness formula at L* = 50: (66/116)^3 ≈ 0.1842, so the result is
        // about 18.42.
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }
    public static final int labToArgb(float lStar) {
        float x, y, z, fx, fy, fz;
        // The ends are clamped to fixed packed ARGB ints: below 1 gives 0xFF000000 (opaque black)
        // and above 99 gives 0xFFFFFFFF (opaque white).
        if (lStar < 1.0f) {
            return -16777216;
        } else if (lStar > 99.0f) {
            return -1;
        }

        fy = (lStar + 16.f) / 116.f;
        y = (lStar > 8.0f) ? fy * fy * fy : lStar / 903.2963f;
        fz = fy * fy * fy;
        z = (fz > 0.008856452f) ? fz : (fy * 116.f - 16.f) / 903.2963f;
        fx = fy * fy * fy;
        x = (fx > 0.008856452f) ? fx : (fy * 116.f - 16.f) / 903.2963f;

        return ColorUtils.packArgb(x * WHITE_POINT[0], y * WHITE_POINT[1], z * WHITE_POINT[2]);
    }
    public static float srgbChannelToLinear(int channel) {
        float v = (float)channel / 255.0f;
        // Values at or below 0.04045 lie on the linear segment of the sRGB curve, and values above
        // it use the 2.4 power curve. Example: channel 10 gives 0.0392 / 12.92 ≈ 0.003, returned
        // as 0.30; channel 255 returns 100.
        if (!(v > 0.04045f)) {
            v /= 12.92f;
        } else {
            v = (float)Math.pow((v + 0.055f) / 1.055f, 2.4000000953674316);
        }
        return v * 100.0f;
    }

    public static final Object[] toArray(Collection objs) {
        int size = objs.size();
        if (size == 0) {
            return EMPTY_ARRAY;
        }
        Iterator it = objs.iterator();
        if (!it.hasNext()) {
            return EMPTY_ARRAY;
        }
        // The array is sized from size(), but the iterator decides the real count: extra elements
        // grow the array and an early end trims it.
        Object[] result = new Object[size];
        int i = 0;
        while (true) {
            result[i] = it.next();
            if (++i >= result.length) {
                if (!it.hasNext()) {
                    return result;
                }
                // Grows by about half: at 4 elements the new length is (12 + 1) >>> 1 = 6. If i *
                // 3 + 1 overflows, newSize is not larger than i, so the length is pinned at
                // 2147483645, or OutOfMemoryError is thrown once the array is already that large.
                int newSize = (i * 3 + 1) >>> 1;
                if (newSize <= i) {
                    if (i < 2147483645) {
                        newSize = 2147483645;
                    } else {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!it.hasNext()) {
                return Arrays.copyOf(result, i);
            }
        }
    }
    public static final Object[] toTypedArray(Collection objs, Object[] self) {
        // Dereferences the target so that a null array fails at once with NullPointerException.
        self.getClass();
        int size = objs.size();
        int i = 0;
        if (size == 0) {
            // An empty collection writes null into the first slot of a non-empty target, as
            // Collection.toArray(T[]) requires.
            if (self.length > 0) {
                self[0] = null;
                return self;
            }
            return self;
        } else {
            Iterator it = objs.iterator();
            if (!it.hasNext()) {
                if (self.length > 0) {
                    self[0] = null;
                }

                return self;
            }
            // The caller's array is filled in place when it is large enough; otherwise a new array
            // of the same component type is created.
            Object[] result = size <= self.length ? self : (Object[]) Array.newInstance(self.getClass().getComponentType(), size);
            while (true) {
                result[i] = it.next();
                if (++i >= result.length) {
                    if (!it.hasNext()) {
                        return result;
                    }
                    int newSize = (i * 3 + 1) >>> 1;
                    if (newSize <= i) {
                        if (i < 2147483645) {
                            newSize = 2147483645;
                        } else {
                            throw new OutOfMemoryError();
                        }
                    }
                    result = Arrays.copyOf(result, newSize);
                } else if (!it.hasNext()) {
                    // When filling in place, the slot after the last element is set to null so a
                    // caller can tell where the data ends.
                    if (result == self) {
                        self[i] = null;
                        return self;
                    }
                    return Arrays.copyOf(result, i);
                }
            }
        }
    }
}
