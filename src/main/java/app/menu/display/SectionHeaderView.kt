/*
 * Header operations that SectionHeaderPresenter drives; unlike showTitle, showHighlightsTitle
 * takes no text.
 */
package app.menu.display

interface SectionHeaderView {

    fun showTitle(title: String)

    fun setSelected(isSelected: Boolean)

    fun setOnClickListener(categorySelectedListener: () -> Unit)

    fun showDivider()

    fun hideDivider()

    fun showHighlightsTitle()
}
