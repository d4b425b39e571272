/*
 * Kotlinx serializer for JsonObject that reads and writes it as a map from string keys to JSON
 * elements. In both directions it builds a MapSerializer from the shared string and element
 * serializers. Each direction first passes the decoder or encoder to a JsonHelper check. A nested
 * descriptor reports the JsonObject serial name and delegates element indices, element descriptors
 * and count to a pair built from the key and value descriptors. Annotations, kind and the inline
 * and nullable flags are constant answers.
 */
package app.launcher;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JsonObjectSerializer implements KSerializer {

    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    /**
     * Shared by getDescriptor, so every call returns the same descriptor object.
     */
    public static final JsonObjectDescriptor descriptor = JsonObjectDescriptor.INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Runs before any map data is read.
        JsonHelper.verifyDecoder(decoder);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        // The decoded map is wrapped in a new JsonObject rather than returned directly.
        return new JsonObject((Map) new MapSerializer(stringSerializer, jsonElementSerializer).deserialize(decoder));
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonObject jsonObject = (JsonObject) value;
        // Checked before anything is written, matching the decode path.
        JsonHelper.verifyEncoder(encoder);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        new MapSerializer(stringSerializer, jsonElementSerializer).serialize(encoder, jsonObject);
    }

    /**
     * Reports the JsonObject name in place of the pair's own. Element lookups go to the pair,
     * while names, annotations and flags are fixed here.
     */
    public static final class JsonObjectDescriptor implements SerialDescriptor {

        public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
        public static final String serialName = "kotlinx.serialization.json.JsonObject";

        public final SerialDescriptorPair pair;

        public JsonObjectDescriptor() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
            // Key descriptor first and value descriptor second, in the order MapSerializer uses
            // for keys and values.
            this.pair = new SerialDescriptorPair(StringSerializer.descriptor, jsonElementSerializer.getDescriptor());
        }

        @Override
        public final String getSerialName() {
            return serialName;
        }

        @Override
        public final List<Annotation> getAnnotations() {
            this.pair.getClass();
            // The same empty list is returned for every descriptor.
            return EmptyList.INSTANCE;
        }

        @Override
        public final SerialDescriptor getElementDescriptor(int i) {
            return this.pair.getElementDescriptor(i);
        }

        @Override
        public final List<Annotation> getElementAnnotations(int i) {
            this.pair.getElementAnnotations(i);
            return EmptyList.INSTANCE;
        }

        @Override
        public final int getElementIndex(String name) {
            return this.pair.getElementIndex(name);
        }

        @Override
        public final String getElementName(int i) {
            this.pair.getClass();
            // Element names are the index as text: index 0 gives "0" and index 3 gives "3".
            return String.valueOf(i);
        }

        @Override
        public final int getElementsCount() {
            return this.pair.elementsCount;
        }

        @Override
        public final SerialKind getKind() {
            this.pair.getClass();
            // The kind is fixed here rather than taken from the pair.
            return SerialKinds.ObjectKind.INSTANCE;
        }

        @Override
        public final boolean isElementOptional(int i) {
            this.pair.isElementOptional(i);
            // The pair's answer is discarded; every element is reported as required.
            return false;
        }

        @Override
        public final boolean isInline() {
            this.pair.getClass();
            return false;
        }

        @Override
        public final boolean isNullable() {
            this.pair.getClass();
            return false;
        }
    }

}
