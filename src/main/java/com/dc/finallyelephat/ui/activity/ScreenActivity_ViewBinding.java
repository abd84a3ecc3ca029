/*
 * Connects three views of ScreenActivity's layout to the activity. The constructor finds each view
 * under the given root, stores the back text, the arrow image and the test button in the
 * activity's fields, and routes all three clicks to the one onClick. The views are also kept here,
 * so unbind can clear the activity's fields and then detach each listener. Binding happens once
 * per instance, and a second unbind throws.
 */
package com.dc.finallyelephat.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.finallyelephat.R;

/**
 * Binds ScreenActivity's three views; each click is forwarded to the activity's onClick.
 */
public class ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here is how a repeated unbind is detected.
   */
  private ScreenActivity target;

  private View textviewBackView;
  private View imageviewarrowsView;
  private View btAccordingToTestingView;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.textview_back, "field 'textviewBack' and method 'onClick'");
    target.textviewBack = Utils.castView(view, R.id.textview_back, "field 'textviewBack'", TextView.class);
    textviewBackView = view;
    // The debouncing listener drops clicks that come before it re-arms through a post to the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_screentestarrows, "field 'imageviewarrows' and method 'onClick'");
    target.imageviewarrows = Utils.castView(view, R.id.imageview_screentestarrows, "field 'imageviewarrows'", ImageView.class);
    imageviewarrowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_according_to_testing, "field 'btAccordingToTesting' and method 'onClick'");
    target.btAccordingToTesting = Utils.castView(view, R.id.bt_according_to_testing, "field 'btAccordingToTesting'", Button.class);
    btAccordingToTestingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first. A second call then fails fast instead of
    // touching views that are already cleared.
    ScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewBack = null;
    target.imageviewarrows = null;
    target.btAccordingToTesting = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so these
    // views stop referencing it.
    textviewBackView.setOnClickListener(null);
    textviewBackView = null;
    imageviewarrowsView.setOnClickListener(null);
    imageviewarrowsView = null;
    btAccordingToTestingView.setOnClickListener(null);
    btAccordingToTestingView = null;
  }
}
