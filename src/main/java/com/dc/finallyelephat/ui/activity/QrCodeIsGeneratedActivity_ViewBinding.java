/*
 * Connects QrCodeIsGeneratedActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, casts it into the matching field, and routes clicks on the
 * back icon, back text and come-back button to target.onClick. unbind later nulls those fields and
 * removes the listeners, and it may run only once.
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

public class QrCodeIsGeneratedActivity_ViewBinding implements Unbinder {
  private QrCodeIsGeneratedActivity target;

  private View imageviewBackView;
  private View textviewBackView;
  private View btComebackView;

  @UiThread
  public QrCodeIsGeneratedActivity_ViewBinding(QrCodeIsGeneratedActivity target) {
    // Without an explicit source view, lookups search the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeIsGeneratedActivity_ViewBinding(final QrCodeIsGeneratedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.imageview_back, "field 'imageviewBack' and method 'onClick'");
    target.imageviewBack = Utils.castView(view, R.id.imageview_back, "field 'imageviewBack'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    imageviewBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // cleared on the main thread, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_back, "field 'textviewBack' and method 'onClick'");
    target.textviewBack = Utils.castView(view, R.id.textview_back, "field 'textviewBack'", TextView.class);
    textviewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QR text view takes no clicks, so no view reference is kept for it.
    target.textviewQrCode = Utils.findRequiredViewAsType(source, R.id.textview_qrCode, "field 'textviewQrCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_comeback, "field 'btComeback' and method 'onClick'");
    target.btComeback = Utils.castView(view, R.id.bt_comeback, "field 'btComeback'", Button.class);
    btComebackView = view;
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
    QrCodeIsGeneratedActivity target = this.target;
    // A second call throws, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewBack = null;
    target.textviewBack = null;
    target.textviewQrCode = null;
    target.btComeback = null;

    // Removing the listeners stops the views from holding click wrappers that still refer to the
    // activity.
    imageviewBackView.setOnClickListener(null);
    imageviewBackView = null;
    textviewBackView.setOnClickListener(null);
    textviewBackView = null;
    btComebackView.setOnClickListener(null);
    btComebackView = null;
  }
}
