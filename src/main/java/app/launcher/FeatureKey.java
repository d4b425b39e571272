/*
 * Immutable value pairing a service key with a telemetry feature, usable as a map or set key
 * because equals and hashCode both depend on exactly these two fields.
 */
package app.launcher;

import java.util.Arrays;

public final class FeatureKey {

    public final TelemetryFeature feature;
    public final ServiceKey key;

    public FeatureKey(ServiceKey key, TelemetryFeature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || !(other instanceof FeatureKey)) {
            return false;
        }
        FeatureKey featureKey = (FeatureKey) other;
        return ObjectHelpers.equal(this.key, featureKey.key) && ObjectHelpers.equal(this.feature, featureKey.feature);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so two equal keys always produce the
        // same hash.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        // The text form names both fields, which helps tell keys apart in logs.
        ObjectHelpers.Description ToStringBuilder = new ObjectHelpers.Description(this);
        ToStringBuilder.add("key", this.key);
        ToStringBuilder.add("feature", this.feature);
        return ToStringBuilder.toString();
    }
}
