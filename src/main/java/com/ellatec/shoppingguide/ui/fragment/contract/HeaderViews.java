/*
 * Exposes the host activity and six header views: four text views, an icon and a layout, for
 * another object to fill in.
 */
package com.ellatec.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface HeaderViews {

    Activity getHostActivity();

    TextView getCacheSizeText();

    TextView getVersionRemindText();

    TextView getVersionNameText();

    ImageView getIconView();

    TextView getVersionNotificationText();

    LinearLayout getVersionNameLayout();

}
