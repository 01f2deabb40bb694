/*
 * Binds the version text view of SettingsActivity after the base activity binding has run, and
 * unbind clears it before the base fields. A binding instance can be unbound once only.
 */
package com.renvalio.app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends JEActivity_ViewBinding {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    // The toolbar is bound first, by JEActivity's binding.
    super(target, source);

    this.target = target;

    // A required binding: if the layout has no settings_version view, the lookup throws an
    // IllegalStateException instead of leaving the field null.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.settings_version, "field 'mVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;

    super.unbind();
  }
}
