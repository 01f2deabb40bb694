/*
 * Names the group-order screens, each carrying its navigation route string.
 */
package app.valvivan.basket

enum class GroupOrderScreen(val screenRoute: String) {
    CREATE_GROUP("create_group"),
    JOIN_GROUP("join_group"),
    GROUP_BASKET("group_basket")
}
