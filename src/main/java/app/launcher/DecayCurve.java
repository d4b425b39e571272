package app.launcher;

/**
 * A curve that starts at a fling's velocity and slows to rest over a distance: the fraction is
 * s * t + (1 - s) * t * t, where s, the start slope, is the velocity over the distance, scaled and
 * kept within [minimum, maximum] and [0, 2] so the fraction never turns back.
 */
public final class DecayCurve extends CurveInterpolator {
    public float startValue;
    public boolean decreasing;
    public float distance;
    public float slope = 1f;
    public float lastFraction;

    public void configure(float velocity, float distance, float minimum, float maximum, float scale) {
        this.distance = distance;
        float slope = distance == 0f ? maximum : velocity * scale / distance;
        slope = Math.max(minimum, Math.min(maximum, slope));
        this.slope = Math.max(0f, Math.min(2f, slope));
        this.lastFraction = 0f;
    }

    @Override
    public float getInterpolation(float t) {
        lastFraction = slope * t + (1f - slope) * t * t;
        return lastFraction;
    }

    @Override
    public float currentValue() {
        float moved = distance * lastFraction;
        return decreasing ? startValue - moved : startValue + moved;
    }
}
