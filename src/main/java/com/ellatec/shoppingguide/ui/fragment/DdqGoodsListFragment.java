/*
 * Shows a vertical goods list with pull-to-refresh, while GoodsListPresenterImpl does the loading
 * through the LinearListViews getters. newInstance stores an int type tag, which inflateLayout
 * reads back and the presenter receives as the sort index. initData sets up the list and calls
 * loadData, which acts only when the fragment is visible and its views exist. The first time,
 * loadData prepares the presenter and loads the list; later it only reports the first visible
 * position. Page start and end go to StatAgent, and onResume and onPause update a static pause
 * flag.
 */
package com.ellatec.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.presenter.GoodsListPresenterImpl;
import com.ellatec.shoppingguide.presenter.presenter.contract.GoodsListPresenter;
import com.ellatec.shoppingguide.ui.activity.DdqActivity;
import com.ellatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.ellatec.shoppingguide.ui.fragment.contract.LinearListViews;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.ellatec.shoppingguide.util.SpaceItemDecoration;
import com.ellatec.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Vertical goods list. The float button views come from DdqActivity's static getters, and the
 * others come from this fragment's layout.
 */
public class DdqGoodsListFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        LinearListViews {


    /**
     * Set in initViews; loadData and onRefresh call it and assume it exists.
     */
    private GoodsListPresenter presenter;
    /**
     * Vertical; set in initData and read by loadData for the first visible position.
     */
    private LinearLayoutManager layoutManager;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    /**
     * The loading and empty layouts are bound here too and handed to the presenter through
     * getLoadingLayout and getEmptyLayout.
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * 0 when the argument is absent; returned from getSortIndex and added to the page name.
     */
    private int typeTag = 0;
    private int pendingCount = 0;
    /**
     * Static, so all instances share it: it is 0 after any instance resumes and 1 after any
     * instance pauses, whichever ran last.
     */
    public static int pauseState = 0;

    public static DdqGoodsListFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("typeTag", tag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (started) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        Logger.log("isVisible-->" + visible);
        // Both flags are required, so a visibility change that arrives before the views exist does
        // nothing.
        if (visible && viewCreated) {
            // Starts at 1. When data is already shown it is replaced by the first visible row, so
            // a list scrolled to row 9 reports 9.
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    // prepare runs before the first load. The first load passes 70004, while
                    // pull-to-refresh passes 70001.
                    presenter.prepare();
                    presenter.loadGoodsList(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_LINEAR, 8));

        // Set before loadData so the call just below can pass its check if the page is already
        // visible.
        viewCreated = true;
        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        presenter = new GoodsListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getSortIndex() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return DdqActivity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields on the root view returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return DdqActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        typeTag = getArguments().getInt("typeTag", 0);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads with 70001 and skips prepare, unlike the first load.
        presenter.loadGoodsList(70001);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Type tag 2 gives the page name "DdqGoodsListFragment_typeTag=2".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_typeTag=" + typeTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the flag keeps loadData away from the unbound views until initData runs again.
        viewCreated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume; onPause sets it back to 1.
        pauseState = 0;
        Logger.log("onFragment--->onResume" + pauseState);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = 1;
        Logger.log("onFragment--->onPause" + pauseState);
    }
}
