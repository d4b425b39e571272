/*
 * Holds an e-mail address, a list of locales and a flag allowing account creation, and converts it
 * through kotlinx.serialization. The nested $serializer decodes the three elements by index and
 * records each in a bit mask. The mask-checking constructor requires only the first two; the flag
 * is optional on the wire and becomes true when absent. Encoding mirrors that rule by omitting the
 * flag when it holds its default, so an instance with true and no forced defaults writes two
 * elements and reads back as true. The descriptor in the static block fixes indices, names and
 * which element is optional.
 */
package dralalio.launcher.backend.model.common.account;

import lib.LocaleSerializer;
import lib.SerializationErrors;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import lib.ListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.Equality;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VerifyEmailRequest {
    public static final Companion Companion = new Companion();

    public final String email;

    public final List<Locale> languages;

    public final boolean allowAccountCreation;

    // Used by the serializer; each bit of the mask marks a field that was read.
    // A missing allowAccountCreation falls back to true.
    public VerifyEmailRequest(int seenMask, String email, List languages, boolean allowAccountCreation) {
        // Only bits 0 and 1 are required. A mask of 5 (email and flag read, languages missing)
        // gives 5 & 3 = 1, which is not 3, so decoding fails, whereas masks of 3 and 7 pass.
        if (3 != (seenMask & 3)) {
            SerializationErrors.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = email;
        this.languages = languages;
        // Bit 2 decides whether the argument is used. With mask 3 the passed flag (false, from the
        // deserializer's initial value) is ignored and the field becomes true; with mask 7 the
        // decoded value is kept.
        if ((seenMask & 4) == 0) {
            this.allowAccountCreation = true;
        } else {
            this.allowAccountCreation = allowAccountCreation;
        }
    }

    /**
     * This constructor applies no default: the flag must be given explicitly, and hashCode needs
     * email and languages to be non-null.
     */
    public VerifyEmailRequest(String email, List<Locale> languages, boolean allowAccountCreation) {
        this.email = email;
        this.languages = languages;
        this.allowAccountCreation = allowAccountCreation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VerifyEmailRequest)) {
            return false;
        } else {
            VerifyEmailRequest request = (VerifyEmailRequest) other;
            // Compares email, then languages, then the flag, returning false at the first
            // difference.
            if (!Equality.areEqual(this.email, request.email)) {
                return false;
            } else if (!Equality.areEqual(this.languages, request.languages)) {
                return false;
            } else {
                return this.allowAccountCreation == request.allowAccountCreation;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes (email hash * 31 + languages hash) * 31, then adds 1 for true or 0 for false.
        // Two otherwise equal requests therefore differ by exactly 1 when only the flag differs.
        int result = this.email.hashCode() * 31;
        result = (this.languages.hashCode() + result) * 31;
        return result + (this.allowAccountCreation ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "VerifyEmailRequest(email=" + this.email + ", languages=" + this.languages + ", allowAccountCreation=" + this.allowAccountCreation + ")";
    }

    public static final class $serializer implements GeneratedSerializer<VerifyEmailRequest> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 1 uses a list serializer wrapping a locale serializer. deserialize and
            // serialize each build their own equivalent instance instead of reusing this one.
            return new KSerializer[]{StringSerializer.INSTANCE, new ListSerializer<>(new LocaleSerializer()), BooleanSerializer.INSTANCE};
        }

        @Override
        public VerifyEmailRequest deserialize(Decoder decoder) {
            CompositeDecoder output = decoder.beginStructure(descriptor);
            output.decodeSequentially();
            boolean done = true;
            int bitMask = 0;
            String email = null;
            List languages = null;
            // false is only a placeholder. If index 2 never arrives, bit 2 stays clear and the
            // constructor substitutes true.
            boolean allowAccountCreation = false;

            while(done) {
                int index = output.decodeElementIndex(descriptor);
                switch (index) {
                    case 0:
                        email = output.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        // The decode call returns an untyped value, so it is cast to a raw List;
                        // its elements are whatever the locale serializer produces.
                        languages = (List) output.decodeSerializableElement(descriptor, 1, new ListSerializer<>(new LocaleSerializer()), null);
                        bitMask |= 2;
                        break;
                    case 2:
                        allowAccountCreation = output.decodeBooleanElement(descriptor, 2);
                        bitMask |= 4;
                        break;
                    case -1:
                        done = false;
                        break;
                    default:
                        // Indices outside 0 to 2 abort decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before construction; the constructor then checks bits 0 and
            // 1 and resolves the flag's default from bit 2.
            output.endStructure(descriptor);
            return new VerifyEmailRequest(bitMask, email, languages, allowAccountCreation);
        }

        @Override
        public void serialize(Encoder encoder, VerifyEmailRequest value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, value.email);
            // The locale list is always written, even when empty, since it is a required element.
            output.encodeSerializableElement(serialDesc, 1, new ListSerializer<>(new LocaleSerializer()), value.languages);
            // The flag defaults to true, so it is written only when false or when defaults are forced.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || !value.allowAccountCreation) {
                output.encodeBooleanElement(serialDesc, 2, value.allowAccountCreation);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // INSTANCE is assigned first because the descriptor is built around it. The 3 counts
            // all elements, including the optional one.
            PluginGeneratedSerialDescriptor elementDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.VerifyEmailRequest", instance, 3);
            elementDescriptor.addElement("email", false);
            elementDescriptor.addElement("langs", false);
            // The true flag marks "aac" as optional, which lets input without it decode and lets
            // the constructor fill in true. "email" and "langs" stay required, and renaming any of
            // these keys breaks data written under the old names.
            elementDescriptor.addElement("aac", true);
            descriptor = elementDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<VerifyEmailRequest> serializer() {
            // Returns the single serializer instance created in the static block.
            return $serializer.INSTANCE;
        }
    }
}
