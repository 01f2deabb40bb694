/*
 * Named fee adjustment whose equals, hashCode and toString cover all four fields, private
 * description included, so two adjustments match only when every field does.
 */
package app.basket.display

class DisplayBasketAdjustment(
    val name: String,
    val type: FeeType,
    val adjustmentValue: Double,
    private val description: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayBasketAdjustment) return false
        if (name != other.name) return false
        if (type != other.type) return false
        // compareTo orders Doubles totally, so NaN equals NaN and 0.0 differs from -0.0, in step
        // with the hashCode of the value.
        if (adjustmentValue.compareTo(other.adjustmentValue) != 0) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + adjustmentValue.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String =
        "DisplayBasketAdjustment(name=$name, type=$type, adjustmentValue=$adjustmentValue, " +
            "description=$description)"
}
