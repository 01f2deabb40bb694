/*
 * Four service options, including combined all-services and no-services values.
 */
package app.menu.model

enum class ServiceType2 {
    DELIVERY,
    COLLECTION,
    ALL_SERVICES,
    NO_SERVICES,
}
