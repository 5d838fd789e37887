/*
 * Keeps thirteen mutable boolean flags, all false by default; as a data class, two states are
 * equal exactly when every flag matches.
 */
package unnamed

data class ViewState(
    var active: Boolean = false,
    var visible: Boolean = false,
    var locked: Boolean = false,
    var deleted: Boolean = false,
    var selected: Boolean = false,
    var expanded: Boolean = false,
    var checked: Boolean = false,
    var pinned: Boolean = false,
    var focused: Boolean = false,
    var muted: Boolean = false,
    var hovered: Boolean = false,
    var archived: Boolean = false,
    var starred: Boolean = false
) {
    // Turns on the active, selected, expanded and checked flags together.
    fun activateAll() {
        // Leaves visible and the eight other flags as they were.
        active = true
        selected = true
        expanded = true
        checked = true
    }
}
