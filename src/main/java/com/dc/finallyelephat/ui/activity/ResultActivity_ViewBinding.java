/*
 * Binds ResultActivity's views to its fields and routes their clicks to its onClick, in the shape
 * ButterKnife's Unbinder expects. The constructor looks up each view by id in the given source
 * (the window's decor view by default), casts it to the field's type and stores it on the target.
 * For the four clickable views it also keeps the view here and attaches a debouncing listener that
 * forwards to target.onClick. unbind undoes this exactly once: it clears every target field,
 * detaches the four listeners and drops the kept views, so it can only follow a completed
 * constructor.
 */
package com.dc.finallyelephat.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.finallyelephat.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ResultActivity target;

  /**
   * Views kept only so unbind can take their click listeners off again; the matching target fields
   * are cleared separately.
   */
  private View linearLayoutSaomatitleView;

  private View buttonContinueCheckView;

  private View buttonCeckBackView;

  private View textviewBackView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Uses the activity's whole window decor view as the search root, so every id below is looked
    // up in the full view tree of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // One local view is reused for each clickable element: it is found, cast and stored on the
    // target, kept in a field for unbind, then given its listener, in that order.
    view = Utils.findRequiredView(source, R.id.LinearLayout_saomatitle, "field 'LinearLayoutSaomatitle' and method 'onClick'");
    target.LinearLayoutSaomatitle = Utils.castView(view, R.id.LinearLayout_saomatitle, "field 'LinearLayoutSaomatitle'", AutoLinearLayout.class);
    linearLayoutSaomatitleView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled one, so a
    // quick double tap runs onClick once; all four clickable views share target.onClick, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields: found and cast in one step, with no listener and nothing kept on this
    // binding.
    target.textviewPhonemodel = Utils.findRequiredViewAsType(source, R.id.textview_phonemodel, "field 'textviewPhonemodel'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
    target.operatingSystem = Utils.findRequiredViewAsType(source, R.id.operatingSystem, "field 'operatingSystem'", TextView.class);
    target.CPU = Utils.findRequiredViewAsType(source, R.id.CPU, "field 'CPU'", TextView.class);
    target.memory = Utils.findRequiredViewAsType(source, R.id.memory, "field 'memory'", TextView.class);
    target.screenResolution = Utils.findRequiredViewAsType(source, R.id.screenResolution, "field 'screenResolution'", TextView.class);
    target.multiPointTouch = Utils.findRequiredViewAsType(source, R.id.multiPointTouch, "field 'multiPointTouch'", TextView.class);
    target.textviewFingerprintSensor = Utils.findRequiredViewAsType(source, R.id.textview_fingerprintSensor, "field 'textviewFingerprintSensor'", TextView.class);
    target.theLightSensor = Utils.findRequiredViewAsType(source, R.id.theLightSensor, "field 'theLightSensor'", TextView.class);
    target.textviewRangeSensor = Utils.findRequiredViewAsType(source, R.id.textview_rangeSensor, "field 'textviewRangeSensor'", TextView.class);
    target.rearCamera = Utils.findRequiredViewAsType(source, R.id.rearCamera, "field 'rearCamera'", TextView.class);
    target.textviewPrepositionCamera = Utils.findRequiredViewAsType(source, R.id.textview_preposition_camera, "field 'textviewPrepositionCamera'", TextView.class);
    target.textviewFlashlight = Utils.findRequiredViewAsType(source, R.id.textview_flashlight, "field 'textviewFlashlight'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.compass = Utils.findRequiredViewAsType(source, R.id.compass, "field 'compass'", TextView.class);
    target.textviewGyroscope = Utils.findRequiredViewAsType(source, R.id.textview_gyroscope, "field 'textviewGyroscope'", TextView.class);
    target.textviewLoudspeaker = Utils.findRequiredViewAsType(source, R.id.textview_loudspeaker, "field 'textviewLoudspeaker'", TextView.class);
    target.textviewTelephoneReceiver = Utils.findRequiredViewAsType(source, R.id.textview_telephoneReceiver, "field 'textviewTelephoneReceiver'", TextView.class);
    target.textviewMicrophone = Utils.findRequiredViewAsType(source, R.id.textview_microphone, "field 'textviewMicrophone'", TextView.class);
    target.textviewBluetooth = Utils.findRequiredViewAsType(source, R.id.textview_bluetooth, "field 'textviewBluetooth'", TextView.class);
    target.textviewWiFi = Utils.findRequiredViewAsType(source, R.id.textview_WiFi, "field 'textviewWiFi'", TextView.class);
    target.textviewGPS = Utils.findRequiredViewAsType(source, R.id.textview_GPS, "field 'textviewGPS'", TextView.class);
    target.textviewICloud = Utils.findRequiredViewAsType(source, R.id.textview_iCloud, "field 'textviewICloud'", TextView.class);
    target.textviewFingerprint = Utils.findRequiredViewAsType(source, R.id.textview_Fingerprint, "field 'textviewFingerprint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_continueCheck, "field 'buttonContinueCheck' and method 'onClick'");
    target.buttonContinueCheck = Utils.castView(view, R.id.button_continueCheck, "field 'buttonContinueCheck'", Button.class);
    buttonContinueCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checkBack, "field 'buttonCeckBack' and method 'onClick'");
    target.buttonCeckBack = Utils.castView(view, R.id.button_checkBack, "field 'buttonCeckBack'", Button.class);
    buttonCeckBackView = view;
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
    // Bound like the display fields, with no listener, so unbind only has to null it on the
    // target.
    target.editextWithdrawalamount = Utils.findRequiredViewAsType(source, R.id.editext_withdrawalamount, "field 'editextWithdrawalamount'", EditText.class);
  }

  /**
   * CallSuper makes any subclass that overrides unbind call this one as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call sees null at the check above.
    this.target = null;

    // Nulls every field set in the constructor so the activity stops referring to these views.
    target.LinearLayoutSaomatitle = null;
    target.textviewPhonemodel = null;
    target.model = null;
    target.capacity = null;
    target.operatingSystem = null;
    target.CPU = null;
    target.memory = null;
    target.screenResolution = null;
    target.multiPointTouch = null;
    target.textviewFingerprintSensor = null;
    target.theLightSensor = null;
    target.textviewRangeSensor = null;
    target.rearCamera = null;
    target.textviewPrepositionCamera = null;
    target.textviewFlashlight = null;
    target.phone = null;
    target.compass = null;
    target.textviewGyroscope = null;
    target.textviewLoudspeaker = null;
    target.textviewTelephoneReceiver = null;
    target.textviewMicrophone = null;
    target.textviewBluetooth = null;
    target.textviewWiFi = null;
    target.textviewGPS = null;
    target.textviewICloud = null;
    target.textviewFingerprint = null;
    target.buttonContinueCheck = null;
    target.buttonCeckBack = null;
    target.textviewBack = null;
    target.editextWithdrawalamount = null;

    // Listeners are removed through the kept views, not the target fields, which were just set to
    // null; each listener holds the target, so removing it drops the view's link back to the
    // activity.
    linearLayoutSaomatitleView.setOnClickListener(null);
    linearLayoutSaomatitleView = null;
    buttonContinueCheckView.setOnClickListener(null);
    buttonContinueCheckView = null;
    buttonCeckBackView.setOnClickListener(null);
    buttonCeckBackView = null;
    textviewBackView.setOnClickListener(null);
    textviewBackView = null;
  }
}
