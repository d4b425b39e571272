/*
 * Construction turns each ShadowSpec field into a property, subscribes this binder to it and
 * registers it with the node scope; onAttach marks the shadow dirty and forwards to the outer
 * callback, and apply recomputes only while that flag is set.
 */
package app.launcher;

import android.graphics.Color;

// Binds the drop-shadow properties (color, alpha, angle, distance, radius) to a paint. Every property
// reports its changes to this listener, which marks the shadow as needing an update; apply() then
// recomputes the shadow layer once.

public final class ShadowStyleBinder implements Property.AttachListener {
    public final Property.AttachListener attachCallback;
    public final IntProperty color;
    public final FloatProperty alpha;
    public final FloatProperty angle;
    public final FloatProperty distance;
    public final FloatProperty radius;
    /**
     * Starts true, so the first apply call always sets the shadow layer.
     */
    public boolean needsUpdate = true;

    public ShadowStyleBinder(Property.AttachListener attachCallback, NodeScope nodeScope, ShadowSpec shadow) {
        this.attachCallback = attachCallback;
        Property<Integer, Integer> colorProperty = ((ColorPropertySource) shadow.widget).toColorProperty();
        this.color = (IntProperty) colorProperty;
        colorProperty.addListener(this);
        nodeScope.register(colorProperty);
        Property<Float, Float> alphaProperty = ((FloatPropertySource) shadow.alpha).toProperty();
        this.alpha = (FloatProperty) alphaProperty;
        alphaProperty.addListener(this);
        nodeScope.register(alphaProperty);
        Property<Float, Float> angleProperty = ((FloatPropertySource) shadow.angle).toProperty();
        this.angle = (FloatProperty) angleProperty;
        angleProperty.addListener(this);
        nodeScope.register(angleProperty);
        Property<Float, Float> distanceProperty = ((FloatPropertySource) shadow.distance).toProperty();
        this.distance = (FloatProperty) distanceProperty;
        distanceProperty.addListener(this);
        nodeScope.register(distanceProperty);
        Property<Float, Float> radiusProperty = ((FloatPropertySource) shadow.radius).toProperty();
        this.radius = (FloatProperty) radiusProperty;
        radiusProperty.addListener(this);
        nodeScope.register(radiusProperty);
    }

    @Override
    public final void onAttach() {
        this.needsUpdate = true;
        this.attachCallback.onAttach();
    }

    /**
     * A non-null function has its 0-100 result scaled to 0-255 by AlphaScaleFunction before apply
     * rounds it into the color's alpha; null clears the function.
     */
    public final void applyAlpha(ValueFunction<Float> f) {
        FloatProperty property = this.alpha;
        if (f == null) {
            property.setFunction(null);
        } else {
            property.setFunction(new AlphaScaleFunction(f));
        }
    }

    public final void apply(ShadowPaint shadowPaint) {
        if (!this.needsUpdate) {
            return;
        }
        this.needsUpdate = false;
        // The angle is given in degrees.
        float angleDegrees = ((Float) this.angle.getValue()).floatValue();
        // The constant is pi/180; for example, 90 degrees becomes about 1.5708 radians.
        double radiusRad = angleDegrees * 0.017453292519943295;
        float distanceValue = (Float) this.distance.getValue();
        float dx = (float) Math.sin(radiusRad) * distanceValue;
        // cos(a + pi) equals -cos(a), so with distance 10 an angle of 0 gives dx 0 and dy -10, and
        // an angle of 90 gives dx 10 and dy about 0.
        float dy = (float) Math.cos(radiusRad + 3.141592653589793) * distanceValue;
        int baseColor = (Integer) this.color.getValue();
        // The alpha value is rounded, so 50 percent opacity scaled to 127.5 becomes 128, while the
        // red, green and blue parts come from the base color.
        int shadowColor = Color.argb(Math.round(((Float) this.alpha.getValue()).floatValue()), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
        shadowPaint.setShadowLayer(((Float) this.radius.getValue()).floatValue(), dx, dy, shadowColor);
    }
}
