/*
 * Base for color spaces that holds a checked name, a model value and an id, and leaves value
 * ranges, luminance, conversion and packing to subclasses. Equality and toString rely on
 * ColorModels for the model, while hashCode uses the model's own hash.
 */
package easy.launcher

abstract class ColorSpace2 : Any {

    val name: String

    val model: Long

    val id: Int

    /**
     * Rejects an empty name, or an id outside -1..63, with IllegalArgumentException. For example,
     * an id of 64 or -2 never reaches the fields.
     */
    constructor(name: String, model: Long, id: Int) : super() {
        if (name.isEmpty()) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        } else if (id < -1 || id > 63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        } else {
            this.name = name
            this.model = model
            this.id = id
        }
    }

    open fun isWideGamut(): Boolean {
        return false
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun computeLuminance(r: Float, g: Float, b: Float): Float

    abstract fun transformTo(r: Float, g: Float, b: Float, alpha: Float, destination: ColorSpace2): Long

    abstract fun pack(r: Float, g: Float, b: Float): Long

    /**
     * Two spaces are equal only when their runtime classes, ids and names match and
     * ColorModels.areEqual accepts their models. Instances of different subclasses are never
     * equal, even with identical fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null || this.javaClass != other.javaClass) {
            return false
        } else {
            other as ColorSpace2
            if (this.id != other.id) {
                return false
            } else if (this.name != other.name) {
                return false
            } else {
                return ColorModels.areEqual(this.model, other.model)
            }
        }
    }

    override fun hashCode(): Int {
        var result = this.name.hashCode()
        result = 31 * result + this.model.hashCode()
        result = 31 * result + this.id
        return result
    }

    final override fun toString(): String {
        return name + " (id=" + id + ", model=" + ColorModels.describe(model) + ")"
    }
}
