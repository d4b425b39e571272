package app.launcher

/*
 * Markers that the first commit's value classes carry (NamedValue, NonZeroPositiveValue, ValueAttribute,
 * MutableValue). Written from those classes: nothing reads the markers and no caller uses a member of the
 * base types, so they have none.
 */

/** The serialized field name of a value class. */
annotation class FieldName(val name: String)

/** A value's name and range: whether it may be negative or zero. */
annotation class ValueRange(val name: String, val nonNegative: Boolean = false, val nonZero: Boolean = false)

/** A value attribute's name and whether it may be zero. */
annotation class AttributeInfo(val name: String, val nonZero: Boolean = false)

/** The base of a named value class. */
abstract class ValueBase

/** The base of a value constraint class. */
abstract class ConstraintBase

/** The base of a value attribute class. */
abstract class BaseAttribute

/** Something that holds a value. */
interface ValueContainer

/** Something whose value of type [T] can be read. */
interface ValueReader<T>

/** A value constraint's name and whether the value may be zero (NonZeroValue). */
annotation class Constraint(val name: String, val nonZero: Boolean = false)

/** A constraint class's field name and whether that field may be zero (NonZeroValueConstraint). */
annotation class ConstraintSpec(val name: String, val nonZero: Boolean = false)

/** The label name of a value holder (ValueHolder). */
annotation class Label(val name: String)

/** The base of a value holder: the value it holds, null until one is set. */
abstract class HolderBase<T> {
    var value: T? = null
}
