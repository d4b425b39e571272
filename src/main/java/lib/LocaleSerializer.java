/*
 * Writes a Locale as a single string, its language tag, and reads it back with
 * Locale.forLanguageTag, under a primitive STRING descriptor named java.util.Locale.
 */
package lib;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A locale as its IETF language tag, such as "en-US".
 */
public final class LocaleSerializer implements KSerializer<Locale> {
    /**
     * One descriptor shared by every instance, since it holds no per-locale state.
     */
    private static final SerialDescriptor DESCRIPTOR =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("java.util.Locale", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Locale value) {
        encoder.encodeString(value.toLanguageTag());
    }

    @Override
    public Locale deserialize(Decoder decoder) {
        // forLanguageTag does not throw on an ill-formed tag; it keeps what it could parse, so a
        // bad stored string decodes to a partial or root locale.
        return Locale.forLanguageTag(decoder.decodeString());
    }
}
