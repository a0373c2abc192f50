/*
 * Shows rush-buy goods for one tab as a vertical pull-to-refresh list and hands loading to a
 * TabListPresenterImpl. That presenter gets this fragment as its view and reads the list, layout
 * manager, tab entry, empty, error and loading layouts through the getters. The tab comes from the
 * "indicator" argument that newInstance stores and inflateLayout reads back. initViews must create
 * the presenter before initData calls loadData, which acts only when the visible and viewCreated
 * flags are both set. Floating controls come from static accessors on DdqActivity, page statistics
 * start in lazyLoad and end in onInvisible, and onResume and onPause record the static pageState.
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.fragment.TabListPresenterImpl;
import com.ellatec.shoppingguide.presenter.fragment.contract.TabListPresenter;
import com.ellatec.shoppingguide.ui.activity.DdqActivity;
import com.ellatec.shoppingguide.ui.fragment.contract.TabListViews;
import com.ellatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.ellatec.shoppingguide.ui.widget.tablayout.TabEntity;
import com.ellatec.shoppingguide.util.SpaceItemDecoration;
import com.ellatec.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 抢购商品列表页面
 */
public class RushBuyGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, TabListViews {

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

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Non-null only until inflateLayout, which replaces it with the "indicator" argument.
     * newInstance must supply that argument, because lazyLoad calls getTitle() on it.
     */
    private TabEntity indicator = new TabEntity();

    private TabListPresenter presenter;

    private int pendingPosition = 0;

    /**
     * Static, so it is shared by every instance; whichever instance last ran onResume() or onPause() decides
     * its value.
     */
    public static int pageState = 0; // 页面状态（0：onResume() 之后，1：onPause() 之后）


    public static RushBuyGoodsListFragment newInstance(TabEntity indicator) {
        Bundle args = new Bundle();
        // putSerializable needs TabEntity to be Serializable; inflateLayout reads the entity back
        // with the same key.
        args.putSerializable("indicator", indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the stat page only when the base-class started flag is set, a different flag from
        // the one NineNineListFragment checks.
        if (started) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void initViews() {
        // Passing this lets the presenter call the getters below; loadData and onRefresh
        // dereference presenter, so this must run before them.
        presenter = new TabListPresenterImpl(this);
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
    public TabEntity getTabItem() {
        return indicator;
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

    /**
     * Floating controls are fetched through static accessors on DdqActivity, not from this
     * fragment's layout.
     */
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
    public void onItemClick(int i) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields on the root view returned by the base class; they are null until
        // this runs and again after onDestroyView.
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
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Uses the same "indicator" key that newInstance writes.
        indicator = (TabEntity) getArguments().getSerializable("indicator");
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true); // 设置商品展示区域具有固定大小
        // Vertical and not reversed; the presenter reads it back through getLinearLayoutManager.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_LINEAR, 0));
        // Set before loadData, which ignores calls while viewCreated is false.
        viewCreated = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        Logger.log("isVisible-->" + visible);
        if (visible && viewCreated) {// 处于显示状态 && 视图创建完成
            // Position starts at 1 on a first load; if the list already has an adapter no request
            // is sent and the presenter gets the first visible item instead.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity nothing is created, so the adapter stays null and the
                // next qualifying loadData tries again.
                if (activity != null) {
                    presenter.initAdapter(); // 初始化适配器
                    presenter.requestData(70004); // 请求数据
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // getClass() gives the runtime class, so a tab titled X yields
        // "RushBuyGoodsListFragment_X"; indicator must already hold the argument here.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + indicator.getTitle()); // 统计
    }

    @Override
    public void onRefresh() {
        // A pull reloads with code 70001, while the first load in loadData uses 70004.
        presenter.requestData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared so loadData stays inactive until initData runs for a new view.
        viewCreated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every instance writes this same static field, so if one tab pauses and another then
        // resumes, the value ends as 0.
        pageState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageState = 1;
    }
}
