package app.valvivan.basket

class ItemKeyLookup(private val items: List<Any>) : (kotlin.Int) -> kotlin.Any? {
    override fun invoke(index: kotlin.Int): kotlin.Any? {
        // Reading the item still throws for an index outside the list.
        items[index]
        // Items carry no content type.
        return null
    }
}
