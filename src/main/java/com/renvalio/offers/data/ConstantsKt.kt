/*
 * Keys for the card extras map; each card class reads its value with card.extras[KEY] as? String.
 */
package com.renvalio.offers.data

/**
 * Being internal const, these keys are visible only inside this module and are inlined where used.
 */
internal const val VOUCHER_CODE = "voucher_code"
internal const val LINE_3 = "line_3"
internal const val LINE_4 = "line_4"
internal const val LINE_5 = "line_5"
internal const val LINE_6 = "line_6"
internal const val IMAGE_1 = "image_1"
internal const val ICON_URL = "icon_1"
internal const val BANNER = "banner"
internal const val FOOTER = "footer"
internal const val RESTAURANT_NAME = "restaurant_name"
internal const val RESTAURANT_ID = "restaurant_id"
internal const val RESTAURANT_LOGO_URL = "restaurant_logo_url"
internal const val HEADLINE = "headline"
internal const val SUBTITLE = "subtitle"
/**
 * Read as button text by LoginCard, NoCardsMessageCard and BaseHomePromotionCard alike.
 */
internal const val BUTTON_1 = "button_1"
internal const val BACKGROUND_COLOR = "background_color"
internal const val BRAND_NAME = "brand_name"
internal const val AUTH_REQUIRED = "offer_auth_required"
internal const val ORDER = "order"
/**
 * AnniversaryCard reads this key for its imageUrl, not for its icon.
 */
internal const val BACKGROUND_IMAGE_URL = "background_image_1"
internal const val CONTENT_CONTAINER_BACKGROUND = "content_container_background"
internal const val DISPLAY_TIMES = "display_times_json"
