package com.renvalio.menu.model

import android.os.Parcelable

/**
 * What the menu does once the customer has settled the service type prompt: show a list of items
 * (ViewItems) or put an item in the basket. Parcelable, so it survives in the prompt's arguments.
 */
abstract class ItemActions : Parcelable
