/*
 * Shows one category's goods in a two-column grid with pull-to-refresh, while
 * CategoryPresenterImpl does the loading through the GridListViews getters. newInstance stores the
 * category tag, which inflateLayout reads back when the view is built. initData sets up the grid
 * and calls loadData, which acts only when the fragment is visible and its views exist. The first
 * time, loadData asks for the goods list; later it only reports the first visible position. Page
 * start and end go to StatAgent from lazyLoad and onInvisible.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.presenter.CategoryPresenterImpl;
import com.ellatec.shoppingguide.presenter.presenter.contract.CategoryPresenter;
import com.ellatec.shoppingguide.ui.activity.NineNieActivity;
import com.ellatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.ellatec.shoppingguide.ui.fragment.contract.GridListViews;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.ellatec.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Two-column category goods grid. The float button views come from NineNieActivity's static
 * getters, and the rest come from this fragment's layout.
 */
public class CategoryFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        GridListViews {


    /**
     * Set in initViews; loadData and onRefresh call it and assume it exists.
     */
    private CategoryPresenter presenter;
    /**
     * Set in initData and read by loadData for the first visible position.
     */
    private GridLayoutManager layoutManager;

    /**
     * Bound in onCreateView and nulled in onDestroyView, so these fields are valid only while the
     * view exists.
     */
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
     * Left as "" when the argument is missing or empty; the presenter reads it through
     * getCategoryName.
     */
    private String categoryTag = "";

    /**
     * The tag travels in the arguments Bundle, which the framework keeps when it re-creates the
     * fragment.
     */
    public static CategoryFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("categoryTag", tag);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends a StatAgent page only if the started flag is set.
        if (started) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        if (visible && viewCreated) {
            // Starts at 1. When data is already present it is replaced by the first visible item,
            // so a grid scrolled to item 14 reports 14.
            presenter.updatePosition(1);
            // No adapter yet means nothing has been shown, so this is the first load; it is
            // skipped while activity is null.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.loadGoodsList();
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Set before loadData so the call just below can pass its check if the page is already
        // visible.
        viewCreated = true;
        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        presenter = new CategoryPresenterImpl(this);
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
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return NineNieActivity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return NineNieActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return NineNieActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return NineNieActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return NineNieActivity.getFloatToTopLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields on the root view that the base class returns.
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
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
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
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // getString gives null for a missing key, and isEmpty covers both null and "".
        String tempCategoryTag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(tempCategoryTag)) {
            categoryTag = tempCategoryTag;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the list with the same call as the first load.
        presenter.loadGoodsList();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page name carries the tag; tag "shoes" gives "CategoryFragment_categoryTag=shoes".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_categoryTag="+categoryTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the flag keeps loadData away from the unbound views until initData runs again.
        viewCreated = false;
    }
}
