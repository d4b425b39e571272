/*
 * Groups a weather report into the current reading plus minutely, hourly and daily lists, and
 * converts it to and from a structured format through the nested $serializer. Decoding reads the
 * four elements in any order and records each one read as a bit in a mask: 1 for current, 2 for
 * minutely, 4 for hourly and 8 for daily. That mask goes to the constructor, which requires the
 * current reading and turns each absent list into an empty list. Encoding always writes the
 * current reading and writes a list only when it differs from the empty list or the format asks
 * for defaults.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import app.launcher.Equality;
import kotlinx.serialization.internal.GeneratedSerializer;
import support.ListSerializer;
import support.SerializationExceptions;
import support.SerializerArrays;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WeatherForecast {
    public static final Companion Companion = new Companion();

    public final CurrentWeatherDataPoint current;
    public final List<MinutelyWeatherDataPoint> minutely;
    public final List<HourlyWeatherDataPoint> hourly;
    public final List<DailyWeatherDataPoint> daily;

    /**
     * Takes the mask of elements read; for example mask 9 (bits 1 and 8) keeps current and daily
     * and gives empty minutely and hourly lists, while mask 8 lacks bit 1 and throws a
     * missing-field error.
     */
    public WeatherForecast(int note, CurrentWeatherDataPoint current, List minutely, List hourly, List daily) {
        super();
        if ((note & 1) == 0) {
            SerializationExceptions.throwMissingFieldException(note, 1, $serializer.INSTANCE.getDescriptor());
            // The helper throws; this statement only closes the path for the final fields.
            throw null;
        } else {
            this.current = current;
        }
        if ((note & 2) == 0) {
            // EmptyList.INSTANCE is the same value serialize compares against, so a list omitted
            // on output comes back here as that empty list.
            this.minutely = EmptyList.INSTANCE;
        } else {
            this.minutely = minutely;
        }
        if ((note & 4) == 0) {
            this.hourly = EmptyList.INSTANCE;
        } else {
            this.hourly = hourly;
        }
        if ((note & 8) == 0) {
            this.daily = EmptyList.INSTANCE;
        } else {
            this.daily = daily;
        }
    }

    public static final class Companion {
        public final KSerializer<WeatherForecast> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<WeatherForecast> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in descriptor order; each list element is wrapped in a
            // ListSerializer of its own data point type.
            return new KSerializer[] {CurrentWeatherDataPoint.Companion.serializer(), new ListSerializer<>(MinutelyWeatherDataPoint.Companion.serializer()), new ListSerializer<>(HourlyWeatherDataPoint.Companion.serializer()), new ListSerializer<>(DailyWeatherDataPoint.Companion.serializer())};
        }

        @Override
        public WeatherForecast deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            CurrentWeatherDataPoint current = null;
            List minutely = null;
            List hourly = null;
            List daily = null;
            boolean reading = true;
            int seenMask = 0;
            // The loop runs until decodeElementIndex returns -1; indexes 0 to 3 each fill one
            // element, and any other index throws UnknownFieldException.
            while (reading) {
                int elementIndex = input.decodeElementIndex(descriptor);
                if (elementIndex == -1) {
                    reading = false;
                } else {
                    if (elementIndex != 0) {
                        if (elementIndex == 1) {
                            // A repeated element simply overwrites the variable, since null is
                            // passed as the previous value.
                            minutely = input.decodeSerializableElement(descriptor, 1, new ListSerializer<>(MinutelyWeatherDataPoint.Companion.serializer()), null);
                            seenMask |= 2;
                        } else if (elementIndex == 2) {
                            hourly = input.decodeSerializableElement(descriptor, 2, new ListSerializer<>(HourlyWeatherDataPoint.Companion.serializer()), null);
                            seenMask |= 4;
                        } else if (elementIndex == 3) {
                            daily = input.decodeSerializableElement(descriptor, 3, new ListSerializer<>(DailyWeatherDataPoint.Companion.serializer()), null);
                            seenMask |= 8;
                        } else {
                            throw new UnknownFieldException(elementIndex);
                        }
                    } else {
                        current = input.decodeSerializableElement(descriptor, 0, CurrentWeatherDataPoint.Companion.serializer(), null);
                        seenMask |= 1;
                    }
                }
            }
            input.endStructure(descriptor);
            // Unread lists are still null here; the constructor swaps them for empty lists
            // according to seenMask.
            return new WeatherForecast(seenMask, current, minutely, hourly, daily);
        }

        @Override
        public void serialize(Encoder encoder, WeatherForecast value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            WeatherForecast.Companion companion = WeatherForecast.Companion;
            // current has no default, so it is written on every call.
            output.encodeSerializableElement(descriptor, 0, CurrentWeatherDataPoint.Companion.serializer(), value.current);
            // Each list is skipped when Equality.isEqual reports it equal to EmptyList.INSTANCE,
            // unless the format asks to encode defaults; decoding then restores the empty list.
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Equality.isEqual(value.minutely, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 1, new ListSerializer<>(MinutelyWeatherDataPoint.Companion.serializer()), value.minutely);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Equality.isEqual(value.hourly, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 2, new ListSerializer<>(HourlyWeatherDataPoint.Companion.serializer()), value.hourly);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Equality.isEqual(value.daily, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 3, new ListSerializer<>(DailyWeatherDataPoint.Companion.serializer()), value.daily);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerArrays.EMPTY_SERIALIZERS;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.WeatherForecast", INSTANCE, 4);
            // Only current is marked required with false; the three lists are optional, matching
            // bits 2, 4 and 8, which the constructor treats as defaults.
            serialDesc.addElement("current", false);
            serialDesc.addElement("minutely", true);
            serialDesc.addElement("hourly", true);
            serialDesc.addElement("daily", true);
            descriptor = serialDesc;
        }
    }
}
