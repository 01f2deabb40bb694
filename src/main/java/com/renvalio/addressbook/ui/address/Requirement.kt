/*
 * A three-way setting: REQUIRED, OPTIONAL or GONE.
 */
package com.renvalio.addressbook.ui.address

enum class Requirement {
    REQUIRED, OPTIONAL, GONE
}
