/*
 * Declared as a fun interface, so a Kotlin lambda can implement it directly.
 */
package listeners

/** A tap on a settings row, reported by its option number. */
fun interface ItemSelectListener {
    fun onItemSelected(position: Int)
}
