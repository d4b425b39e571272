/*
 * Holds one search suggestion with a single required phrase, and pairs it with a
 * kotlinx.serialization serializer. Decoding walks the input's element indices and records each
 * property it finds as a bit in a mask. It then passes the mask to the two-argument constructor,
 * which rejects input without a phrase. Encoding writes phrase as element 0, and equality, hash
 * and string form depend on phrase alone.
 */
package dralalio.launcher.search.web_suggestions;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.Equality;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.ItemsAction;
import app.launcher.MessageBuilder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DuckDuckGoSuggestionDto {
    public static final Companion Companion = new Companion();
    public final String phrase;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DuckDuckGoSuggestionDto)) {
            return false;
        }
        DuckDuckGoSuggestionDto other = (DuckDuckGoSuggestionDto) o;
        if (!Equality.areEqual(this.phrase, other.phrase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phrase.hashCode();
    }

    @Override
    public final String toString() {
        return MessageBuilder.concat(new StringBuilder("DuckDuckGoSuggestionDto(phrase="), this.phrase, ")");
    }

    // Each set bit in seen1 marks a property that was present in the input.
    public DuckDuckGoSuggestionDto(int seen1, String phrase) {
        // Bit 0 stands for phrase. With seen1 = 0 the phrase never appeared, so the constructor
        // throws a MissingFieldException built from the descriptor rather than leave the final
        // field unset.
        if (1 == (seen1 & 1)) {
            this.phrase = phrase;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DuckDuckGoSuggestionDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is the class's full name, and exactly one element is declared; its
            // index, 0, is the one serialize and deserialize use.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestionDto", INSTANCE, 1);
            // false marks phrase as not optional, matching the constructor's rule that bit 0 must
            // be set.
            pluginGeneratedSerialDescriptor.addElement("phrase", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry per descriptor element, in index order; phrase is a plain string.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return ItemsAction.EMPTY;
        }

        @Override
        public void serialize(Encoder encoder, DuckDuckGoSuggestionDto value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, value.phrase);
            output.endStructure(serialDescriptor);
        }

        @Override
        public DuckDuckGoSuggestionDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // The result of decodeSequentially is not used, so decoding always goes through the
            // index loop below.
            input.decodeSequentially();
            int reading = 1;
            String phrase = null;
            int seen = 0;
            while (reading != 0) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Index 0 is phrase, and any
                // other index names an element the descriptor lacks.
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // If phrase appears twice, the later value replaces the earlier one and the
                    // same bit is set again.
                    phrase = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(serialDescriptor);
            // An input with no elements arrives here with seen = 0 and phrase null, so the
            // constructor throws.
            return new DuckDuckGoSuggestionDto(seen, phrase);
        }
    }

    public static final class Companion {
        /**
         * Returns the one shared serializer instance for callers to hand to a format.
         */
        public final KSerializer<DuckDuckGoSuggestionDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
