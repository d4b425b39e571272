/*
 * Decoder base that finds each value by a tag rather than by position: subclasses turn a
 * descriptor element into a tag with getTag and implement the decodeTagged primitives. Element
 * reads go straight from getTag to the matching primitive, while plain decode calls consume the
 * tag on top of tagStack. For a nested serializable element the tag is pushed before the
 * deserializer runs, and elementMarked records whether that run popped it, so the tag is removed
 * exactly once either way.
 */
package app.launcher;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public abstract class TaggedDecoder<Tag> implements Decoder, ElementDecoder {
    /**
     * Tags waiting for a plain decode call; the last entry belongs to the value being decoded now.
     */
    public final ArrayList<Tag> tagStack = new ArrayList<>();
    /**
     * Set by popTag and cleared after each nested element; it tells the element methods whether
     * the nested deserializer already took the pushed tag.
     */
    public boolean elementMarked;

    /**
     * Called by every element method; its String result is cast to Tag, a cast that erasure leaves
     * unchecked at runtime.
     */
    public abstract String getTag(SerialDescriptor serialDescriptor, int i);

    public final Tag popTag() {
        // Removes from the end, so the most recently pushed tag is consumed first.
        Tag remove = this.tagStack.remove(CountOverflow.lastIndex(this.tagStack));
        // This mark is what lets decodeSerializableElement skip its own pop when a primitive read
        // already took the tag.
        this.elementMarked = true;
        return remove;
    }

    public abstract boolean decodeTaggedBoolean(Tag tag);

    public abstract byte decodeTaggedByte(Tag tag);

    public abstract short decodeTaggedShort(Tag tag);

    public abstract int decodeTaggedInt(Tag tag);

    public abstract long decodeTaggedLong(Tag tag);

    public abstract float decodeTaggedFloat(Tag tag);

    public abstract double decodeTaggedDouble(Tag tag);

    public abstract char decodeTaggedChar(Tag tag);

    public abstract int decodeTaggedEnum(Tag tag2, SerialDescriptor serialDescriptor);

    @Override
    public abstract boolean P66Dq17rWFl();

    @Override
    public final void I6UqJqSWUpU() {
    }

    public abstract String decodeTaggedString(Tag tag);

    public abstract Decoder decodeTaggedInline(Tag tag, SerialDescriptor serialDescriptor);

    /**
     * Runs a deserializer against this decoder; decodeSerializableElement calls it only after
     * pushing the element's tag.
     */
    @Override
    public abstract <T> T W2OfDRMYYKGZU4xqIVv2Xdr(Deserializer<? extends T> deserializer);

    @Override
    public final boolean xunBwlF8cmAKIyabeCeNlTsi2() {
        // Every plain read pops exactly one tag, so each call needs one pushed tag before it; two
        // reads in a row consume two tags.
        return decodeTaggedBoolean(popTag());
    }

    @Override
    public final byte decodeByte() {
        return decodeTaggedByte(popTag());
    }

    @Override
    public final short decodeShort() {
        return decodeTaggedShort(popTag());
    }

    @Override
    public final int decodeInt() {
        return decodeTaggedInt(popTag());
    }

    @Override
    public final long decodeLong() {
        return decodeTaggedLong(popTag());
    }

    @Override
    public final float decodeFloat() {
        return decodeTaggedFloat(popTag());
    }

    @Override
    public final double decodeDouble() {
        return decodeTaggedDouble(popTag());
    }

    @Override
    public final char decodeChar() {
        return decodeTaggedChar(popTag());
    }

    @Override
    public final String decodeString() {
        return decodeTaggedString(popTag());
    }

    @Override
    public final int decodeEnum(SerialDescriptor serialDescriptor) {
        // The descriptor is handed to the subclass along with the tag, since the int result
        // depends on that enum's descriptor.
        return decodeTaggedEnum(popTag(), serialDescriptor);
    }

    @Override
    public final Decoder decodeInline(SerialDescriptor serialDescriptor) {
        return decodeTaggedInline(popTag(), serialDescriptor);
    }

    @Override
    public final float decodeFloatElement(SerialDescriptor serialDescriptor, int i) {
        // Element reads never touch tagStack: decodeFloatElement(d, 2) decodes directly under
        // getTag(d, 2).
        return decodeTaggedFloat((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final double decodeDoubleElement(StructDescriptor structDescriptor, int i) {
        return decodeTaggedDouble((Tag) getTag(structDescriptor, i));
    }

    @Override
    public final boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int i) {
        return decodeTaggedBoolean((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final void gqenbDKJkIaITg1cjqnCz() {
        return;
    }

    @Override
    public final String decodeStringElement(SerialDescriptor serialDescriptor, int i) {
        return decodeTaggedString((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final char decodeCharElement(StructDescriptor structDescriptor, int i) {
        return decodeTaggedChar((Tag) getTag(structDescriptor, i));
    }

    @Override
    public final Decoder decodeInlineElement(StructDescriptor structDescriptor, int i) {
        // The tag is computed from the parent descriptor, while the inline decoder receives the
        // element's own descriptor from getElementDescriptor(i).
        return decodeTaggedInline((Tag) getTag(structDescriptor, i), structDescriptor.getElementDescriptor(i));
    }

    @Override
    public final int decodeIntElement(SerialDescriptor serialDescriptor, int i) {
        return decodeTaggedInt((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final long decodeLongElement(SerialDescriptor serialDescriptor, int i) {
        return decodeTaggedLong((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final byte decodeByteElement(StructDescriptor structDescriptor, int i) {
        return decodeTaggedByte((Tag) getTag(structDescriptor, i));
    }

    @Override
    public final short decodeShortElement(StructDescriptor structDescriptor, int i) {
        return decodeTaggedShort((Tag) getTag(structDescriptor, i));
    }

    @Override
    public final Object decodeSerializableElement(SerialDescriptor serialDescriptor, int i, Deserializer deserializer) {
        String tag = getTag(serialDescriptor, i);
        // Pushed so that the nested deserializer's first plain read finds this element's tag.
        this.tagStack.add((Tag) tag);
        Object t = W2OfDRMYYKGZU4xqIVv2Xdr(deserializer);
        // If the deserializer consumed no tag, it is removed here so it does not leak into the
        // next element's reads.
        if (!this.elementMarked) {
            popTag();
        }
        // Cleared so the next element starts unmarked; left set, a later element would skip its
        // pop and leave a stale tag on the stack.
        this.elementMarked = false;
        return t;
    }

    @Override
    public final Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, KSerializer serializer, Object t) {
        String tag = getTag(serialDescriptor, i);
        NullableElementReader reader = new NullableElementReader(this, serializer, t);
        // Pushed after the reader is built but before it is called, so the tag is in place for the
        // nested read.
        this.tagStack.add((Tag) tag);
        Object t2 = reader.call();
        // Same remove-once rule as the non-nullable path above.
        if (!this.elementMarked) {
            popTag();
        }
        this.elementMarked = false;
        return t2;
    }
}
