/*
 * Looks up the optional toolbar in a JEActivity's view tree and sets or clears its field.
 */
package com.renvalio.app.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalio.app.R;

public class JEActivity_ViewBinding implements Unbinder {
  private JEActivity target;

  @UiThread
  public JEActivity_ViewBinding(JEActivity target) {
    // Uses the window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JEActivity_ViewBinding(JEActivity target, View source) {
    this.target = target;

    // The optional lookup leaves mToolbar null when the layout has no R.id.toolbar.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JEActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
