/*
 * Wraps an ItemIgnoreBinding with no view logic of its own; its equality, hash and string form all
 * depend only on that binding.
 */
package viewholder

import app.ui.binding.ItemIgnoreBinding

public class IgnoreViewHolder(
  private val binding: ItemIgnoreBinding
) : DynamicServiceFeeMapper(binding.root) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IgnoreViewHolder) return false
    if (binding != other.binding) return false
    return true
  }

  public override fun hashCode(): Int {
    return binding.hashCode()
  }

  public override fun toString(): String {
    return "IgnoreViewHolder(binding=$binding)"
  }
}
