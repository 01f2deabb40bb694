package com.renvalio.helpcentre.ui.helpcentre.util

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.helpcentre.ui.helpcentre.nuggets.ArticleNugget
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget

/**
 * Compares the article list on screen with a filtered one. Two article rows are the same item
 * when their articles share an id; other nuggets only match themselves.
 */
class ArticleDiffCallback(
    private val oldList: List<HelpCentreNugget>,
    private val newList: List<HelpCentreNugget>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem is ArticleNugget && newItem is ArticleNugget) {
            oldItem.article.id == newItem.article.id
        } else {
            oldItem === newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem is ArticleNugget && newItem is ArticleNugget) {
            oldItem.article == newItem.article
        } else {
            oldItem === newItem
        }
    }
}
