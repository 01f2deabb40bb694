package com.renvalio.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.renvalio.logging.CrashLogger
import com.renvalio.utilities.kotlin.toHtml


/*
    com.renvalio.widget.RenvaLioDialogCallback is used to provide a listener to handling dialog button click,
    it can be implemented on
    *  the hosting Activity
    *  Fragment via setTargetFragment method
 */
open class RenvaLioDialog : DialogFragment() {

    // Set only through the two-argument newInstance and never saved in the arguments, so a
    // fragment the system recreates from its arguments has no logger; every use goes through ?.
    private var crashLogger: CrashLogger? = null
    private lateinit var titleTextView: TextView
    private lateinit var bodyTextView: TextView
    private lateinit var customViewContainer: ViewGroup
    private lateinit var buttonLink: TextView
    private lateinit var buttonPrimary: TextView
    private lateinit var buttonSecondary: TextView
    private lateinit var buttonTertiary: TextView

    companion object {

        /**
         * The key to saving the url from the selected dialog description link.
         */
        const val KEY_URL = "KEY_URL"

        /**
         * Creates a new instance of a {@link RenvaLioDialog}.
         * @param args dialog arguments created by createArguments() method
         * @return a new fragment of {@link RenvaLioDialog} with set arguments
         */
        @JvmStatic
        fun newInstance(args: Bundle) =
            RenvaLioDialog().apply { this.arguments = args }

        /**
         * Creates a new instance of a {@link RenvaLioDialog}.
         * @param args dialog arguments created by createArguments() method
         * @return a new fragment of {@link RenvaLioDialog} with set arguments
         */
        @JvmStatic
        fun newInstance(args: Bundle, crashLoggerInstance: CrashLogger) =
            RenvaLioDialog().apply {
                // The logger is a plain field rather than a Bundle entry, so it is not restored
                // when the fragment is recreated.
                this.crashLogger = crashLoggerInstance
                this.arguments = args
            }

        /**
         * creates arguments for creating new instance of {@link RenvaLioDialog}.
         * @param title the dialog title.
         * @param body the dialog body.
         * @param primaryCta the primary button title.
         * @param secondaryCta the secondary button title.
         * @param tertiaryCta the tertiary button title.
         * @param linkCta the dialog link title.
         * @param cancelable whether the dialog should be cancelable or not.
         * @return a bundle with specified parameters which can passed as the arguments of a {@link RenvaLioDialog} instance
         */
        @JvmStatic
        fun createArguments(
            title: String,
            body: String? = null,
            primaryCta: String? = null,
            secondaryCta: String? = null,
            tertiaryCta: String? = null,
            linkCta: String? = null,
            cancelable: Boolean = true,
            linkInDescriptionCta: ArrayList<String> = ArrayList(),
            linkUrlInDescriptionCta: ArrayList<String> = ArrayList(),
            @LayoutRes customViewLayout: Int? = null
        ) = Bundle().apply {
            // These keys must match the ones read in onViewCreated. Null optional texts are left
            // out, so the matching view is hidden rather than shown empty.
            putString("title", title)
            putBoolean("cancelable", cancelable)
            body?.let { putString("body", it) }
            primaryCta?.let { putString("cta_primary", it) }
            secondaryCta?.let { putString("cta_secondary", it) }
            tertiaryCta?.let { putString("cta_tertiary", it) }
            linkCta?.let { putString("cta_link", it) }
            // Both lists are always stored, even when empty, so the reader gets a non-null list
            // for arguments built here.
            putStringArrayList("cta_link_in_description", linkInDescriptionCta)
            putStringArrayList("cta_link_url_in_description", linkUrlInDescriptionCta)
            // The presence of this key, not its value, decides whether a custom view is inflated.
            customViewLayout?.let { putInt("dialog.custom_view", it) }
        }

        /**
         * Creates a new instance of a {@link RenvaLioDialog} from the given parameters.
         * @param title the dialog title.
         * @param body the dialog body.
         * @param primaryCta the primary button title.
         * @param secondaryCta the secondary button title.
         * @param tertiaryCta the tertiary button title.
         * @param linkCta the dialog link title.
         * @param cancelable whether the dialog should be cancelable or not.
         * @return a new fragment of {@link RenvaLioDialog} with set arguments
         */
        operator fun invoke(
            title: String,
            body: String? = null,
            primaryCta: String? = null,
            secondaryCta: String? = null,
            tertiaryCta: String? = null,
            linkCta: String? = null,
            cancelable: Boolean = true,
            linkInDescriptionCta: ArrayList<String> = ArrayList(),
            linkUrlInDescriptionCta: ArrayList<String> = ArrayList(),
            @LayoutRes customViewLayout: Int? = null
        ): RenvaLioDialog {

            // The invoke operator lets callers write RenvaLioDialog(title, ...) like a constructor.
            // No crash logger is passed on this path.
            val arguments = createArguments(
                title,
                body,
                primaryCta,
                secondaryCta,
                tertiaryCta,
                linkCta,
                cancelable,
                linkInDescriptionCta,
                linkUrlInDescriptionCta,
                customViewLayout
            )

            return newInstance(arguments)
        }
    }

