package com.renvalio.app.ui.account;

import androidx.fragment.app.Fragment;

import com.renvalio.app.R;

/**
 * Hosts the AccountInfoFragment; it closes once the details are saved or could not be read.
 */
public class AccountInfoActivity extends AccountSectionActivity implements AccountInfoFragment.AccountInfoListener {

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_account_info;
    }

    @Override
    protected Fragment newSectionFragment() {
        return AccountInfoFragment.newInstance();
    }

    @Override
    public void onGetAccountError() {
        finish();
    }

    @Override
    public void onUpdateAccountSuccess() {
        finish();
    }
}
