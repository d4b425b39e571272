/*
 * Contract for writing a value of type T to an Encoder, described by its SerialDescriptor.
 */
package app.launcher;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface ValueSerializer<T>
{
    SerialDescriptor getDescriptor();

    void serialize(final Encoder p0, final T p1);
}
