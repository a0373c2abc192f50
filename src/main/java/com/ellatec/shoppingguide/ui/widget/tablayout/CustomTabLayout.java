/*
 * Keeps a horizontal strip of text tabs in step with a ViewPager in both directions. setViewPager
 * builds one TextView per entry, and a click on a tab moves the pager to that tab's index. The
 * pager's page-selected callback runs selectTab, which recolours every tab and centres the chosen
 * one. Until setViewPager is first called the strip is empty, so selectTab changes nothing.
 */
package com.ellatec.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;

import java.util.List;

/**
 * A scrollable row of text tabs for a ViewPager: a tap on a tab shows its page, and the current
 * page's tab is shown selected.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ViewPager viewPager;

    /**
     * Kept in a field so this same instance can later be removed from a previous pager; a new
     * listener per call could never be unregistered.
     */
    private final ViewPager.OnPageChangeListener pageListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A short row of tabs is stretched to the full width.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per entry, joined to the pager's pages in the same order. */
    public void setViewPager(final ViewPager pager, List<TabEntity> tabs) {
        // Re-registering only when the pager changes stops the listener being added twice when
        // tabs are rebuilt for the same pager; pager must be non-null, as it is dereferenced
        // below.
        if (pager != viewPager) {
            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(pageListener);
            }
            pager.addOnPageChangeListener(pageListener);
            viewPager = pager;
        }
        // Clearing first makes a repeated call replace the tabs rather than append to them.
        tabStrip.removeAllViews();
        // 12dp of side padding in pixels, e.g. 24 px at density 2.0.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            // Weight 1, together with fillViewport, lets the tabs share spare width when the row
            // is narrower than the view.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the current page at once, because onPageSelected fires only on later page changes.
        selectTab(pager.getCurrentItem());
    }

    /** Shows the tab at position selected and scrolls it into view. */
    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(
                    i == position ? R.color.tab_text_selected : R.color.tab_text_normal));
        }
        // A position with no tab, such as a page beyond the tab count, leaves every tab unselected
        // and skips scrolling.
        if (position >= 0 && position < tabStrip.getChildCount()) {
            View tab = tabStrip.getChildAt(position);
            // Centres the tab: with view width 360, a tab at left 400 and width 100 gives 400 -
            // (360 - 100) / 2 = 270; smoothScrollTo clamps results outside the scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
