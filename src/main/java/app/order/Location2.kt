package app.order

data class Location2(
    val latitude: Double,
    val longitude: Double,
)
