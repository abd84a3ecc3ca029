/*
 * Stand-in for the AutoLinearLayout of the autolayout library, which the registry does not serve.
 * The app's layouts are written in dp and sp, so it lays out as a plain LinearLayout.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
