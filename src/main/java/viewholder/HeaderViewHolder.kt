/*
 * Implements HeaderView by filling and toggling the views of a menu landing header layout, where
 * each show call makes its views VISIBLE and sets their content and each hide call sets them GONE.
 * The two stamp card views work as a pair: every stamp card call hides one view and shows the
 * other, and hideTelleNia hides both. showFeesAndAllergens and showDeliveryInfo share one
 * container, and each of them reveals it and removes offerAndTagSpacing. Equality, hash and string
 * form are built from the five constructor values.
 */
package viewholder

import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemLandingPageHeaderBinding
import com.renvalio.menu.model.DisplayDeliveryInfoText
import core.R as CoreR
import core.StringResources
import core.applyStyle
import app.menu.display.HeaderView
import formatting.FormattedText
import formatting.format
import kotlinx.coroutines.CoroutineScope
import logging.MenuLogger
import loyalty.StampCard
import app.format.PriceFormatter
import offers.OffersCarouselMode
import app.routing.EventLogger
import tellenia.R
import views.gone
import views.show

public class HeaderViewHolder(
  private val binding: ItemLandingPageHeaderBinding,
  private val moneyFormatter: PriceFormatter,
  private val eventLogger: EventLogger,
  private val coroutineScope: CoroutineScope,
  private val menuLogger: MenuLogger
) : DynamicServiceFeeMapper(binding.root), HeaderView {

  override fun showServiceFee(serviceFeeText: FormattedText) {
    // The FormattedText is resolved against the root view's Resources before it is assigned.
    binding.lightningVariableServiceFeeTextView.text =
      serviceFeeText.format(binding.root.resources)
    binding.lightningVariableServiceFeeTextView.show()
  }

  override fun hideServiceFee() {
    // GONE rather than INVISIBLE, so the view also gives up its layout space.
    binding.lightningVariableServiceFeeTextView.visibility = View.GONE
  }

  override fun showRating(
    rating: Float,
    numberOfRatings: Long,
    formattedRating: String,
    reviewsClickListener: () -> Unit,
    hideNumberOfRatings: Boolean
  ) {
    with(binding) {
      // The badge/rating/cuisines row is shown here, and also by showRatingIcons and showCuisines;
      // hideRating does not hide it again.
      lightningNewBadgeRatingCuisines.visibility = View.VISIBLE
      lightningRatingBar.visibility = View.VISIBLE
      lightningRatingBar.setNumberOfRatings(numberOfRatings.toInt())
      lightningRatingBar.setRatingFraction(rating)
      lightningRatingBar.setHasUnderLine(true)
      // The view's hideNumberOfRatings property is always reset to false; the caller's
      // hideNumberOfRatings flag is passed to setLimitNumberOfRating on the next line.
      lightningRatingBar.hideNumberOfRatings = false
      lightningRatingBar.hideMaxRating = true
      lightningRatingBar.setLimitNumberOfRating(hideNumberOfRatings)
      lightningRatingButton.visibility = View.VISIBLE
      // The lambda drops the View argument so the caller's listener takes no parameters.
      lightningRatingButton.setOnClickListener { reviewsClickListener() }
      // formattedRating is used only as the button's accessibility description, not as visible
      // text.
      lightningRatingButton.contentDescription = formattedRating
    }
  }

  override fun hideRating() {
    with(binding) {
      lightningRatingBar.visibility = View.GONE
      lightningRatingButton.visibility = View.GONE
    }
  }

  override fun showRatingIcons() {
    with(binding) {
      lightningNewBadgeRatingCuisines.visibility = View.VISIBLE
      lightningNewBadge.visibility = View.VISIBLE
    }
  }

  override fun hideRatingIcons() {
    with(binding) {
      // Only the new badge is hidden; the row container that showRatingIcons revealed stays
      // visible.
      lightningNewBadge.visibility = View.GONE
    }
  }

  override fun showCuisines(cuisines: String) {
    binding.lightningRatingCuisinesSeparator.show()
    binding.lightningNewBadgeRatingCuisines.visibility = View.VISIBLE
    binding.run {
      // Splits on exactly ", ", so "Pizza, Pasta" becomes two entries, while "Pizza,Pasta" stays
      // as one.
      lightningNewBadgeRatingCuisines.setCuisines(cuisines.split(", "), ", ")
    }
  }

  override fun hideCuisinesSeparator() {
    binding.lightningRatingCuisinesSeparator.gone()
  }

  override fun hideTelleNia() {
    binding.menuLandingStampCardOffer.gone()
    binding.menuLandingStampCardInfoOffer.gone()
  }

  override fun showStampCardReward(
    stampCard: StampCard.Reward,
    clickListener: (StampCard) -> Unit
  ) {
    // Hiding the info view first means the offer card is the only stamp card view left showing.
    binding.menuLandingStampCardInfoOffer.gone()
    with(binding.menuLandingStampCardOffer) {
      // A reward shows the full count of 5 stamps, the same count that showStampCardFilled uses.
      setStampsCount(5)
      text = itemView.context.resources.getString(
        R.string.stamp_card_menu_widget_reward_cta,
        moneyFormatter.formatPrice(stampCard.progress.count)
      )
      setOnClick { clickListener(stampCard) }
      inputContentDescription = itemView.context.getString(R.string.stamp_card_menu_widget_reward_cd)
      show()
    }
  }

  override fun showStampCardInProgress(
    stampCard: StampCard.Progress,
    clickListener: (StampCard) -> Unit
  ) {
    val stampCount = stampCard.progress.count
    binding.menuLandingStampCardInfoOffer.gone()
    // Example: a progress count of 3 gives stampsLeft 2. The CTA plural is chosen by 2, while the
    // description plural below is chosen by 3.
    val stampsLeft = 5 - stampCount
    // Both plural strings are built in one resources scope and returned as a Pair, which is then
    // destructured into text and contentDescription.
    val (text, contentDescription) = itemView.context.resources.run {
      Pair(
        getQuantityString(
          R.plurals.stamp_card_menu_widget_in_progress_cta,
          stampsLeft,
          stampsLeft
        ),
        getQuantityString(
          R.plurals.stamp_card_menu_widget_in_progress_cd,
          stampCount,
          stampCount
        )
      )
    }
    with(binding.menuLandingStampCardOffer) {
      setStampsCount(stampCount)
      setText(text)
      setOnClick { clickListener(stampCard) }
      // The accessibility text joins the collected-stamps phrase and the CTA, in the form
      // "<description>, <text>.".
      inputContentDescription = "$contentDescription, $text."
      show()
    }
  }

  override fun showStampCardFilled(
    stampCard: StampCard.Progress,
    clickListener: (StampCard) -> Unit
  ) {
    binding.menuLandingStampCardInfoOffer.gone()
    with(binding.menuLandingStampCardOffer) {
      setStampsCount(5)
      setText(itemView.context.resources.getString(R.string.stamp_card_menu_widget_filled_cta))
      setOnClick { clickListener(stampCard) }
      inputContentDescription =
        itemView.context.getString(R.string.stamp_card_menu_widget_filled_cd)
      show()
    }
  }

  override fun showNoStampCard(clickListener: () -> Unit) {
    // This is the reverse of the other stamp card calls: the offer card is hidden and the info
    // view is shown.
    binding.menuLandingStampCardOffer.gone()
    with(binding.menuLandingStampCardInfoOffer) {
      setTitle(itemView.context.resources.getString(R.string.stamp_card_menu_widget_no_stampcard_title))
      setLinkText(itemView.context.resources.getString(R.string.stamp_card_menu_widget_no_stampcard_cta))
      setOnClick(clickListener)
      show()
    }
  }

  override fun setOfferClickListener(clickListener: () -> Unit) {
    // searchTextView is also the target of setTagClickListener. Whichever of the two runs last
    // sets the active listener.
    with(binding.searchTextView) {
      visibility = View.VISIBLE
      setOnClickListener { clickListener() }
    }
  }

  override fun showOfferText(text: String) {
    with(binding.restaurantTag) {
      visibility = View.VISIBLE
      setText(text)
    }
  }

  override fun hideOfferView() {
    binding.searchTextView.visibility = View.GONE
  }

  override fun hideOfferText() {
    binding.restaurantTag.visibility = View.GONE
  }

  override fun setTagClickListener(clickListener: () -> Unit) {
    with(binding.searchTextView) {
      // The cast requires the parent to supply MarginLayoutParams; any other params type throws
      // ClassCastException.
      val marginParams = layoutParams as ViewGroup.MarginLayoutParams
      // Only the top margin is replaced, with search_decreased_margin, and the left, right and
      // bottom margins are kept.
      marginParams.setMargins(
        marginParams.leftMargin,
        resources.getDimensionPixelSize(CoreR.dimen.search_decreased_margin),
        marginParams.rightMargin,
        marginParams.bottomMargin
      )
      // Assigning layoutParams again makes the view request a new layout, so the changed margin
      // takes effect.
      layoutParams = marginParams
      visibility = View.VISIBLE
      setOnClickListener { clickListener() }
    }
  }

  override fun hideDescription() {
    binding.menuNoteContainerBinding.root.visibility = View.GONE
  }

  override fun showDescription(description: String) {
    with(binding) {
      menuNoteContainerBinding.root.visibility = View.VISIBLE
      menuNoteContainerBinding.descriptionText.text = description
    }
  }

  override fun showFeesAndAllergens(
    phoneNumber: String,
    allergenUrl: String,
    clickListener: (String, String) -> Unit
  ) {
    // The spacing is removed whenever the fees/allergens container is shown, and showDeliveryInfo
    // does the same.
    binding.lightningFeesAndAllergens.show()
    binding.offerAndTagSpacing.gone()
    with(binding.lightningAllergensInformation) {
      show()
      applyStyle()
      // The phone number and URL are captured when this runs, so the click reports the values from
      // the latest call.
      setOnClickListener { clickListener(phoneNumber, allergenUrl) }
    }
  }

  override fun showAddedFees() {
    with(binding) {
      // The text is set again on every call, taken from the shared StringResources.
      lightningAddedFeesTextView.text = itemView.context.getString(StringResources.menu_added_fees_apply)
      lightningAddedFeesTextView.show()
    }
  }

  override fun hideAddedFees() {
    binding.lightningAddedFeesTextView.gone()
  }

  /**
   * hideAddedFees leaves this listener in place; it stays on the view until it is replaced.
   */
  override fun setAddedFeesClickListener(clickListener: () -> Unit) {
    with(binding.lightningAddedFeesTextView) {
      setOnClickListener {
        clickListener()
      }
    }
  }

  override fun showDeliveryInfo(
    deliveryInfoTexts: DisplayDeliveryInfoText,
    clickListener: () -> Unit
  ) {
    // This reveals the same container and removes the same spacing as showFeesAndAllergens.
    binding.lightningFeesAndAllergens.show()
    binding.offerAndTagSpacing.gone()
    with(binding.lightningDeliveryInfo) {
      show()
      deliveryInfoText = deliveryInfoTexts
      deliveryInfoClickListener = clickListener
    }
  }

  override fun hideDeliveryInfoIcon() {
    // Only the icon is turned off; the delivery info view itself stays visible.
    binding.lightningDeliveryInfo.showDeliveryInfoIcon = false
  }

  override fun showBadge(count: Int) {
    binding.calorieIntakeBinding.root.visibility = View.VISIBLE
    binding.calorieIntakeBinding.calorieIntakeText.setText(count)
  }

  override fun showValviVanText(text: FormattedText) {
    // The button and groupOrderButtonSpacer are shown together here and hidden together in
    // hideValviVan.
    binding.valviVanButton.show()
    binding.valviVanButton.text = text.format(binding.root.resources)
    binding.groupOrderButtonSpacer.show()
  }

  override fun hideValviVan() {
    binding.valviVanButton.gone()
    binding.groupOrderButtonSpacer.gone()
  }

  override fun setValviVanClickListener(clickListener: () -> Unit) {
    binding.valviVanButton.setOnClickListener {
      clickListener()
    }
  }

  override fun showOffers(offersCarouselMode: OffersCarouselMode) {
    binding.menuLandingOffers.apply {
      // The carousel mode is set before the view is made visible.
      setOffersCarouselMode(offersCarouselMode)
      show()
    }
  }

  override fun showNoOffers() {
    binding.menuLandingOffers.gone()
  }

  /**
   * Two holders are equal only when all five constructor values are equal, checked in declaration
   * order.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HeaderViewHolder) return false
    if (binding != other.binding) return false
    if (moneyFormatter != other.moneyFormatter) return false
    if (eventLogger != other.eventLogger) return false
    if (coroutineScope != other.coroutineScope) return false
    if (menuLogger != other.menuLogger) return false
    return true
  }

  public override fun hashCode(): Int {
    // Each field is folded in with multiplier 31 in the same order as equals, so equal holders get
    // equal hashes.
    var result = binding.hashCode()
    result = 31 * result + moneyFormatter.hashCode()
    result = 31 * result + eventLogger.hashCode()
    result = 31 * result + coroutineScope.hashCode()
    result = 31 * result + menuLogger.hashCode()
    return result
  }

  public override fun toString(): String {
    return "HeaderViewHolder(binding=$binding, moneyFormatter=$moneyFormatter, eventLogger=$eventLogger, " +
        "coroutineScope=$coroutineScope, " +
        "menuLogger=$menuLogger)"
  }
}
