/*
 * Binds the single ViewPager field of ScreenTestViewPagerActivity from its layout and clears it on
 * unbind. The one-argument constructor searches the activity's window decor view; unbind may run
 * once, since a second call finds target null and throws.
 */
package com.dc.finallyelephat.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dc.finallyelephat.R;

public class ScreenTestViewPagerActivity_ViewBinding implements Unbinder {
  private ScreenTestViewPagerActivity target;

  @UiThread
  public ScreenTestViewPagerActivity_ViewBinding(ScreenTestViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenTestViewPagerActivity_ViewBinding(ScreenTestViewPagerActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing from source or the view is not a ViewPager.
    target.viewpagerScreentext = Utils.findRequiredViewAsType(source, R.id.viewpager_screentext, "field 'viewpagerScreentext'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenTestViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared; the adapter and page list stay with the activity.
    target.viewpagerScreentext = null;
  }
}
