/*
 * Shows new-arrival goods in a two-column grid and lets a NewsArrivalPresenter fill and position
 * it. initViews creates the presenter, and initData sets up the grid, marks viewCreated and calls
 * loadData. loadData runs only while the BaseFragment flag visible and viewCreated are both true.
 * The first pass, with no adapter yet, builds the header and loads goods; later passes only report
 * the first visible item. Pull-to-refresh and refreshData both go through IndexTodayNewsFragment's
 * statics, and StatAgent timing runs from lazyLoad to onInvisible.
 */
package com.ellatec.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.fragment.NewsArrivalPresenter;
import com.ellatec.shoppingguide.presenter.fragment.contract.INewsArrivalPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.RecyclerGridViews;
import com.ellatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.ellatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.ellatec.shoppingguide.util.SpaceItemDecoration;
import com.ellatec.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Grid of new arrivals, loaded lazily. As in TodayCategoryFragment, the shared float button and
 * divider views come from IndexTodayNewsFragment's static getters. The
 * page-change and item-click callbacks have empty bodies.
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, RecyclerGridViews {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;//列表控件
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    private GridLayoutManager layoutManager;
    private INewsArrivalPresenter presenter;
    /**
     * All three flags are set true in loadData. isShowTop is also set in lazyLoad and cleared in
     * onInvisible, and the page-status log lines print isShowTop and otherBuyTimerStarted.
     */
    private boolean otherBuyTimerStarted = false;
    private boolean isShowTop = false;
    private boolean hasLoaded = false;

    /**
     * Stores news in the arguments under the "tag" key.
     */
    public static TodayNewsArrivalFragment newInstance(String news, BaseFragment parent) {
        Bundle args = new Bundle();
        args.putString("tag", news);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        // Logged before super.onInvisible and the reset below, so the line shows the flags as they
        // stood while the page was visible.
        Logger.log("page_status--->onInvisible" + "\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
        super.onInvisible();
        isShowTop = false;
        // onPageEnd is reported only when started is set, matching the onPageStart in lazyLoad.
        if (started) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        if (visible && viewCreated) {
            presenter.setCurrentPosition(1);
            // The flags are set before the branch, so both a first load and a return to an already
            // filled grid mark them.
            otherBuyTimerStarted = true;
            hasLoaded = true;
            isShowTop = true;
            // No adapter means this view has not been filled yet, so the presenter sets up the
            // header and then fetches goods.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initHeader();
                presenter.loadGoods();
            } else {
                // Replaces the 1 set above with the first visible item position; a grid scrolled
                // so that item 6 is at the top reports 6.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerNewsArrival.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(this.getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);


        //设置添加分隔线
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));

        // viewCreated must be true before loadData, or its guard skips the first load;
        // layoutManager is already created for its repeat branch.
        viewCreated = true;
        loadData();
        // From here on, pull gestures on mSwipeToLoadLayout call onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);


    }

    @Override
    public void initViews() {
        // loadData and onRefresh use the presenter without a null check, so initViews must run
        // before them.
        presenter = new NewsArrivalPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return this.activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexTodayNewsFragment.getToTopLayout();
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that super.onCreateView returned; onDestroyView
        // clears them with unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void refreshData() {
        // Reloading is delegated to the parent's static refreshAll rather than this presenter.
        IndexTodayNewsFragment.refreshAll();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Unlike TodayCategoryFragment, no arguments are read here; the layout is inflated without
        // attaching it to container.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    /**
     * A pull first asks IndexTodayNewsFragment to refresh its list, then reloads this grid's goods
     * through the presenter; refreshData instead hands everything to refreshAll.
     */
    @Override
    public void onRefresh() {
        IndexTodayNewsFragment.refreshList();
        presenter.loadGoods();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Logged before isShowTop is set, so it shows the value left by the last onInvisible or
        // loadData.
        Logger.log("page_status--->onVisible" + "\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
        isShowTop = true;
        // Uses a fixed suffix rather than a category id, giving the page name
        // "TodayNewsArrivalFragment_cid=shangxin".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=shangxin");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, and loadData waits for initData to run again.
        ButterKnife.unbind(this);
        viewCreated = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs the current flag values; resuming does not change them or reload.
        Logger.log("page_status--->onResume" + "\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs the flags, which pausing leaves unchanged.
        Logger.log("page_status--->onPause" + "\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
    }
}
