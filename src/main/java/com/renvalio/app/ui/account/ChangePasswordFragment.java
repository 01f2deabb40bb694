/*
 * Shows a three-field change-password form and hands its input to ChangePasswordPresenter. The
 * presenter calls back through the ChangePasswordView methods to toggle the form, show progress,
 * mark field errors and report the outcome. Typing in a field clears only that field's error.
 * Network, server and token failures show a snackbar whose Retry action resubmits the current
 * field contents. On success the hosting activity, which must implement ChangePasswordListener, is
 * notified.
 */
package com.renvalio.app.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.app.R;
import com.renvalio.app.mvp.PresenterFragment;
import com.renvalio.app.ui.account.di.DaggerChangePasswordFragmentComponent;
import com.renvalio.app.ui.account.di.JEChangePasswordFragmentComponent;
import com.renvalio.app.ui.account.presenters.ChangePasswordPresenter;
import com.renvalio.app.ui.account.views.ChangePasswordView;
import com.renvalio.utilities.ui.Keyboard;

import javax.inject.Inject;

public class ChangePasswordFragment extends PresenterFragment implements ChangePasswordView {

    /**
     * onActivityCreated casts getActivity() to this type, so a host activity that does not
     * implement it fails there with a ClassCastException.
     */
    public interface ChangePasswordListener {
        void onChangePasswordSuccess();
    }

    @Inject
    Keyboard mKeyboard;
    @Inject
    ChangePasswordPresenter mChangePasswordPresenter;

    /**
     * Null until onActivityCreated runs; onPasswordChangeSuccess calls it without a check.
     */
    private ChangePasswordListener listener;

    @BindView(R.id.container_progress)
    ViewGroup mContainerProgress;

