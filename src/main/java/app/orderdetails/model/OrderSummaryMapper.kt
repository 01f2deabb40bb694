/*
 * Turns an `Order` and its resolved location into the detailed receipt UI model: header data, menu
 * items, out-of-stock info, an ordered list of price lines, the total and a payment row.
 * `buildOrderDetails` is the only public entry point and calls each private builder in a fixed
 * order. Most line builders return null or an empty list when their amount is missing or not
 * positive, and those results are dropped from the list. The payment row is derived from the first
 * payment entry and mapped onto the private `PaymentMethod` hierarchy, which pairs a label with an
 * optional icon.
 */
package app.orderdetails.model

import androidx.annotation.StringRes
import app.format.AmountFormatter
import app.format.DateFormatter
import app.format.PriceFormatter
import app.featureflags.OrdersServiceChargeFlags
import app.order.BasketSummary
import app.order.Order
import app.order.PaymentItem
import app.order.PaymentType
import app.order.PaymentMethod as OrderPaymentMethod
import app.order.adjustment.FeeType
import app.order.adjustment.PaymentAdjustmentType
import app.order.adjustment.PaymentAdjustmentType.Companion.toPaymentAdjustmentType
import app.order.model.AdjustmentType
import app.order.model.AdjustmentType.Companion.toAdjustmentType
import app.order.model.PaymentCode
import app.order.model.ResolvedLocation
import app.order.status.OrderStatusUtils
import app.orders.actions.OrderActions
import gc0.OrdersStringIds.orders_label_deferred_fee
import gc0.OrdersStringIds.orders_label_delivery_fee
import gc0.OrdersStringIds.orders_label_discount_multibuy
import gc0.OrdersStringIds.orders_label_discount_restaurant
import gc0.OrdersStringIds.orders_label_not_charged
import gc0.OrdersStringIds.orders_label_paid_by
import gc0.OrdersStringIds.orders_label_paid_by_cash
import gc0.OrdersStringIds.orders_label_paid_by_credit
import gc0.OrdersStringIds.orders_label_paid_by_voucher
import gc0.OrdersStringIds.orders_label_service_charge
import gc0.OrdersStringIds.orders_label_subtotal_order
import gc0.OrdersStringIds.orders_label_tip
import gc0.OrdersStringIds.orders_label_to_be_paid_by
import gc0.OrdersStringIds.payment_type_amex
import gc0.OrdersStringIds.payment_type_apple_pay
import gc0.OrdersStringIds.payment_type_google_pay
import gc0.OrdersStringIds.payment_type_maestro
import gc0.OrdersStringIds.payment_type_mastercard
import gc0.OrdersStringIds.payment_type_paypal
import gc0.OrdersStringIds.payment_type_visa
import app.pie.resources.DrawableResources.ic_pie_benefits_voucher_large
import app.pie.resources.DrawableResources.ic_pie_pay_account_credit_large
import app.pie.resources.DrawableResources.ic_pie_pay_cash_large
import app.pie.resources.DrawableResources.ic_pie_pay_credit_card_large
import app.pie.resources.DrawableResources.ic_pie_payment_default_amex
import app.pie.resources.DrawableResources.ic_pie_payment_default_apple_pay
import app.pie.resources.DrawableResources.ic_pie_payment_default_eps
import app.pie.resources.DrawableResources.ic_pie_payment_default_google_pay
import app.pie.resources.DrawableResources.ic_pie_payment_default_maestro
import app.pie.resources.DrawableResources.ic_pie_payment_default_mastercard
import app.pie.resources.DrawableResources.ic_pie_payment_default_paypal
import app.pie.resources.DrawableResources.ic_pie_payment_default_sodexo
import app.pie.resources.DrawableResources.ic_pie_payment_default_sofort
import app.pie.resources.DrawableResources.ic_pie_payment_default_visa
import app.receipt.ui.ReceiptItemUiModel
import app.receipt.ui.ReceiptUiModel
import app.receipt.ui.ReceiptUiModel.PaymentUiModel
import app.receipt.ui.ReceiptUiModel.PaymentUiModel.Icon
import app.receipt.ui.ReceiptUiModel.RestaurantImageUiModel
import app.receipt.ui.ReceiptUiModel.SubTotalUiModel
import app.receipt.ui.ReceiptUiModel.TotalUiModel
import app.text.UiText
import app.text.UiTextArg
import app.util.toEpochMillis
import app.variants.VariantStringPicker
import kotlinx.collections.immutable.toImmutableList

