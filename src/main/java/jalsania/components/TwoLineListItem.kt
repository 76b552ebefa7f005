/*
 * Holds one list row's two texts, caret flag and click callback.
 */
package jalsania.components

data class TwoLineListItem(
    val firstLineText: String?,
    val secondLineText: String?,
    val showCaret: Boolean? = true,
    val onClick: (Any?) -> Unit
)
