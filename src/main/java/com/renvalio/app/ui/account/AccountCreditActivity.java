/*
 * An account section screen whose title and fragment come from the two hook methods called by
 * AccountSectionActivity. It also closes itself when the fragment reports that reading the credit
 * history failed.
 */
package com.renvalio.app.ui.account;

import androidx.fragment.app.Fragment;

import com.renvalio.app.R;

/**
 * Hosts the AccountCreditFragment; it closes when the credit history could not be read.
 */
public class AccountCreditActivity extends AccountSectionActivity implements AccountCreditFragment.AccountCreditListener {

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_account_credit;
    }

    @Override
    protected Fragment newSectionFragment() {
        return AccountCreditFragment.newInstance();
    }

    @Override
    public void onReadAccountCreditError() {
        // Finishing returns the user to the previous screen; this activity offers no retry.
        finish();
    }
}
