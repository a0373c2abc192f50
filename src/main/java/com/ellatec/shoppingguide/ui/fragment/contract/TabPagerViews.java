/*
 * Lists what a paged tab screen exposes to its driver: a title logo layout, hot search text and
 * icon, a grid view, the pager with its custom tab layout, the error layout, a draggable float
 * view with its ad image, and a divider.
 */
package com.ellatec.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.ellatec.shoppingguide.ui.widget.DragFloatView;
import com.ellatec.shoppingguide.ui.widget.HackyViewPager;
import com.ellatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface TabPagerViews {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchText();

    ImageView getIconView();

    Activity getHostActivity();

    /**
     * Returns the screen itself, typed as BaseFragment, rather than one of its views.
     */
    BaseFragment getFragment();

    GridView getGridView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    DragFloatView getFloatView();

    ImageView getFloatAdImage();

    View getDividerView();

}
