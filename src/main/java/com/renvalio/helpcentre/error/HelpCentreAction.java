/*
 * Help Centre error actions, each pairing the numeric id that getId returns with the string
 * resource that getTitle returns for its button.
 */
package com.renvalio.helpcentre.error;

import androidx.annotation.StringRes;

import com.renvalio.error.action.Action;
import com.renvalio.helpcentre.R;

/**
 * The actions the Help Centre offers with its errors.
 */
public enum HelpCentreAction implements Action {
    /**
     * Two entries that shared one of these numbers could not be told apart by id.
     */
    RETRY(12001, R.string.retry),
    CHAT_WITH_US(12002, R.string.help_action_chat_with_us),
    NO_THANKS(12003, R.string.help_action_no_thanks);

    private final int mId;
    private final int mTitleId;

    HelpCentreAction(int id, @StringRes int titleId) {
        mId = id;
        mTitleId = titleId;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public int getTitle() {
        return mTitleId;
    }
}
