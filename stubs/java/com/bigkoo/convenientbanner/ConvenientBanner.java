// Stand-in for the ConvenientBanner library (com.bigkoo): an image banner, a ViewPager whose pages
// are made by holders from a data list, with indicator dots. No auto-turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages made by the creator's holders, one per data item, with dots that mark the
 * current page. With looping on, swiping past the last page reaches the first.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** Alignment of the indicator dots at the bottom of the banner. */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** With looping on, the pager holds this many copies of the data, starting in the middle. */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final List<ImageView> dots = new ArrayList<>();

    private CBViewHolderCreator creator;
    private List<T> data = new ArrayList<>();
    private int[] indicatorIds;
    private boolean canLoop;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsLayout = new LinearLayout(context);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(dotsLayout);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
    }

    /** Sets where the dots sit at the bottom of the banner. */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        switch (align) {
            case ALIGN_PARENT_LEFT:
                params.addRule(ALIGN_PARENT_LEFT);
                break;
            case ALIGN_PARENT_RIGHT:
                params.addRule(ALIGN_PARENT_RIGHT);
                break;
            default:
                params.addRule(CENTER_HORIZONTAL);
                break;
        }
        int margin = dp(8);
        params.setMargins(margin, margin, margin, margin);
        dotsLayout.setLayoutParams(params);
        return this;
    }

    /** Sets the dot drawables: {normal, selected}. */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        buildDots();
        return this;
    }

    /** Sets the pages: one page per data item, made by the creator's holders. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        this.creator = creator;
        this.data = data;
        buildPages();
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (creator != null) {
            buildPages();
        }
    }

    private void buildPages() {
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(canLoop ? LOOP_ROUNDS / 2 * data.size() : 0, false);
        buildDots();
    }

    private void buildDots() {
        dotsLayout.removeAllViews();
        dots.clear();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            dotsLayout.addView(dot);
            dots.add(dot);
        }
        showDots();
    }

    /** The current page's dot uses the selected drawable, the others the normal one. */
    private void showDots() {
        if (indicatorIds == null || dots.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem() % dots.size();
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == current ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Pages for the data; with looping on, page i shows data item i % size. */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return canLoop ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int page) {
            int position = page % data.size();
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
