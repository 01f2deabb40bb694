/*
 * Appends values to per-key lists in a LinkedHashMap, creating each list on first use, so new keys
 * keep insertion order and existing keys accumulate values.
 */
package offer.mapping

class MapValueUpdater {
    fun <Key, Value> addValue(
        mapToUpdate: LinkedHashMap<Key, MutableList<Value>>,
        key: Key,
        value: Value
    ) {
        val messageList = mapToUpdate[key]
        if (messageList != null) {
            messageList.add(value)
        } else {
            mapToUpdate[key] = mutableListOf(value)
        }
    }
    fun <Key, Value> addAllValues(
        mapToUpdate: LinkedHashMap<Key, MutableList<Value>>,
        valuesMap: LinkedHashMap<Key, MutableList<Value>>
    ) {
        valuesMap.forEach { (key, value) ->
            val messageList = mapToUpdate[key]
            if (messageList != null) {
                messageList.addAll(value)
            } else {
                // Copies the list so that later additions through mapToUpdate leave valuesMap's
                // list unchanged.
                mapToUpdate[key] = value.toMutableList()
            }
        }
    }
}
