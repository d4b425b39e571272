/*
 * Reads and writes a country code as a plain string for kotlinx.serialization. Decoding
 * upper-cases the input and validates it, then wraps it in a CountryCode; any
 * IllegalArgumentException along the way becomes a SerializationException. Encoding writes the
 * code field as stored.
 */
package app.launcher;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CountryCodeSerializer implements KSerializer {
    public final PrimitiveDescriptor descriptor = PrimitiveDescriptors.create("CountryCode", PrimitiveKinds.StringKind.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        String decoderString;
        try {
            // Upper-casing with Locale.ROOT comes before validation, so "us" is checked and stored
            // as "US" whatever the device locale is.
            decoderString = decoder.decodeString().toUpperCase(Locale.ROOT);
            CountryCode.validate(decoderString);
        } catch (IllegalArgumentException e) {
            throw new SerializationException("Invalid country code", e);
        }
        return new CountryCode(decoderString);
    }

    @Override
    public final void serialize(Encoder encoder, Object code) {
        encoder.encodeString(((CountryCode) code).code);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
