/*
 * Holds only a mutable selection flag, which starts as false.
 */
package app.model

/**
 * A row of the list SelectItemAction picks from; the first row gets selected.
 */
class ListItem {
    var selected: Boolean = false
}
