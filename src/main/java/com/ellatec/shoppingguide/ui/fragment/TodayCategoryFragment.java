/*
 * Shows a two-column grid of goods for one category and hands its views to a CategoryPresenter,
 * which does the loading and display. initViews builds the presenter, inflateLayout reads the
 * category id, and initData sets up the grid and then triggers loadData. loadData proceeds only
 * once the BaseFragment flag visible and the viewCreated flag are both true. The first pass, with
 * no adapter, has the presenter set up the layout and adapter and fetch goods; later passes only
 * report the scroll position. Page timing goes to StatAgent, starting in lazyLoad and ending in
 * onInvisible.
 */
package com.ellatec.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.fragment.CategoryPresenter;
import com.ellatec.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.SortedGoodsViews;
import com.ellatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.ellatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.ellatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ellatec.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Goods grid for one category, loaded lazily. The category id comes from the arguments under
 * "cid". The float button and divider views are not taken from this layout; they come from
 * IndexTodayNewsFragment's static getters.
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, SortedGoodsViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private GridLayoutManager layoutManager;
    private ICategoryPresenter presenter;
    IndexTodayNewsFragment indexTodayNewsFragment = new IndexTodayNewsFragment();
    /**
     * Stays the empty string unless the arguments carry a non-empty "cid".
     */
    private String categoryId = "";//分类ID

    /**
     * Only subCategoryID goes into the arguments, under the "cid" key that inflateLayout reads
     * back.
     */
    public static TodayCategoryFragment newInstance(String news, String subCategoryID) {
        Bundle args = new Bundle();
        args.putString("cid", subCategoryID);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page end is reported only when the started flag is set, so it pairs with the onPageStart
     * in lazyLoad.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (started) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        if (visible && viewCreated) {
            presenter.setCurrentPosition(1);
            // A null adapter means this view has not been filled yet, so the presenter builds it
            // and fetches goods; a grid that is shown again keeps its items and is not reloaded.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initLayout();
                presenter.initAdapter();

                // The first load passes 70002, while pull-to-refresh in onRefresh passes 70001.
                presenter.loadGoods(70002);
            } else {
                // Replaces the 1 set above with the first visible item, so for a grid scrolled to
                // item 14 the presenter gets 14.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this.getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // viewCreated must be set before loadData, or the guard there drops the first load;
        // layoutManager, which its repeat branch reads, is already in place by now.
        viewCreated = true;
        loadData();

    }

    @Override
    public void initViews() {
        // loadData and onRefresh call the presenter without a null check, so initViews must run
        // before either of them.
        presenter = new CategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return this.activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        // An empty string when no "cid" was given.
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder fills the @Bind fields from the view that super.onCreateView returned;
        // onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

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
    public GoodsListOrderByView getSortView() {
        return orderView;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() is dereferenced directly, so the fragment needs arguments set, as
        // newInstance does.
        String cid = getArguments().getString("cid");
        // A null or empty cid leaves categoryId at its empty default.
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    /**
     * Called by mSwipeToLoadLayout, registered in initData, when the user pulls to refresh.
     */
    @Override
    public void onRefresh() {
        presenter.loadGoods(70001);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page name joins the class name and category id, so cid "12" yields
        // "TodayCategoryFragment_cid=12" and no cid yields "TodayCategoryFragment_cid=".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=" + categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views become null here and viewCreated goes false, so loadData does nothing until
        // initData marks a new view.
        ButterKnife.unbind(this);
        viewCreated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
