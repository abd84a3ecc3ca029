/*
 * Connects the three rating buttons of ScreenTestResultActivity. It looks each one up under the
 * root, stores it in the activity's good, normal or bad field, and sends every click to the
 * activity's single onClick, which must tell the buttons apart by view. The same views are kept
 * here so unbind can null the activity's fields and remove the listeners. Unbinding is allowed
 * once.
 */
package com.dc.finallyelephat.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.finallyelephat.R;

/**
 * Binds the three rating buttons of ScreenTestResultActivity; each click is forwarded to onClick.
 */
public class ScreenTestResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a second call detects it and throws.
   */
  private ScreenTestResultActivity target;

  private View buttonGoodView;
  private View buttonNormalView;
  private View buttonBadView;

  @UiThread
  public ScreenTestResultActivity_ViewBinding(ScreenTestResultActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenTestResultActivity_ViewBinding(final ScreenTestResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if button_good is absent from the layout. The quoted text is only used in the error
    // message.
    view = Utils.findRequiredView(source, R.id.button_good, "field 'buttonGood' and method 'onClick'");
    target.buttonGood = Utils.castView(view, R.id.button_good, "field 'buttonGood'", Button.class);
    buttonGoodView = view;
    // Each listener ignores clicks until it re-arms on the main thread, so rapid taps on one
    // button produce one rating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_normal, "field 'buttonNormal' and method 'onClick'");
    target.buttonNormal = Utils.castView(view, R.id.button_normal, "field 'buttonNormal'", Button.class);
    buttonNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bad, "field 'buttonBad' and method 'onClick'");
    target.buttonBad = Utils.castView(view, R.id.button_bad, "field 'buttonBad'", Button.class);
    buttonBadView = view;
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
    // A local copy lets the field be cleared before the activity's buttons are nulled.
    ScreenTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonGood = null;
    target.buttonNormal = null;
    target.buttonBad = null;

    // The listeners hold the activity through the captured target, so clearing them releases it
    // from the views.
    buttonGoodView.setOnClickListener(null);
    buttonGoodView = null;
    buttonNormalView.setOnClickListener(null);
    buttonNormalView = null;
    buttonBadView.setOnClickListener(null);
    buttonBadView = null;
  }
}
