/*
 * Gives the account section host its change-password title and fragment. It closes itself when the
 * fragment reports through the listener that the password was changed.
 */
package com.renvalio.app.ui.account;

import androidx.fragment.app.Fragment;

import com.renvalio.app.R;

/**
 * Hosts the ChangePasswordFragment; it closes once the password is changed.
 */
public class ChangePasswordActivity extends AccountSectionActivity implements ChangePasswordFragment.ChangePasswordListener {

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_change_password;
    }

    @Override
    protected Fragment newSectionFragment() {
        return ChangePasswordFragment.newInstance();
    }

    @Override
    public void onChangePasswordSuccess() {
        finish();
    }
}
