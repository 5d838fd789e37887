/*
 * Holds one item's settings: enabled, priority 1, and empty name and texts by default.
 */
package unnamed

class ItemInfo {
    var enabled: Boolean = true
    var priority: Int = 1
    var name: String = ""
    var label: String? = ""
    var description: String? = ""
    var tooltip: String? = ""
    var hint: String? = ""
}