    // Throws if the fragment was created without arguments, because of the arguments!! below.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // make background transparent as we do not need to use dialog to show background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // the cancelable flag is passed through the arguments
        isCancelable = arguments!!.getBoolean("cancelable")

        return inflater.inflate(R.layout.fragment_renvalio_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        titleTextView = view.findViewById(R.id.title)
        bodyTextView = view.findViewById(R.id.body)
        customViewContainer = view.findViewById(R.id.customViewContainer)
        buttonLink = view.findViewById(R.id.buttonLink)
        buttonPrimary = view.findViewById(R.id.buttonPrimary)
        buttonSecondary = view.findViewById(R.id.buttonSecondary)
        buttonTertiary = view.findViewById(R.id.buttonTertiary)

        arguments?.let {

            // The HTML-styled text is shown, so markup in the stored strings is rendered.
            titleTextView.text = it.getString("title").toHtml()

            val bodyStyled = it.getString("body").toHtml()

            when {
                // A null styled body hides the body view. Inline links are then skipped too,
                // because they need a non-empty body.
                bodyStyled == null -> hideView(bodyTextView)
                else -> bodyTextView.text = bodyStyled
            }

            val hasCustomView = it.containsKey("dialog.custom_view")

            if (hasCustomView) {

                // The container is passed only for layout params. attachToRoot is false, so the
                // view is added explicitly next.
                LayoutInflater.from(context).inflate(
                    it.getInt("dialog.custom_view"),
                    customViewContainer,
                    false
                ).also {
                    customViewContainer.addView(it)
                }
            }

            val link = it.getString("cta_link").toHtml()

            if (link != null) {

                buttonLink.text = link

                buttonLink.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {

                        onDialogLinkClick()
                    }
                })
            } else {
                hideView(buttonLink)
            }

            // render links inline
            val linkDescriptions = it.getStringArrayList("cta_link_in_description")

            // Replaces the body text set above with a linked copy. Links are matched against the
            // styled text, not the raw HTML.
            if (linkDescriptions != null && !bodyStyled.isNullOrEmpty()) {

                val urlList = it.getStringArrayList("cta_link_url_in_description")

                // With no URL list, every link still gets a span, but its URL is an empty string.
                bodyTextView.text = buildLinkedText(bodyStyled, linkDescriptions, urlList ?: listOf())
                bodyTextView.movementMethod = LinkMovementMethod.getInstance()
            }

