/*
 * Shows one category of goods as a two-column pull-to-refresh grid and hands the loading work to a
 * GoodsGridPresenterImpl. That presenter gets this fragment as its view and reads the list, swipe
 * layout, sort view, error and loading layouts through the getters. The category comes from the
 * "category_tag" argument that newInstance stores and inflateLayout reads back. initViews must
 * create the presenter before initData calls loadData, and loadData acts only when the base-class
 * visible flag and the created flag are both set. Floating scroll controls come from static
 * accessors on IndexNineNineFragment, and page statistics start in lazyLoad and end in
 * onInvisible.
 */
package com.ellatec.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.fragment.GoodsGridPresenterImpl;
import com.ellatec.shoppingguide.presenter.fragment.contract.GoodsGridPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.GoodsGridViews;
import com.ellatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ellatec.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.ellatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ellatec.shoppingguide.util.SpaceItemDecoration;
import com.ellatec.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 9块9分类商品列表页面
 */

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener, OnItemClickListener, GoodsGridViews {

    private static String TAG = NineNineListFragment.class.getSimpleName();

    private GridLayoutManager layoutManager;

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

    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Stays an empty string when the argument is null or empty, so log lines and the stat page
     * name never contain null.
     */
    private String categoryTag = "";

    private GoodsGridPresenter presenter;

    public static void noop() {
    }

    /**
     * The tag travels in the arguments Bundle, which the platform keeps with the fragment, so
     * inflateLayout can read it back after recreation.
     */
    public static NineNineListFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The closing StatAgent.onPageEnd() call runs only when the base-class loaded flag is set, so it is skipped
     * for a page that was never loaded.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (loaded) {
            Logger.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.statActive);
            Logger.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void initViews() {
        // Passing this gives the presenter access to every getter below; loadData and onRefresh
        // dereference presenter, so this must run before them.
        presenter = new GoodsGridPresenterImpl(this);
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
    public String getCategoryName() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getSortView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * Floating controls are fetched through static accessors on IndexNineNineFragment rather than
     * from this fragment's own layout.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexNineNineFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNineFragment.getFloatToTopLayout();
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

    /**
     * Opens the stat page named from TAG and the category, e.g. category "shoes" gives
     * "NineNineListFragment_categoryTag=shoes"; onInvisible closes it.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Logger.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.statActive);
        Logger.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // 统计
        StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the root view, and binding it fills the @Bind fields, which stay
        // null until this line runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // Reads the Bundle written by newInstance; a null or empty tag leaves categoryTag at its
        // default empty string.
        String category = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(category))
            categoryTag = category;
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true); // 设置商品展示区域具有固定大小
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Must be set before loadData, which does nothing while created is false.
        created = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        // visible comes from the base class and created is set in initData and cleared in
        // onDestroyView, so calls made while hidden or before the view exists are ignored.
        if (visible && created) {
            Logger.log("STAT_LOG_TAG-->" + categoryTag);
            // Position starts at 1 for a first load; if the list already has an adapter no request
            // is sent and the presenter gets the first visible item instead.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // With no host activity neither adapter nor request is made, so the adapter stays
                // null and the next qualifying loadData tries again.
                if (activity != null) {
                    presenter.initAdapter(); // 初始化适配器
                    presenter.requestData(70002);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads with request code 70001, distinct from the 70002 used for the first load
        // in loadData.
        presenter.requestData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(); bound view fields are null from here on.
        ButterKnife.unbind(this);
        // Reset so loadData does nothing until initData runs again for a new view.
        created = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }

}
