/*
 * A callback that reports which of four sides was selected.
 */
package app.views.tags

interface SideSelectionListener {
    fun onSideSelected(side: Side)

    enum class Side {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }
}
