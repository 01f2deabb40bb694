package app.menu.util

import app.menu.model.DomainItem

/**
 * True if the item with this id has an image from either Cloudinary provider, and false if the id
 * is absent.
 */
fun hasCloudinaryImage(id: String, items: List<DomainItem>): Boolean =
    items.find { it.id == id }
        ?.images?.any { it.provider == "Cloudinary" || it.provider == "Cloudinaryv2" }
        ?: false
