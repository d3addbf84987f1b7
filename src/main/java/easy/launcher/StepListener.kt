/*
 * Receives taps on a list row, or its more-info control, with the row's position.
 */
package easy.launcher

interface StepListener {
    fun onItemClick(item: ListItem, position: Int)

    fun onMoreInfoClick(item: ListItem, position: Int)
}
