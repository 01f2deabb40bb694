package com.renvalio.authorization.ui

/**
 * Used to decide whether to show the toolbar on a particular screen
 */
internal enum class ToolbarVisibility { VISIBLE, GONE }
