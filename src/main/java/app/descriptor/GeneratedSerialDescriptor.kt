/*
 * Describes a serializable type for kotlinx.serialization from a DescriptorHash builder, copying
 * the builder's element names, descriptors, annotations and optional flags into arrays once at
 * construction. Index-based accessors read those arrays directly, and name lookup goes through a
 * name-to-index map built from the same names. Equality compares the serial name, the type
 * parameter descriptors, the element count and each element descriptor's serial name and kind. The
 * hash code is computed once, on first request, from the type parameter descriptors.
 */
package app.descriptor

import app.serialcache.CachedNames
import app.serialcache.elementDescriptors
import app.serialhash.hashCodeImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder

class GeneratedSerialDescriptor(
    override val serialName: String,
    kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorHash,
) : SerialDescriptor, CachedNames {

    override val kind: SerialKind = kind
    override val annotations: List<Annotation> = builder.annotations

    override val elementNameSet: Set<String>

    val elementNames: Array<String>
    val elementDescriptors: Array<SerialDescriptor>
    val elementAnnotations: Array<List<Annotation>>
    val elementOptional: BooleanArray

    private val elementIndices: Map<String, Int>
    private val typeParameterDescriptors: Array<SerialDescriptor>
    private val hashCodeLazy: Lazy<Int>

    init {
        elementNameSet = builder.elementNames.toHashSet()
        elementNames = builder.elementNames.toTypedArray()
        elementDescriptors = elementDescriptors(builder.elementDescriptors)
        elementAnnotations = builder.elementAnnotations.toTypedArray()
        elementOptional = builder.elementOptional.toBooleanArray()
        // If a name repeats, associate keeps the last index, so the names [a, b, a] map a to 2.
        elementIndices = elementNames.withIndex().associate { it.value to it.index }
        typeParameterDescriptors = elementDescriptors(typeParameters)
        // Lazy, so the hash is built on the first hashCode call and reused after that.
        hashCodeLazy = lazy { hashCodeImpl(typeParameterDescriptors) }
    }

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun getElementName(index: Int): String = elementNames[index]

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Element names and annotations are not compared, so two descriptors that differ only there
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }

        return true
    }

    override fun toString(): String = (0 until elementsCount).joinToString(", ", "$serialName(", ")") {
        getElementName(it) + ": " + getElementDescriptor(it).serialName
    }

    override fun getElementIndex(name: String): Int = elementIndices[name] ?: CompositeDecoder.UNKNOWN_NAME
}
