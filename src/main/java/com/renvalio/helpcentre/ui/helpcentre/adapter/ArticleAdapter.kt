/*
 * Backs a RecyclerView list of help-centre nuggets and filters it by search text. setSource stores
 * the full list in the base class's source and copies it into currentData, which item count, view
 * type and item lookup all read. The filter always runs against source, so each query starts from
 * the full list rather than the previous result. publishResults diffs the old currentData against
 * the new result, swaps it in and dispatches change notifications. Only article nuggets are
 * matched against the query; other nugget types are always kept.
 */
package com.renvalio.helpcentre.ui.helpcentre.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreUiListener
import com.renvalio.helpcentre.ui.helpcentre.nuggets.ArticleNugget
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import com.renvalio.helpcentre.ui.helpcentre.util.ArticleDiffCallback
import com.renvalio.helpcentre.ui.helpcentre.view.impl.ArticleViewHolder
import com.renvalio.justrecycle.InjectableViewHolder
import com.renvalio.justrecycle.RecyclerAdapter
import java.util.Locale

class ArticleAdapter(private val mHelpCentreUiListener: HelpCentreUiListener) :
    RecyclerAdapter<List<HelpCentreNugget>, HelpCentreNugget>(), Filterable {

    /**
     * A single filter instance is reused for every query.
     */
    private var articleFilter: Filter = ArticleFilter()
    /**
     * This is the list actually shown; it starts empty, so the size is zero until setSource runs.
     */
    private var currentData = listOf<HelpCentreNugget>()

    /**
     * Only the ARTICLE type gets a factory here. Returning this lets the call be chained after
     * construction.
     */
    fun configureWithDefaultHolderFactories(layoutInflater: LayoutInflater): ArticleAdapter {
        registerHolderFactory(HelpCentreNugget.Type.ARTICLE.ordinal, object : HolderFactory {
            override fun createViewHolder(parent: ViewGroup?): InjectableViewHolder {
                val view = layoutInflater.inflate(R.layout.view_article_title,
                        parent, false)
                return ArticleViewHolder(view, mHelpCentreUiListener)
            }
        })
        return this
    }

    override fun getFilter(): Filter = articleFilter

    override fun getSourceSize(): Int = currentData.size

    /**
     * The view type is the nugget type's ordinal, which matches the key passed to
     * registerHolderFactory.
     */
    override fun onGetItemViewType(position: Int): Int = getItemAtPosition(position).type.ordinal

    override fun getItemAtPosition(position: Int): HelpCentreNugget = currentData[position]

    override fun setSource(helpCentreNuggets: List<HelpCentreNugget>) {
        super.setSource(helpCentreNuggets)
        // Setting a new source resets the shown list to the full source, discarding any active
        // filter result.
        currentData = source
    }

    /**
     * Empty text, the default, restores every nugget. Android's Filter runs performFiltering off
     * the main thread and publishResults on it.
     */
    fun filter(newText: String = "") {
        articleFilter.filter(newText)
    }

    private inner class ArticleFilter : Filter() {

        override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
            val searchString = charSequence.toString()
            val suggestions = ArrayList<HelpCentreNugget>()
            // setSource must have been called before any filtering happens.
            if (source == null) {
                throw IllegalArgumentException("Source can't be null before filtering.")
            }
            if (searchString.isEmpty()) {
                val filteredResults = (source as List<HelpCentreNugget>).toMutableList()
                suggestions.addAll(filteredResults)
            } else {
                val filteredItems = (source as List<HelpCentreNugget>).toList()
                for (helpCentreNugget in filteredItems) {
                    // Non-article nuggets pass through whatever the query is, so they stay visible
                    // even when no article matches.
                    if (helpCentreNugget is ArticleNugget) {
                        val articleItem = helpCentreNugget.article
                        if (matchesQuery(articleItem,searchString)) {
                            suggestions.add(helpCentreNugget)
                        }
                    } else {
                        suggestions.add(helpCentreNugget)
                    }
                }
            }
            val filterResults = Filter.FilterResults()
            filterResults.values = suggestions
            return filterResults
        }

        /**
         * This is a case-insensitive substring match on the title or the body, using the default
         * locale. For example, "Refund" matches the title "refund policy". An empty title or body
         * never matches.
         */
        private fun matchesQuery(articleItem: Article, searchString: String): Boolean {
            val locale = Locale.getDefault()
            val name = articleItem.title
            val description = articleItem.body
            val query = searchString.lowercase(locale)
            return if (TextUtils.isEmpty(searchString)
                    || !TextUtils.isEmpty(name) && name.lowercase(locale).contains(query)
                    || !TextUtils.isEmpty(description) && description.lowercase(locale).contains(query)) {
                true
            } else {
                false
            }
        }

        override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
            // This unchecked cast relies on performFiltering always storing a list in values.
            val newData = filterResults.values as List<HelpCentreNugget>
            // The diff must be computed before currentData is replaced, because the callback
            // compares the old list with the new one.
            val diffResult = DiffUtil.calculateDiff(ArticleDiffCallback(currentData, newData))
            currentData = newData
            diffResult.dispatchUpdatesTo(this@ArticleAdapter)
        }
    }
}
