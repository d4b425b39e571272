package app.launcher;

/** A drop shadow as a layout spec gives it: its colour (widget), alpha (0-255), angle (degrees), distance and radius. */
public final class ShadowSpec {
    public final ColorPropertySource widget;
    public final FloatPropertySource alpha;
    public final FloatPropertySource angle;
    public final FloatPropertySource distance;
    public final FloatPropertySource radius;

    public ShadowSpec(ColorPropertySource widget, FloatPropertySource alpha, FloatPropertySource angle, FloatPropertySource distance, FloatPropertySource radius) {
        this.widget = widget;
        this.alpha = alpha;
        this.angle = angle;
        this.distance = distance;
        this.radius = radius;
    }
}
