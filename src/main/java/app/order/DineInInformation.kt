package app.order

/**
 * Present only on dine-in orders; the order screens read nothing from it yet.
 */
class DineInInformation
