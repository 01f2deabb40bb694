/*
 * Binds the optional navigation view and status-bar spacer of HomeActivity after the base activity
 * binding has run, and unbind clears them in the reverse order. A binding instance can be unbound
 * once only.
 */
package com.renvalio.app.ui;

import android.view.View;
import android.widget.Space;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEActivity_ViewBinding;

public class HomeActivity_ViewBinding extends JEActivity_ViewBinding {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, the window's decor view is searched, so views anywhere in the
    // activity's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // The toolbar is bound first, by JEActivity's binding.
    super(target, source);

    this.target = target;

    // Both are @Nullable: a layout without them leaves the fields null.
    target.mNavigationView = Utils.findOptionalViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mSpace = Utils.findOptionalViewAsType(source, R.id.status_bar_margin, "field 'mSpace'", Space.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
    target.mSpace = null;

    // The base bindings are cleared last, mirroring the constructor, where they were bound first.
    super.unbind();
  }
}
