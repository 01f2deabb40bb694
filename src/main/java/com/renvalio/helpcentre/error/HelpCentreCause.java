/*
 * Lists the error causes of the help centre, each tied to a numeric id and to title and
 * description string resources. Callers read these through the Cause interface methods. The ids
 * are grouped by area: 120xx general, 121xx articles, sections and categories, 122xx consumer
 * help, 123xx tickets.
 */
package com.renvalio.helpcentre.error;

import androidx.annotation.StringRes;

import com.renvalio.error.cause.Cause;
import com.renvalio.helpcentre.R;

import java.util.Locale;

/**
 * Enum describing all the possible causes in the Help Centre module.
 */
public enum HelpCentreCause implements Cause {
    NO_INTERNET(12000, R.string.error_offline_title, R.string.error_offline_description),
    DISABLE_CONTACT_BUTTONS(12001, R.string.error_generic_title, R.string.error_consumer_help_flow_message),

    //Articles / Sections / Categories
    ERROR_LOADING_ARTICLES(12101, R.string.error_generic_title, R.string.error_loading_articles),
    /**
     * This cause shares both strings with ERROR_LOADING_ARTICLES, so the two can only be told
     * apart by their ids, 12101 and 12102.
     */
    NETWORK_ERROR_LOADING_ARTICLES(12102, R.string.error_generic_title, R.string.error_loading_articles),
    NO_ARTICLE_FOUND(12103, R.string.error_generic_title, R.string.error_article_not_found),
    NO_SECTION_AVAILABLE(12104, R.string.error_generic_title, R.string.error_generic_description),

    //Consumer Help
    CONSUMER_HELP_API_ERROR(12200, R.string.error_generic_title, R.string.error_consumer_help_flow_message),

    //Tickets
    TICKET_CREATION_ERROR(12300, R.string.error_generic_title, R.string.error_consumer_help_flow_message),
    ;

    /**
     * Each id is distinct across the constants. These three fields are the only values the Cause
     * getters expose.
     */
    private final int mId;
    private final int mTitleId;
    private final int mDescriptionId;

    /**
     * Constructor
     *
     * @param id            id linked to this enum
     * @param titleId       title string resource
     * @param descriptionId description string resource
     */
    HelpCentreCause(int id, @StringRes int titleId, @StringRes int descriptionId) {
        mId = id;
        mTitleId = titleId;
        mDescriptionId = descriptionId;
    }

    @Override
    public int getDescription() {
        return mDescriptionId;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public int getTitle() {
        return mTitleId;
    }

    @Override
    public String toString() {
        // For NO_ARTICLE_FOUND this gives "Error type : 12103". Locale.ROOT keeps the digits ASCII
        // whatever the device locale is.
        return String.format(Locale.ROOT, "Error type : %d", mId);
    }
}
