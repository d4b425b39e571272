/*
 * Holds one session record (a session id, a device name and a last-active timestamp) and converts
 * it to and from kotlinx.serialization formats. The nested $serializer reads elements by index
 * into locals, records each arrival as a bit in a mask, and passes that mask to the constructor,
 * which rejects the record unless all three were present. The descriptor built in the static block
 * fixes the wire names and the indices that both deserialize and serialize rely on, so all three
 * must stay in step. The Companion hands out the single serializer instance.
 */
package dralalio.launcher.backend.model.common.account;

import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.Helpers;
import app.launcher.Equality;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import lib.HashHelper;
import lib.SerializationErrors;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LauncherSessionInfo {
    public static final Companion Companion = new Companion();

    public final String sessionId;

    public final String deviceName;

    public final long lastActiveTime;

    // Used by the serializer; each bit of the mask marks a field that was read.
    public LauncherSessionInfo(int seenMask, String sessionId, String deviceName, long lastActiveTime) {
        // Mask 7 covers bits 0, 1 and 2, one per field. For example, a mask of 5 (session id and
        // timestamp read, device name absent) gives 5 & 7 = 5, which is not 7, so a missing-field
        // error naming this descriptor is raised.
        if (7 != (seenMask & 7)) {
            SerializationErrors.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionId = sessionId;
        this.deviceName = deviceName;
        this.lastActiveTime = lastActiveTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LauncherSessionInfo)) {
            return false;
        } else {
            LauncherSessionInfo info = (LauncherSessionInfo) other;
            // Fields are compared in declaration order and the first mismatch returns false. The
            // timestamp is compared as a primitive long.
            if (!Equality.areEqual(this.sessionId, info.sessionId)) {
                return false;
            } else if (!Equality.areEqual(this.deviceName, info.deviceName)) {
                return false;
            } else {
                return this.lastActiveTime == info.lastActiveTime;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds each field in with multiplier 31 in the same order equals compares them. The
        // session id is dereferenced directly, so it must be non-null here.
        int result = this.sessionId.hashCode() * 31;
        result = HashHelper.combine(this.deviceName, result, 31);
        long time = this.lastActiveTime;
        // Reduces the 64-bit timestamp to 32 bits by XORing its high and low halves, as
        // Long.hashCode does. For time = 4294967297 (2^32 + 1) the high half is 1, so the XOR
        // gives 2^32 and the int cast contributes 0.
        return result + (int) (time ^ time >>> 32);
    }

    @Override
    public final String toString() {
        return "LauncherSessionInfo(sessionId=" + this.sessionId + ", deviceName=" + this.deviceName + ", lastActiveTime=" + this.lastActiveTime + ")";
    }

    public static final class $serializer implements GeneratedSerializer<LauncherSessionInfo> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order of serializers must match element indices 0 to 2 in the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public LauncherSessionInfo deserialize(Decoder decoder) {
            CompositeDecoder output = decoder.beginStructure(descriptor);
            output.decodeSequentially();
            boolean done = true;
            int bitMask = 0;
            String sessionId = null;
            String deviceName = null;
            long lastActiveTime = 0L;

            // Loops until decodeElementIndex returns -1, the end-of-structure marker. Elements may
            // arrive in any order, and a repeated index overwrites the earlier value while its bit
            // stays set.
            while(done) {
                int index = output.decodeElementIndex(descriptor);
                switch (index) {
                    case 0:
                        sessionId = output.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        deviceName = output.decodeStringElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        lastActiveTime = output.decodeLongElement(descriptor, 2);
                        bitMask |= 4;
                        break;
                    case -1:
                        done = false;
                        break;
                    default:
                        // Any index outside 0 to 2 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the object is built; the constructor then enforces
            // that all three bits are set.
            output.endStructure(descriptor);
            return new LauncherSessionInfo(bitMask, sessionId, deviceName, lastActiveTime);
        }

        @Override
        public void serialize(Encoder encoder, LauncherSessionInfo value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Indices 0, 1 and 2 here must match the order of the addElement calls in the static
            // block.
            output.encodeStringElement(serialDesc, 0, value.sessionId);
            output.encodeStringElement(serialDesc, 1, value.deviceName);
            output.encodeLongElement(serialDesc, 2, value.lastActiveTime);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return Helpers.EMPTY_SERIALIZER_ARRAY;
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
            // INSTANCE is assigned first because the descriptor is built around this same
            // instance. The 3 is the element count.
            PluginGeneratedSerialDescriptor elementDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.LauncherSessionInfo", instance, 3);
            // "id", "dn" and "ts" are the keys used on the wire, so renaming them stops existing
            // data from being read. The false flag marks each element as required.
            elementDescriptor.addElement("id", false);
            elementDescriptor.addElement("dn", false);
            elementDescriptor.addElement("ts", false);
            descriptor = elementDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<LauncherSessionInfo> serializer() {
            // Always returns the one shared instance created in the static block.
            return $serializer.INSTANCE;
        }
    }
}
