/*
 * Shared helpers, plus one class that serves several callback interfaces. The static methods wrap
 * a Source in a caching wrapper, turn seen/required bitmasks into a MissingFieldException, round
 * to int while rejecting NaN, and add a half-height blank line to styled text. The instance
 * methods, reached through the INSTANCE_ fields, return an int constant, scale a parsed float and
 * delegate to the Firebase connector registrar.
 */
package app.launcher;

import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class Helpers implements ValueSupplier, ScaledValueParser, MediaProvider {
    public static final Helpers INSTANCE_ONE = new Helpers();
    public static final Helpers INSTANCE_THREE = new Helpers();
    public static final Helpers INSTANCE_TWO = new Helpers();

    /**
     * A source that is already cached comes back as is, so nothing is wrapped twice; otherwise
     * Serializable sources get SerializableCachingSource and all others get CachingSource.
     */
    public static Source wrapForSerialization(Source source) {
            if ((!(source instanceof CachingSource)) && 
                    (!(source instanceof SerializableCachingSource)))
                if ((source instanceof Serializable)) {

                    return new SerializableCachingSource(source);
                } else {

                    return new CachingSource(source);
                }
            else {

                return source;
            }
        }

    @Override
    public Object get() {
        List list = FlagRegistry.FLAGS;
        return (int) Constants2.INSTANCE.get().value();
    }

    @Override
    public Object scale(TokenReader key, float percent) throws ResourceException {
        return JsonValues.readFloat(key) * percent;
    }

    @Override
    public Object create(ComponentLookup input) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(input);
    }
    public static final void throwMissingFields(int seen, int required, SerialDescriptor descriptor) {
        // A bit set in required but not in seen marks a missing element; required 0b111 and seen
        // 0b101 leave 0b010, which reports only element 1.
        int missingField = required & ~seen;
        List names = new ArrayList();
        for (int i = 0; i < 32; i++) {
            if ((missingField & 1) != 0) {
                names.add(descriptor.getElementName(i));
            }
            missingField = missingField >>> 1;
        }
        String serialName = descriptor.getSerialName();
        String str;
        if (names.size() == 1) {
            str = "Field '" + ((String) names.get(0)) + "' is required for type with serial name '" + serialName + "', but it was missing";
        } else {
            str = "Fields " + names + " are required for type with serial name '" + serialName + "', but they were missing";
        }
        throw new MissingFieldException(names, str, null);
    }
    public static final int roundDoubleToInt(double value) {
        // Out-of-range values clamp, so 3e9 gives Integer.MAX_VALUE; in-range values round half
        // up, 2.5 to 3 and -2.5 to -2.
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else if (value > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        } else if (value < -2.147483648E9d) {
            return Integer.MIN_VALUE;
        } else {
            return (int) Math.round(value);
        }
    }

    public static final int roundFloatToInt(float value) {
        // Math.round(float) already saturates at the int bounds but maps NaN to 0, hence the
        // explicit check.
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    public static final void appendLineBreak(SpannableStringBuilder $this$appendLineBreak) {
        $this$appendLineBreak.append('\n');
        // The second newline carries a 0.5 relative size span, which makes the gap half a line
        // tall.
        $this$appendLineBreak.append("\n", new RelativeSizeSpan(0.5f), 0);
    }
}
