/*
 * Describes a primitive serial value to kotlinx.serialization as a named kind with zero elements,
 * so every element lookup throws instead of answering. The serial name and kind are its only
 * state, both fixed at construction.
 */
package app.launcher

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

/** The descriptor of a primitive value (IntSerializer's): a named kind with no elements. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {
    override val elementsCount: Int get() = 0
    override fun getElementName(index: Int): String = throw IndexOutOfBoundsException("Primitive has no elements")
    /**
     * Lookup by name throws IllegalStateException, not the IndexOutOfBoundsException of the
     * index-based lookups, so code catching only the index exception will not catch this one.
     */
    override fun getElementIndex(name: String): Int = throw IllegalStateException("Primitive has no elements")
    override fun isElementOptional(index: Int): Boolean = throw IndexOutOfBoundsException("Primitive has no elements")
    override fun getElementDescriptor(index: Int): SerialDescriptor = throw IndexOutOfBoundsException("Primitive has no elements")
    override fun getElementAnnotations(index: Int): List<Annotation> = throw IndexOutOfBoundsException("Primitive has no elements")
}
