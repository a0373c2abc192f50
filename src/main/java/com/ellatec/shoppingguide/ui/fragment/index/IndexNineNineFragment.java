/*
 * Hosts a two-page pager of NineNineListFragment children under a custom tab indicator. The base
 * onCreateView calls inflateLayout, which stores the float button views in static fields, then
 * ButterKnife binds the four annotated views and initData builds the indicator, child pages,
 * adapter and tab entries from a string array. Becoming visible logs a start tag and sets
 * statActive, and becoming invisible after a first showing logs an end tag and clears it.
 * onDestroyView unbinds and nulls the static views.
 */
package com.ellatec.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.ellatec.shoppingguide.ui.fragment.NineNineListFragment;
import com.ellatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ellatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.ellatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ellatec.shoppingguide.ui.widget.tablayout.TabEntity;
import com.ellatec.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    // Floating button
    private static RelativeLayout floatButtonLayout;
    /**
     * These float button views are static so the static getters can return them without a fragment
     * reference; if two instances inflate, the later one wins.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatToTopLayout;
    private static LinearLayout floatNumLayout;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    private BaseChildFragmentAdapter pagerAdapter;
    private CustomTabLayout tabLayout;
    private List<TabEntity> tabItems = new ArrayList<>();
    private List<BaseChildFragment> fragments = new ArrayList<>();
    private String[] tabNames;
    // StatTag
    public static boolean statActive = false;

    // Floating button
    public static RelativeLayout getFloatButtonLayout() {
        // Null until inflateLayout has run. After that it holds the view from the latest
        // inflation, until onDestroyView.
        return floatButtonLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * Returns true for every key except back; the event argument is never read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores tag under the "tag" argument key, so it survives when the system recreates the
     * fragment.
     */
    public static IndexNineNineFragment newInstance(String tag) {

        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Skips hide hints that come before the first visible one, so END is logged only after at
        // least one START.
        if (started) {
            Logger.log("STAT_LOG_TAG-END->tab_nine");
            statActive = false;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

        // Tab indicator
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine,
                        tab,
                        false));
        // This lookup searches inside the indicator view added just above, so that inflate must
        // run first.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Array of titles
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Child pages
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        // Only the first two titles get pages, so the string array needs at least two entries;
        // with fewer, this line throws ArrayIndexOutOfBoundsException.
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // Adapter
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> titles = Arrays.asList(tabNames);
        pagerAdapter.setData(titles, fragments);
        viewpager.setAdapter(pagerAdapter);
        // Indicator
        for (String title : titles) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(title);
            tabItems.add(tabEntity);
        }
        // The indicator gets one TabEntity per title, in the same order as the adapter's titles.
        tabLayout.setViewPager(viewpager, tabItems);
        // Keeps up to two pages on each side of the current one, so with two pages both stay alive
        // while swiping.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super already runs inflateLayout, binds, initViews and initData; binding again here
        // targets the same rootView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView must be set here, because the base class binds it and returns it.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        // Floating button
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

    }

    @Override
    protected void lazyLoad() {

        // Runs loadData, which is empty in this class, before the start tag is logged.
        super.lazyLoad();

        // StatTag
        statActive = true;
        Logger.log("STAT_LOG_TAG-START->tab_nine");

        // Trigger static function
        NineNineListFragment.noop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound fields and the float button views, so they are null after the
        // view is destroyed.
        ButterKnife.unbind(this);
        floatButtonLayout = null;
        currentNumText = totalNumText = null;
        floatToTopLayout = floatNumLayout = null;
    }

    /**
     * onStart, onResume and onPause each call super first and then log a line tagged with the
     * event name.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("STAT_LOG_TAG-onPause->tab_nine");
    }

}