/**
 * Stateless apart from its injected collaborators, so one instance can map any number of orders;
 * the service-charge flag is read on each call, not once at construction.
 */
public class OrderSummaryMapper(
  private val dateResolver: DateFormatter,
  private val formatAdjustment: AmountFormatter,
  private val menuItemUiModelFactory: ItemUiModelFactory,
  private val moneyFormatter: PriceFormatter,
  private val navigator: OrderActions,
  private val ordersServiceChargeFeature: OrdersServiceChargeFlags,
  private val orderStatusUtils: OrderStatusUtils,
  private val outOfStockUiModelFactory: OutOfStockUiModelFactory,
  private val variantStringPicker: VariantStringPicker,
) {
  /**
   * The order of the `add` calls below is the on-screen order of the price lines. The header
   * image's click handler captures this `order` and `resolvedLocation`.
   */
  public fun buildOrderDetails(
    order: Order,
    resolvedLocation: ResolvedLocation,
  ): ReceiptUiModel.ReceiptDetailedUiModel {
    val storeName = order.restaurantInfo.name
    // A missing image chain (no images, thumbnail or uri) becomes an empty string rather than
    // null.
    val logoImageUrl = order.restaurantInfo.images?.thumbnail?.uri.orEmpty()
    // The lambda's argument is passed on as the navigation context, so the route opens only when
    // the image is clicked, not while the model is built.
    val restaurantImage = RestaurantImageUiModel(logoImageUrl) {
      navigator.openOrderRoute(
        context = it,
        order = order,
        resolvedLocation = resolvedLocation
      )
    }
    val orderNumber = order.friendlyId
    val outOfStockUiModel = outOfStockUiModelFactory.build(order.basketInfo)
    val menuItems = order.basketInfo.summary.toSummaryItems().toImmutableList()
    // Builders that return null leave no gap, because `filterNotNull` removes them; list-returning
    // builders add nothing when they are empty.
    val subtotalItems = buildList {
      add(buildMultibuyDiscountItem(order))
      add(buildSubtotalItem(order))
      add(buildRestaurantDiscountItem(order))
      addAll(buildPaymentLines(order))
      add(buildDeliveryFeeItem(order))
      add(buildServiceChargeItem(order))
      add(buildDeferredFeeItem(order))
      add(buildPaidByCreditItem(order))
      add(buildVoucherItem(order))
      addAll(buildDonationItems(order))
      add(buildTipItem(order))
      addAll(buildDepositLines(order))
    }.filterNotNull().toImmutableList()
    val isUncharged = orderStatusUtils.isUncharged(order.statusInfo.status)
    // `isRequired = true` keeps the total visible even at zero, where every other line would get
    // an empty price string.
    val total = TotalUiModel(
      price = formatAmount(amount = order.paymentInfo.totals.total, isRequired = true),
      isCharged = !isUncharged
    )
    // This can be null for a free order or an unresolvable charged payment; see
    // `buildPaymentItem`.
    val payment = buildPaymentItem(order)
    val orderDate = dateResolver.formatDate(
      timestamp = order.information.timestamp.toEpochMillis(),
      timezone = order.consumerInfo.timezone
    )
    return ReceiptUiModel.ReceiptDetailedUiModel(
      storeName = storeName,
      restaurantImage = restaurantImage,
      orderNumber = orderNumber,
      items = menuItems,
      outOfStockUiModel = outOfStockUiModel,
      total = total,
      subtotalItems = subtotalItems,
      orderDate = orderDate,
      payment = payment
    )
  }

  /**
   * Account credit is shown as a negative line, and only when it is above zero.
   */
  private fun buildPaidByCreditItem(order: Order): SubTotalUiModel? {
    val price = order.paymentInfo.totals.paidByCredit
    val item = SubTotalUiModel(
      label = UiText.fromResource(stringId = orders_label_paid_by_credit),
      price = formatAmount(amount = price, isDiscount = true),
    )
    return item.takeIf { price > 0 }
  }

  /**
   * Shows every basket adjustment except deposits, which `buildDepositLines` places at the end of
   * the list. Each amount goes through `formatAdjustment`, with `moneyFormatter.format` as the
   * formatting callback.
   */
  private fun buildPaymentLines(order: Order): List<SubTotalUiModel> {
    return order.basketInfo.adjustments
      .filter { it.adjustmentType.toAdjustmentType() != AdjustmentType.DEPOSIT }
      .map {
        SubTotalUiModel(
          label = UiText.fromString(it.name),
          price = formatAdjustment(adjustment = it.amount) { amount -> moneyFormatter.format(amount) }
        )
      }
  }

  /**
   * Always returns a line, even when the subtotal is zero or negative; in that case its price text
   * is empty because `formatAmount` is not asked to keep it.
   */
  private fun buildSubtotalItem(order: Order): SubTotalUiModel {
    return SubTotalUiModel(
      label = UiText.fromResource(stringId = orders_label_subtotal_order),
      price = formatAmount(order.paymentInfo.totals.subtotal),
    )
  }

  /**
   * Returns null when there are no discounts or no bulk value, and also when the value is zero or
   * below. A bulk discount of 3.0 shows as the formatted amount with a leading minus.
   */
  private fun buildMultibuyDiscountItem(order: Order): SubTotalUiModel? {
    val price = order.basketInfo.discounts?.bulk ?: return null
    val item = SubTotalUiModel(
      label = UiText.fromResource(stringId = orders_label_discount_multibuy),
      price = formatAmount(amount = price, isDiscount = true),
    )
    return item.takeIf { price > 0 }
  }

  /**
   * Free orders (total zero or below) get no payment row at all. `isPaid` is true only when the
   * status counts as paid online and no payment entry is cash.
   */
  private fun buildPaymentItem(order: Order): PaymentUiModel? {
    val total = order.paymentInfo.totals.total
    if (total <= 0) {
      return null
    }
    val isPaid = orderStatusUtils.isPaidOnline(order.statusInfo.status) && !order.paymentInfo.payments.hasCashPayment()
    val isCharged = !orderStatusUtils.isUncharged(order.statusInfo.status)
    // Uncharged orders skip method resolution, so their row has the not-charged label and no icon
    // or method text.
    val paymentMethod = if (isCharged) {
      order.buildPaymentMethod()
    } else {
      null
    }
    // A charged order whose method cannot be resolved yields null instead of a row with a label
    // but no method.
    return PaymentUiModel(
      label = getPaymentLabel(isPaid, isCharged),
      icon = paymentMethod?.icon,
      paymentMethodLabel = paymentMethod?.label,
    ).takeIf { !isCharged || paymentMethod != null }
  }

  /**
   * Null and non-positive deferred fees both produce no line.
   */
  private fun buildDeferredFeeItem(order: Order): SubTotalUiModel? {
    val fee = order.paymentInfo.fees.deferredFee ?: return null
    val item = SubTotalUiModel(
      label = UiText.fromResource(stringId = orders_label_deferred_fee),
      price = formatAmount(fee),
    )
    return item.takeIf { fee > 0 }
  }

  /**
   * Takes the same adjustment list as `buildPaymentLines` and keeps only deposits, so each
   * adjustment appears exactly once across the two builders.
   */
  private fun buildDepositLines(order: Order): List<SubTotalUiModel> {
    return order.basketInfo.adjustments
      .filter { it.adjustmentType.toAdjustmentType() == AdjustmentType.DEPOSIT }
      .map {
        SubTotalUiModel(
          label = UiText.fromString(it.name),
          price = formatAdjustment(adjustment = it.amount) { amount -> moneyFormatter.format(amount) }
        )
      }
  }

  /**
   * Null and non-positive delivery fees both produce no line.
   */
  private fun buildDeliveryFeeItem(order: Order): SubTotalUiModel? {
    val fee = order.paymentInfo.fees.deliveryFee ?: return null
    val item = SubTotalUiModel(
      label = UiText.fromResource(stringId = orders_label_delivery_fee),
      price = formatAmount(fee),
    )
    return item.takeIf { fee > 0 }
  }

  /**
   * A null service charge is treated as 0.0, which formats to an empty string, so no line is
   * built. With a charge present, the label comes from the first fee adjustment referencing the
   * card fee that has a non-empty description, but only while the feature flag is enabled;
   * otherwise the generic service-charge label is used with the same price.
   */
  private fun buildServiceChargeItem(order: Order): SubTotalUiModel? {
    val priceText = formatAmount(amount = order.paymentInfo.fees.serviceCharge ?: 0.0)
    if (priceText.isEmpty()) return null
    val feeAdjustment = order.paymentInfo.adjustments?.firstOrNull {
      it.adjustmentType == PaymentAdjustmentType.FEE.value &&
        it.reference == FeeType.CARD_FEE.value &&
        it.description.isNotEmpty()
    }
    return if (feeAdjustment != null && ordersServiceChargeFeature.isEnabled) {
      SubTotalUiModel(
        label = UiText.fromString(feeAdjustment.description),
        price = priceText,
      )
    } else {
      SubTotalUiModel(
        label = UiText.fromResource(stringId = orders_label_service_charge),
        price = priceText,
      )
    }
  }

  /**
   * Same rules as the multibuy line: there must be a discounts object and a restaurant value above
   * zero, and it shows with a minus sign.
   */
  private fun buildRestaurantDiscountItem(order: Order): SubTotalUiModel? {
    val price = order.basketInfo.discounts?.restaurant ?: return null
    val item = SubTotalUiModel(
      label = UiText.fromResource(stringId = orders_label_discount_restaurant),
      price = formatAmount(amount = price, isDiscount = true),
    )
    return item.takeIf { price > 0 }
  }

  /**
   * The label text is picked through `variantStringPicker` rather than resolved as a plain
   * resource.
   */
  private fun buildVoucherItem(order: Order): SubTotalUiModel? {
    val price = order.paymentInfo.totals.voucher
    val item = SubTotalUiModel(
      label = UiText.fromString(variantStringPicker.pick(orders_label_paid_by_voucher)),
      price = formatAmount(amount = price, isDiscount = true),
    )
    return item.takeIf { price > 0 }
  }

  /**
   * A null payment adjustment list yields an empty list. Donations are not filtered by amount, so
   * a zero donation keeps its line with empty price text, coloured green like any other donation.
   */
  private fun buildDonationItems(order: Order): List<SubTotalUiModel> {
    return order.paymentInfo.adjustments?.filter {
      it.adjustmentType.toPaymentAdjustmentType() == PaymentAdjustmentType.DONATION
    }?.map {
      SubTotalUiModel(
        label = UiText.fromString(it.description),
        price = formatAmount(it.price),
        priceColor = SubTotalUiModel.PriceColor.Green
      )
    }.orEmpty()
  }

  /**
   * The tip is shown only when above zero.
   */
  private fun buildTipItem(order: Order): SubTotalUiModel? {
    val price = order.paymentInfo.totals.tip
    val item = SubTotalUiModel(
      label = UiText.fromResource(stringId = orders_label_tip),
      price = formatAmount(price),
    )
    return item.takeIf { price > 0 }
  }

  /**
   * Maps each summary item through the injected factory, keeping basket order.
   */
  private fun BasketSummary.toSummaryItems(): List<ReceiptItemUiModel> =
    items.map { menuItemUiModelFactory.create(it) }

  /**
   * Positive amounts are formatted with symbol and space, with a minus prefixed for discounts. For
   * amounts of zero or below, `isRequired` decides between formatting the value as-is (without the
   * discount minus) and returning an empty string. For example, 0.0 gives an empty string unless
   * `isRequired` is set.
   */
  private fun formatAmount(amount: Double, isDiscount: Boolean = false, isRequired: Boolean = false): String {
    return if (amount > 0) {
      moneyFormatter.formatWithSymbol(amount, addSpace = true)
        .let { if (isDiscount) "-$it" else it }
    } else if (isRequired) {
      moneyFormatter.formatWithSymbol(amount, addSpace = true)
    } else {
      ""
    }
  }

  /**
   * Only the first payment entry is considered, and an empty payment list gives null. A typed
   * payment uses its display name and type icon. An untyped (`NONE`) payment falls back to its
   * payment method, and any method other than cash, Interac or card gives null.
   */
  private fun Order.buildPaymentMethod(): PaymentMethod? {
    val payment = paymentInfo.payments.firstOrNull() ?: return null
    return if (payment.paymentType != PaymentType.NONE) {
      payment.buildPaymentMethod()
    } else {
      when (payment.paymentMethod) {
        OrderPaymentMethod.CASH -> PaymentMethod.Cash
        OrderPaymentMethod.INTERAC -> PaymentMethod.Card(OrderPaymentMethod.INTERAC.value, payment.maskedCardDigits())
        OrderPaymentMethod.CARD -> resolvePaymentMethod(payment)
        else -> null
      }
    }
  }

  /**
   * Always returns a method, but its icon is null for the types that `iconForPaymentType` maps to
   * null.
   */
  private fun PaymentItem.buildPaymentMethod(): PaymentMethod {
    val paymentIcon = iconForPaymentType(paymentType)
    return PaymentMethod.OneAppPayment(displayName, paymentIcon)
  }

  /**
   * Matching is case-insensitive because the card type is uppercased first, so "mc" resolves to
   * Mastercard. An unrecognised type keeps its original casing as the label, with no icon, and a
   * null card type gives null.
   */
  private fun resolvePaymentMethod(payment: PaymentItem): PaymentMethod? =
    when (payment.cardType?.uppercase()) {
      "VISA" -> PaymentMethod.Visa(payment.maskedCardDigits())
      "AMEX" -> PaymentMethod.Amex(payment.maskedCardDigits())
      "MASTERCARD", "MC" -> PaymentMethod.Mastercard(payment.maskedCardDigits())
      "MAESTRO" -> PaymentMethod.Maestro(payment.maskedCardDigits())
      "PAYPAL" -> PaymentMethod.Paypal
      "APPLEPAY" -> PaymentMethod.ApplePay(payment.maskedCardDigits())
      "GOOGLEPAY" -> PaymentMethod.GooglePay(payment.maskedCardDigits())
      "VISADK" -> PaymentMethod.Card("VISA/Dankort", payment.maskedCardDigits())
      "DK" -> PaymentMethod.Card("Dankort", payment.maskedCardDigits())
      else -> payment.cardType?.let { PaymentMethod.NoIconPayment(it, payment.maskedCardDigits()) }
    }

  /**
   * The `when` has no else branch, so it must stay exhaustive; a new `PaymentType` value will not
   * compile until it is mapped here. Apple Pay, account credit, card, cash and voucher icons use
   * the dark tint; the other brand icons do not.
   */
  private fun iconForPaymentType(paymentType: PaymentType) =
    when (paymentType) {
      PaymentType.PAY_PAL -> Icon(drawable = ic_pie_payment_default_paypal, useDarkTint = false)
      PaymentType.CONECS_SODEXO -> Icon(ic_pie_payment_default_sodexo, useDarkTint = false)
      PaymentType.SOFORT -> Icon(ic_pie_payment_default_sofort, useDarkTint = false)
      PaymentType.EPS -> Icon(ic_pie_payment_default_eps, useDarkTint = false)
      PaymentType.APPLE_PAY -> Icon(ic_pie_payment_default_apple_pay, useDarkTint = true)
      PaymentType.GOOGLE_PAY -> Icon(ic_pie_payment_default_google_pay, useDarkTint = false)
      PaymentType.ACCOUNT_CREDIT -> Icon(ic_pie_pay_account_credit_large, useDarkTint = true)
      PaymentType.CREDIT_CARD, PaymentType.HOME_CREDIT_CARD -> Icon(ic_pie_pay_credit_card_large, useDarkTint = true)
      PaymentType.CASH -> Icon(ic_pie_pay_cash_large, useDarkTint = true)
      PaymentType.VOUCHER -> Icon(ic_pie_benefits_voucher_large, useDarkTint = true)
      PaymentType.CONECS_BIMPLI, PaymentType.CONECS_UP, PaymentType.HOME_DEBIT_CARD, PaymentType.JET_PAY,
      PaymentType.PAY_PAL_BRAINTREE, PaymentType.NONE -> null
    }

  /**
   * A payment counts as cash either through its type or, for untyped entries, when its method
   * value equals the cash payment code.
   */
  private fun List<PaymentItem>.hasCashPayment(): Boolean {
    return this.any {
      it.paymentType == PaymentType.CASH || (it.paymentType == PaymentType.NONE && it.paymentMethod.value == PaymentCode.CASH.value)
    }
  }

  /**
   * `isPaid` only matters when the order is charged; an uncharged order always gets the
   * not-charged label.
   */
  @StringRes
  private fun getPaymentLabel(isPaid: Boolean, isCharged: Boolean): Int {
    return when {
      isCharged && isPaid -> orders_label_paid_by // paid
      isCharged && !isPaid -> orders_label_to_be_paid_by // still to be paid
      else -> orders_label_not_charged // un-charged
    }
  }

  /**
   * For example, last digits "1234" give "•••• 1234", and null last digits give an empty string,
   * so labels built from this just end with the card name.
   */
  private fun PaymentItem.maskedCardDigits(): String =
    lastCardDigits?.let { "•••• $it" }.orEmpty()

  /**
   * Each subtype fixes its label and icon at construction, and `buildPaymentItem` reads only those
   * two base properties.
   */
  private sealed class PaymentMethod(
    public val label: UiText,
    public val icon: Icon?
  ) {
    public data class Amex(
      val lastDigits: String
    ) : PaymentMethod(
      UiText.fromResource(payment_type_amex, UiTextArg.Text(lastDigits)),
      Icon(drawable = ic_pie_payment_default_amex, useDarkTint = false)
    )

    public data class ApplePay(
      val lastDigits: String
    ) : PaymentMethod(
      UiText.fromResource(payment_type_apple_pay, UiTextArg.Text(lastDigits)),
      Icon(drawable = ic_pie_payment_default_apple_pay, useDarkTint = true)
    )

    // The label is plain concatenated text, not a resource, so it is not localised; with empty
    // digits it ends in a trailing space.
    public data class Card(
      val cardText: String,
      val lastDigits: String
    ) : PaymentMethod(
      UiText.fromString("$cardText $lastDigits"),
      Icon(drawable = ic_pie_pay_credit_card_large, useDarkTint = true)
    )

    public data object Cash : PaymentMethod(
      UiText.fromResource(orders_label_paid_by_cash),
      Icon(drawable = ic_pie_pay_cash_large, useDarkTint = true)
    )

    public data class GooglePay(
      val lastDigits: String
    ) : PaymentMethod(
      UiText.fromResource(payment_type_google_pay, UiTextArg.Text(lastDigits)),
      Icon(drawable = ic_pie_payment_default_google_pay, useDarkTint = false)
    )

    public data class Maestro(
      val lastDigits: String
    ) : PaymentMethod(
      UiText.fromResource(payment_type_maestro, UiTextArg.Text(lastDigits)),
      Icon(drawable = ic_pie_payment_default_maestro, useDarkTint = false)
    )

    public data class Mastercard(
      val lastDigits: String
    ) : PaymentMethod(
      UiText.fromResource(payment_type_mastercard, UiTextArg.Text(lastDigits)),
      Icon(drawable = ic_pie_payment_default_mastercard, useDarkTint = false)
    )

    // Used for card types with no known brand mapping, so the payment row shows text without an
    // icon.
    public data class NoIconPayment(
      val cardText: String,
      val lastDigits: String,
    ) : PaymentMethod(
      UiText.fromString("$cardText $lastDigits"),
      null
    )

    // Wraps typed payments: the label is the payment's own display name and the icon may be null.
    public data class OneAppPayment(
      val cardText: String,
      val paymentIcon: Icon?
    ) : PaymentMethod(
      UiText.fromString(cardText),
      paymentIcon
    )

    public data object Paypal : PaymentMethod(
      UiText.fromResource(payment_type_paypal),
      Icon(drawable = ic_pie_payment_default_paypal, useDarkTint = false)
    )

    public data class Visa(
      val lastDigits: String
    ) : PaymentMethod(
      UiText.fromResource(payment_type_visa, UiTextArg.Text(lastDigits)),
      Icon(drawable = ic_pie_payment_default_visa, useDarkTint = false)
    )
  }

}
