/*
 * Wires click handling only for SensitivityActivity. It finds the back text, the arrow image and
 * the enter-test button under the root and routes their clicks to onClick, without writing any
 * field of the activity. unbind therefore only drops the target and detaches the three listeners.
 */
package com.dc.finallyelephat.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.finallyelephat.R;

/**
 * Binds SensitivityActivity's clicks only; the activity has no bound fields.
 */
public class SensitivityActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the already-unbound marker that unbind checks.
   */
  private SensitivityActivity target;

  private View textviewBackView;
  private View imageviewScreentestarrowsView;
  private View buttonEnterTheTestView;

  @UiThread
  public SensitivityActivity_ViewBinding(SensitivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensitivityActivity_ViewBinding(final SensitivityActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing. The message names only the method, since no field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.textview_back, "method 'onClick'");
    textviewBackView = view;
    // Debounced, so a second tap before the listener re-arms on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_screentestarrows, "method 'onClick'");
    imageviewScreentestarrowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_enterTheTest, "method 'onClick'");
    buttonEnterTheTestView = view;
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
    // No activity fields need clearing, so the target is nulled directly without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases the activity they captured.
    textviewBackView.setOnClickListener(null);
    textviewBackView = null;
    imageviewScreentestarrowsView.setOnClickListener(null);
    imageviewScreentestarrowsView = null;
    buttonEnterTheTestView.setOnClickListener(null);
    buttonEnterTheTestView = null;
  }
}