    @BindView(R.id.container_root)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.textinput_old_password)
    TextInputLayout mTextInputOldPassword;

    @BindView(R.id.textinput_new_password)
    TextInputLayout mTextInputNewPassword;

    @BindView(R.id.textinput_new_password_confirm)
    TextInputLayout mTextInputNewPasswordConfirm;

    @BindView(R.id.edittext_old_password)
    EditText mEditTextOldPassword;

    @BindView(R.id.edittext_new_password)
    EditText mEditTextNewPassword;

    @BindView(R.id.edittext_new_password_confirm)
    EditText mEditTextNewPasswordConfirm;

    @BindView(R.id.button_save)
    Button mButtonSave;

    /**
     * Stays null unless setChangePasswordFragmentComponent is called; injectDependencies then
     * builds a default one with a new AccountModule and keeps it.
     */
    private JEChangePasswordFragmentComponent component;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    protected void bind(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Takes effect only if called before injectDependencies; a component set afterwards is stored
     * but not used to inject again.
     */
    public void setChangePasswordFragmentComponent(JEChangePasswordFragmentComponent component) {
        this.component = component;
    }

    @Override
    public void clearFormErrors() {
        // Clears all three errors at once, unlike the text watchers below, which each clear one
        // field.
        mTextInputOldPassword.setError(null);
        mTextInputNewPassword.setError(null);
        mTextInputNewPasswordConfirm.setError(null);
    }

    @Override
    public void disableForm() {
        // With the save button disabled, onSave can't run from a click, but the snackbar Retry
        // action still calls onSave directly.
        mEditTextOldPassword.setEnabled(false);
        mEditTextNewPassword.setEnabled(false);
        mEditTextNewPasswordConfirm.setEnabled(false);
        mButtonSave.setEnabled(false);
    }

    @Override
    public void enableForm() {
        mEditTextOldPassword.setEnabled(true);
        mEditTextNewPassword.setEnabled(true);
        mEditTextNewPasswordConfirm.setEnabled(true);
        mButtonSave.setEnabled(true);
    }

    @Override
    public void hideProgress() {
        mContainerProgress.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters() {
        // mChangePasswordPresenter is set only by injection, so this relies on injectDependencies
        // having run first.
        mChangePasswordPresenter.setView(this);
        // The presenter is stored under this exact key string, so any lookup of it through the
        // presenter manager must use the same string.
        getPresenterManager().registerPresenter(
                "com.renvalio.app.ui.account.AccountInfoFragment.KEY_PRESENTER_CHANGE_PASSWORD",
                mChangePasswordPresenter);
    }

    @Override
    protected void injectDependencies() {
        // The superclass injection runs first; the component then fills mKeyboard and
        // mChangePasswordPresenter along with the inherited fields.
        super.injectDependencies();

        if (component == null) {
            component = DaggerChangePasswordFragmentComponent.builder()
                    .jEPresenterFragmentComponent(getPresenterFragmentComponent())
                    .accountModule(new AccountModule())
                    .build();
        }

        component.inject(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener = (ChangePasswordListener)getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        // Hides the soft keyboard through the old-password field before the superclass detach
        // runs.
        mKeyboard.hideSoftKeyboard(mEditTextOldPassword);
        super.onDetach();
    }

    @OnTextChanged(R.id.edittext_new_password_confirm)
    public void onEditTextNewPasswordConfirmTextChanged(Editable editable) {
        // Each watcher clears only its own field's error, so errors on the other fields stay
        // visible while one is being corrected.
        mTextInputNewPasswordConfirm.setError(null);
    }

    @OnTextChanged(R.id.edittext_new_password)
    public void onEditTextNewPasswordTextChanged(Editable editable) {
        mTextInputNewPassword.setError(null);
    }

    @OnTextChanged(R.id.edittext_old_password)
    public void onEditTextOldPasswordTextChanged(Editable editable) {
        mTextInputOldPassword.setError(null);
    }

    @Override
    public void onPasswordChangeIncorrectPassword() {
        // Focus, field error and a snackbar without Retry, since resubmitting the same old
        // password would get the same answer.
        mEditTextOldPassword.requestFocus();
        mTextInputOldPassword.setError(getString(R.string.password_change_incorrect_old_password_error));
        showSnackbar(R.string.password_change_incorrect_old_password_toast, false);
    }

    @Override
    public void onPasswordChangeNetworkError(String email) {
        // Network, server and token failures all use a snackbar with Retry; Retry calls onSave,
        // which rereads the fields at that moment.
        showSnackbar(R.string.password_change_network_error, true);
    }

    @Override
    public void onPasswordChangeServerError(String errorMessage) {
        showSnackbar(R.string.password_change_server_error, true);
    }

    @Override
    public void onPasswordChangeSuccess() {
        // The Toast is shown on the activity rather than in this fragment's layout, then the
        // listener is told.
        Toast.makeText(getActivity(), R.string.password_change_success, Toast.LENGTH_LONG).show();
        listener.onChangePasswordSuccess();
    }

    @Override
    public void onPasswordChangeTokenError() {
        // Token failures reuse the network-error message.
        showSnackbar(R.string.password_change_network_error, true);
    }

    @OnClick(R.id.button_save)
    public void onSave() {
        // No checks are made here; the three strings, possibly empty, go straight to the
        // presenter, which reports problems through the set...Error methods.
        final String oldPassword = mEditTextOldPassword.getText().toString();
        final String newPassword = mEditTextNewPassword.getText().toString();
        final String newPasswordConfirm = mEditTextNewPasswordConfirm.getText().toString();

        mChangePasswordPresenter.changePassword(oldPassword, newPassword, newPasswordConfirm);
    }

    @Override
    public void setNewPasswordConfirmValidationError() {
        // The confirm field carries both this error and the mismatch error from
        // setUnmatchedPasswordsError, so whichever is set last is the one shown.
        mTextInputNewPasswordConfirm.setError(getString(R.string.new_password_invalid));
        mEditTextNewPasswordConfirm.requestFocus();
    }

    @Override
    public void setNewPasswordValidationError() {
        mTextInputNewPassword.setError(getString(R.string.new_password_invalid));
        // Each error setter also moves focus to the field it marks.
        mEditTextNewPassword.requestFocus();
    }

    @Override
    public void setOldPasswordValidationError() {
        mTextInputOldPassword.setError(getString(R.string.password_invalid));
        mEditTextOldPassword.requestFocus();
    }

    @Override
    public void setUnmatchedPasswordsError() {
        mTextInputNewPasswordConfirm.setError(getString(R.string.password_not_matching));
        mEditTextNewPasswordConfirm.requestFocus();
    }

    @Override
    public void showProgress() {
        mContainerProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_change_password;
    }

    /**
     * With showRetry false the snackbar has no action; with true, Retry calls onSave again and so
     * submits whatever the fields hold when tapped.
     */
    private void showSnackbar(@StringRes int messageResId, final boolean showRetry) {
        final Snackbar snackbar = Snackbar.make(mCoordinatorLayout, messageResId, Snackbar.LENGTH_LONG);
        if (showRetry) {
            snackbar.setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSave();
                }
            });
        }
        snackbar.show();
    }

}