            // buttons
            val primaryCta = it.getString("cta_primary").toHtml()
            if (primaryCta != null) {

                buttonPrimary.text = primaryCta

                buttonPrimary.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {

                        onPrimaryButtonClick()
                    }
                })
            } else {
                hideView(buttonPrimary)
            }

            val secondaryCta = it.getString("cta_secondary").toHtml()
            if (secondaryCta != null) {

                buttonSecondary.text = secondaryCta

                buttonSecondary.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {

                        onSecondaryButtonClick()
                    }
                })
            } else {
                hideView(buttonSecondary)
            }

            val tertiaryCta = it.getString("cta_tertiary").toHtml()
            if (tertiaryCta != null) {

                buttonTertiary.text = tertiaryCta

                buttonTertiary.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {

                        onTertiaryButtonClick()
                    }
                })
            } else {
                hideView(buttonTertiary)
            }
        }
    }

    /**
     * Converts a selection from the body into a span for the
     * [TextView] inside the body of the {@link RenvaLioDialog}.
     *
     * @param text the text to which spans are applied to.
     * @param linkInDescriptionCta the links inside the body.
     * @param linkUrlInDescriptionCta the link urls.
     * @return a {@link SpannableString} with a ClickableSpan for the specified text.
     */
    private fun buildLinkedText(
        text: CharSequence,
        linkInDescriptionCta: ArrayList<String>,
        linkUrlInDescriptionCta: List<String>
    ): SpannableString {
        // If there are no descriptive links then there is no need to make the text linked
        if (linkInDescriptionCta.isEmpty()) return SpannableString(text)
        val resultText = SpannableString(text)
        // Each link is paired with the URL at the same index in the URL list.
        for (index in linkInDescriptionCta.withIndex()) {
            val itemIndex = index.index
            val link = index.value
            // The match ignores case and takes only the first occurrence, so repeated phrases are
            // linked once.
            val startIndex = text.indexOf(link, 0, true)
            // When the link is not found, startIndex is -1. For a 4-character link, endIndex is
            // then 3, so the guard below also checks startIndex.
            val endIndex = startIndex + link.length
            if (startIndex < 0 || endIndex <= 0) {
                crashLogger?.logBreadcrumb(
                    "RenvaLioDialog Crumbs",
                    "Dialog Links; body:|{$text}| link:|{$link}| start:$startIndex end:$endIndex"
                )
            }
            // A missing URL at this index yields an empty string rather than throwing.
            val linkUrl = linkUrlInDescriptionCta.getItemOrEmpty(itemIndex)
            // A span is applied only when the link is found and non-empty. An empty link gives
            // start 0 and end 0 and is skipped.
            if (startIndex >= 0 && endIndex > 0) {
                resultText.setSpan(makeLinkSpan(linkUrl), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return resultText
    }

    //region helper methods
    /**
     * Takes an item from a [List] or returns an empty string.
     *
     * @param index the index of the item.
     * @return an item from [List] or an empty string.
     */
    private fun List<String>.getItemOrEmpty(index: Int) = if (this.isNotEmpty() && index < this.size) {
        this[index]
    } else {
        ""
    }
    //endregion

    /**
     * Creates a [ClickableSpan] for a link.
     *
     * @return a ClickableSpan for a link.
     */
    private fun makeLinkSpan(url: String?): ClickableSpan {
        val bundle = Bundle().also {
            if (url != null) it.putString(KEY_URL, url)
        }
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                onDialogDescriptionLinkClick(bundle)
            }

            override fun updateDrawState(drawState: TextPaint) {
                // The colour is resolved at draw time, and requireContext throws if the fragment
                // is detached.
                val linkColor = ContextCompat.getColor(requireContext(), R.color.text_color_link)
                drawState.color = linkColor
                drawState.isUnderlineText = false
            }
        }
    }

    /**
     * Hides a view.
     *
     * @param view the view to be hidden.
     */
    private fun hideView(view: View) {

        view.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // Also runs after every button or link click, since those call dismiss(). The dismissed
    // callback therefore follows the click callback.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val targetFragment = targetFragment
        // Same lookup order as resolveCallBack: the target fragment wins over the activity. A
        // dismiss with neither registered throws.
        if (targetFragment is RenvaLioDialogCallback) {
            targetFragment.onDialogDismissed(tag, null)
        } else if (activity is RenvaLioDialogCallback) {
            (activity as RenvaLioDialogCallback).onDialogDismissed(tag, null)
        } else throw Exception("You have not registered a listener for the dialog actions")

    }

    open fun onDialogDescriptionLinkClick(payload: Bundle) {
        // The host is notified before dismissing. The payload always holds KEY_URL, since the URL
        // is never null here.
        resolveCallBack().onDialogDescriptionLinkClicked(tag, payload)

        this@RenvaLioDialog.dismiss()
    }

    open fun onDialogLinkClick() {

        resolveCallBack().onDialogLinkClicked(tag, null)

        this@RenvaLioDialog.dismiss()
    }

    open fun onPrimaryButtonClick() {

        resolveCallBack().onDialogPrimaryButtonClick(tag, null)

        this@RenvaLioDialog.dismiss()
    }

    open fun onSecondaryButtonClick() {

        resolveCallBack().onDialogSecondaryButtonClick(tag, null)

        this@RenvaLioDialog.dismiss()
    }

    open fun onTertiaryButtonClick() {

        resolveCallBack().onDialogTertiaryButtonClick(tag, null)

        this@RenvaLioDialog.dismiss()
    }

    // The target fragment is checked first, then the activity. Having neither is treated as a
    // programming error and throws.
    open fun resolveCallBack(): RenvaLioDialogCallback {

        return when {
            targetFragment is RenvaLioDialogCallback -> targetFragment as RenvaLioDialogCallback
            activity is RenvaLioDialogCallback -> activity as RenvaLioDialogCallback
            else -> throw Exception("You have not registered a listener for the dialog actions")
        }
    }
}
