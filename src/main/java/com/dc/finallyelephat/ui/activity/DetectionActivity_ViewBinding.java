/*
 * Connects DetectionActivity's layout to its fields: each view is looked up by ID under a root
 * view, cast to the field's type and stored on the activity. The four clickable views get
 * listeners that all forward to the activity's single onClick, which then switches on the view ID.
 * unbind undoes this exactly once, clearing the fields and the listeners.
 */
package com.dc.finallyelephat.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.finallyelephat.R;

public class DetectionActivity_ViewBinding implements Unbinder {
    private DetectionActivity target;

    private View arrowsView;
    private View textviewBackView;
    private View textviewTestStatusView;
    private View btEnterIntoView;

    @UiThread
    public DetectionActivity_ViewBinding(DetectionActivity target) {
        // With no root given, the search starts at the window's decor view, so it covers
        // everything set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetectionActivity_ViewBinding(final DetectionActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the ID is missing, and castView throws if the view is not an
        // ImageView; the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.arrows, "field 'arrows' and method 'onClick'");
        target.arrows = Utils.castView(view, R.id.arrows, "field 'arrows'", ImageView.class);
        // Kept separately so unbind can still remove the listener after the activity's field is
        // cleared.
        arrowsView = view;
        // The debouncing listener drops a tap that arrives right after another handled tap, so a
        // quick double tap does not run onClick twice.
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
        // Views without click handling are looked up and cast in one step.
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.textview_progress, "field 'tv_progress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textview_testStatus, "field 'textviewTestStatus' and method 'onClick'");
        target.textviewTestStatus = Utils.castView(view, R.id.textview_testStatus, "field 'textviewTestStatus'", TextView.class);
        textviewTestStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progresscircularRing = Utils.findRequiredViewAsType(source, R.id.iv_progress_circularRing, "field 'progresscircularRing'", ImageView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv_check, "field 'lv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.bt_enterInto, "field 'btEnterInto' and method 'onClick'");
        target.btEnterInto = Utils.castView(view, R.id.bt_enterInto, "field 'btEnterInto'", Button.class);
        btEnterIntoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_bt, "field 'linearlayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DetectionActivity target = this.target;
        if (target == null) {
            // A second unbind fails instead of running on cleared state.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means the check above catches any later call.
        this.target = null;

        target.arrows = null;
        target.textviewBack = null;
        target.tv_progress = null;
        target.textviewTestStatus = null;
        target.progresscircularRing = null;
        target.lv = null;
        target.btEnterInto = null;
        target.linearlayout = null;

        // Listeners are removed through the saved views, since the activity's fields were nulled
        // just above.
        arrowsView.setOnClickListener(null);
        arrowsView = null;
        textviewBackView.setOnClickListener(null);
        textviewBackView = null;
        textviewTestStatusView.setOnClickListener(null);
        textviewTestStatusView = null;
        btEnterIntoView.setOnClickListener(null);
        btEnterIntoView = null;
    }
}
