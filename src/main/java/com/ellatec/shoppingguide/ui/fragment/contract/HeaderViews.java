package com.ellatec.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header widgets of a screen, plus the activity that hosts them.
 */
public interface HeaderViews {

    Activity getHostActivity();

    TextView getTitleText();

    TextView getBackText();

    TextView getSubtitleText();

    ImageView getIconView();

    TextView getRightText();

    LinearLayout getHeaderLayout();

}
