/*
 * Binds one category header. A header is selected when its position equals the selected position,
 * and only a selected header shows the divider. The id highlights gets a fixed title instead of
 * the category name.
 */
package app.menu.display

class SectionHeaderPresenter {

    @Suppress("LongParameterList")
    fun bind(
        categoryId: String,
        category: String,
        categoryPosition: Int,
        selectedCategoryPosition: Int,
        view: SectionHeaderView,
        onClick: () -> Unit
    ) {
        val isSelected = categoryPosition == selectedCategoryPosition
        view.setSelected(isSelected)
        view.setOnClickListener(onClick)

        if (categoryId == "highlights") {
            view.showHighlightsTitle()
        } else {
            view.showTitle(category)
        }

        if (isSelected) {
            view.showDivider()
        } else {
            view.hideDivider()
        }
    }
}
