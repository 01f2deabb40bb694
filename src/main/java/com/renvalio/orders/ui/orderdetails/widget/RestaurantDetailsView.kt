/*
 * Shows a restaurant's details and its order-review state in a vertical layout that is inflated
 * once, at construction. The init block looks up each child view and keeps it in a public
 * property. The display, show and hide methods then write text, ratings, images or visibility into
 * those views. The paired methods displayReviewContainer/hideDisplayReviewContainer and
 * showReorderButton/showFindAnotherRestaurantButton each show one view of their pair and hide the
 * other, so the last call made decides which view is visible.
 */
package com.renvalio.orders.ui.orderdetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.renvalio.orders.R
import com.squareup.picasso.Picasso

class RestaurantDetailsView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * These properties have no initializer, so Kotlin requires each one to be assigned in init.
     * They are public and writable, so callers may also replace them.
     */
    var searchAgainButton: Button
    var customerCommentTextView: TextView
    var yourCommentTextView: TextView
    var deliveryTimeTextView: TextView
    var reorderButton: Button
    var reviewOrderButton: Button
    var restaurantAddressTextView: TextView
    var restaurantLogoImageView: ImageView
    var restaurantNameButton: Button
    var canReviewOrderContainer: View
    var alreadyReviewedOrderContainer: View
    var foodQualityRatingBar: RatingBar
    var restaurantServiceRatingBar: RatingBar
    var deliveryTimeRatingBar: RatingBar

    init {
        orientation = VERTICAL
        // With attachToRoot true, the layout's children are added to this view, so findViewById on
        // rootView searches within this view.
        val rootView = LayoutInflater.from(context).inflate(R.layout.orders_view_restaurant_details, this, true)
        restaurantLogoImageView = rootView.findViewById(R.id.restaurant_image_view)
        restaurantNameButton = rootView.findViewById(R.id.restaurant_name_button)
        restaurantAddressTextView = rootView.findViewById(R.id.restaurant_address_text_view)
        reorderButton = rootView.findViewById(R.id.order_again_button)
        searchAgainButton = rootView.findViewById(R.id.search_again_button)
        canReviewOrderContainer = rootView.findViewById(R.id.can_review_order_container)
        alreadyReviewedOrderContainer = rootView.findViewById(R.id.already_reviewed_order_container)
        reviewOrderButton = rootView.findViewById(R.id.review_order_button)
        foodQualityRatingBar = rootView.findViewById(R.id.order_review_food_quality)
        restaurantServiceRatingBar = rootView.findViewById(R.id.order_review_restaurant_service)
        deliveryTimeRatingBar = rootView.findViewById(R.id.order_review_delivery_time)
        yourCommentTextView = rootView.findViewById(R.id.your_comment_title_textview)
        customerCommentTextView = rootView.findViewById(R.id.order_review_customer_comment)
        deliveryTimeTextView = rootView.findViewById(R.id.delivery_time_textview)
    }

    fun displayCustomerComment(value: String) {
        customerCommentTextView.text = value
    }

    /**
     * Writes the value straight to the bar, with no range check here.
     */
    fun displayDeliveryTime(value: Float) {
        deliveryTimeRatingBar.rating = value
    }

    fun displayFoodQuality(value: Float) {
        foodQualityRatingBar.rating = value
    }

    /**
     * Changes only the label text; displayDeliveryTime sets the rating separately.
     */
    fun displayIsCollection() {
        deliveryTimeTextView.setText(R.string.orders_review_order_collection_time)
    }

    fun displayIsDelivery() {
        deliveryTimeTextView.setText(R.string.orders_review_order_delivery_time)
    }

    fun displayRestaurantAddress(restaurantAddress: String) {
        restaurantAddressTextView.text = restaurantAddress
    }

    fun displayRestaurantLogo(picasso: Picasso, uri: String?) {
        // A null or blank URI loads the default logo directly. Otherwise the URI is loaded, and
        // the default logo is shown while loading and if loading fails. noFade makes the image
        // appear without a fade-in.
        val creator = if (uri.isNullOrBlank()) picasso.load(R.drawable.default_logo) else picasso.load(uri)
        creator.noFade()
                .placeholder(R.drawable.default_logo)
                .error(R.drawable.default_logo)
                .into(restaurantLogoImageView)
    }

    fun displayRestaurantName(displayName: String) {
        restaurantNameButton.text = displayName
    }

    fun displayRestaurantService(value: Float) {
        restaurantServiceRatingBar.rating = value
    }

    fun displayReviewContainer() {
        canReviewOrderContainer.visibility = GONE
        alreadyReviewedOrderContainer.visibility = VISIBLE
    }

    /**
     * Hides both the title and the comment text; no method in this class shows them again.
     */
    fun hideCustomerComment() {
        yourCommentTextView.visibility = GONE
        customerCommentTextView.visibility = GONE
    }

    fun hideDisplayReviewContainer() {
        canReviewOrderContainer.visibility = VISIBLE
        alreadyReviewedOrderContainer.visibility = GONE
    }

    fun showFindAnotherRestaurantButton() {
        searchAgainButton.visibility = VISIBLE
        reorderButton.visibility = GONE
    }

    fun showReorderButton() {
        reorderButton.visibility = VISIBLE
        searchAgainButton.visibility = GONE
    }

}
