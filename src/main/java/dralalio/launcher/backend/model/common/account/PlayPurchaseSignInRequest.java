/*
 * Carries a purchase token, a sku and a device name for a sign-in request, and converts it through
 * kotlinx.serialization. Callers build it directly with the three-argument constructor. The nested
 * $serializer decodes elements into locals, records each one in a bit mask, and calls the
 * mask-checking constructor, which fails unless all three arrived. Encoding writes the same three
 * strings in index order, and the descriptor in the static block defines both the indices and the
 * wire names "pt", "sku" and "dn".
 */
package dralalio.launcher.backend.model.common.account;

import lib.ToStringHelper;
import lib.SerializationErrors;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.Equality;
import lib.HashHelper;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlayPurchaseSignInRequest {
    public static final Companion Companion = new Companion();

    public final String purchaseToken;

    public final String sku;

    public final String deviceName;

    // Used by the serializer; each bit of the mask marks a field that was read.
    public PlayPurchaseSignInRequest(int seenMask, String purchaseToken, String sku, String deviceName) {
        // Requires bits 0 to 2 all set. A mask of 3 (token and sku read, device name missing)
        // gives 3 & 7 = 3, which is not 7, so the missing-field error is raised with this
        // descriptor.
        if (7 != (seenMask & 7)) {
            SerializationErrors.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.deviceName = deviceName;
    }

    /**
     * This constructor checks nothing, so callers must pass non-null strings, because hashCode
     * dereferences all three directly.
     */
    public PlayPurchaseSignInRequest(String purchaseToken, String sku, String deviceName) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlayPurchaseSignInRequest)) {
            return false;
        } else {
            PlayPurchaseSignInRequest request = (PlayPurchaseSignInRequest) other;
            // Compares token, then sku, then device name, returning false at the first difference.
            if (!Equality.areEqual(this.purchaseToken, request.purchaseToken)) {
                return false;
            } else if (!Equality.areEqual(this.sku, request.sku)) {
                return false;
            } else {
                return Equality.areEqual(this.deviceName, request.deviceName);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the strings with multiplier 31 in field order. The device name's hash is added
        // last without a further multiply, so it shifts the result by exactly its own hash.
        int result = this.purchaseToken.hashCode() * 31;
        result = HashHelper.combine(this.sku, result, 31);
        return this.deviceName.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The builder already holds everything up to "deviceName="; the helper receives the last
        // value and the closing parenthesis to finish the text.
        return ToStringHelper.appendAndFinish(new StringBuilder("PlayPurchaseSignInRequest(purchaseToken=")
                .append(this.purchaseToken).append(", sku=").append(this.sku).append(", deviceName="),
                this.deviceName, ')');
    }

    public static final class $serializer implements GeneratedSerializer<PlayPurchaseSignInRequest> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer serves all three elements because every field is a plain
            // string. Their order matches indices 0 to 2.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public PlayPurchaseSignInRequest deserialize(Decoder decoder) {
            CompositeDecoder output = decoder.beginStructure(descriptor);
            output.decodeSequentially();
            boolean done = true;
            int bitMask = 0;
            String purchaseToken = null;
            String sku = null;
            String deviceName = null;

            // Reads until decodeElementIndex returns -1, in whatever order the format yields. A
            // repeated index replaces the earlier value and leaves its bit set.
            while(done) {
                int index = output.decodeElementIndex(descriptor);
                switch (index) {
                    case 0:
                        purchaseToken = output.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        sku = output.decodeStringElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        deviceName = output.decodeStringElement(descriptor, 2);
                        bitMask |= 4;
                        break;
                    case -1:
                        done = false;
                        break;
                    default:
                        // An index outside 0 to 2 aborts decoding rather than being ignored.
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed first; the constructor then rejects the result unless bits
            // 0, 1 and 2 were all recorded.
            output.endStructure(descriptor);
            return new PlayPurchaseSignInRequest(bitMask, purchaseToken, sku, deviceName);
        }

        @Override
        public void serialize(Encoder encoder, PlayPurchaseSignInRequest value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // All three elements are always written, each at the index the descriptor assigned it.
            output.encodeStringElement(serialDesc, 0, value.purchaseToken);
            output.encodeStringElement(serialDesc, 1, value.sku);
            output.encodeStringElement(serialDesc, 2, value.deviceName);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            // INSTANCE must exist before the descriptor, which is constructed around it with an
            // element count of 3.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor elementDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.PlayPurchaseSignInRequest", instance, 3);
            // These names are the keys on the wire, and renaming them breaks data written under
            // the old ones. The false flag makes every element required, matching the full mask
            // check.
            elementDescriptor.addElement("pt", false);
            elementDescriptor.addElement("sku", false);
            elementDescriptor.addElement("dn", false);
            descriptor = elementDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<PlayPurchaseSignInRequest> serializer() {
            // Returns the shared instance set up in the static block.
            return $serializer.INSTANCE;
        }
    }
}
