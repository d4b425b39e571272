/*
 * Supports k-means clustering: distance adds up a per-dimension term from DistanceMath.accumulate,
 * and Mean pairs a centroid with the points assigned to it.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public final class KMeansHelper {
    public final Random random;
    public final float tolerance;

    public KMeansHelper(Random random) {
        this.random = random;
        // Tolerance is fixed at zero by this constructor.
        this.tolerance = 0.0F;
    }

    /**
     * Only a's length is iterated, so b must be at least that long; extra entries in b are
     * ignored.
     */
    public static float distance(float[] a, float[] b) {
        int length = a.length;
        float sum = 0.0F;

        for (int i = 0; i < length; i++) {
            float first = a[i];
            float second = b[i];
            sum = DistanceMath.accumulate(first, second, first - second, sum);
        }

        return sum;
    }

    public static final class Mean {
        public float[] centroid;
        public final ArrayList<float[]> points = new ArrayList<>();

        public Mean(int dimensions) {
            this.centroid = new float[dimensions];
        }

        @Override
        public String toString() {
            return "Mean(centroid: " + Arrays.toString(this.centroid) + ", size: " + this.points.size() + ")";
        }
    }
}
