/*
 * Reads setName and setId as a nullable pair; a present non-String value throws
 * ClassCastException.
 */
package snowplow

class SetPairMapper {
  fun toSetPair(map: Map<String, Any>): Pair<String?, String?> {
    return (map["setName"] as String?) to (map["setId"] as String?)
  }
}
