package com.renvalio.menu.model

data class DisplayItemDealVariation(
    val id: String,
    val name: String
)
