/*
 * Hosts the Today new-products tab: a ViewPager of category pages, a custom tab strip, a
 * hot-search title bar, an expandable category grid popup and floating buttons. inflateLayout
 * stores most views in static fields, and initViews creates a static presenter, so the static
 * getters, refreshList, refreshAll and onKeyBack act on whichever instance set them last. initData
 * then asks the presenter to load categories, pages, tabs and the hot-search word. The presenter
 * reads views back through the TabPagerViews getters. The popup's visibility is changed only
 * inside togglePopup, which keeps popState in step with what is on screen.
 */
package com.ellatec.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.presenter.IndexTodayPresenter;
import com.ellatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.ellatec.shoppingguide.ui.fragment.contract.TabPagerViews;
import com.ellatec.shoppingguide.ui.widget.DragFloatView;
import com.ellatec.shoppingguide.ui.widget.HackyViewPager;
import com.ellatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ellatec.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页-Today新品页Fragment
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TabPagerViews {

    /**
     * Public and static so other classes can reach the pager; it holds the pager of the most
     * recently inflated instance.
     */
    public static HackyViewPager viewPager; // 新品页ViewPager
    private static LinearLayout floatBtnNumLayout, toTopLayout; // 悬浮按钮-数量布局, 回到顶部布局
    private static RelativeLayout floatBtnLayout; // 悬浮按钮
    private static View cutLine; // 分割线
    private static LinearLayout popLayout; // 分类切换弹出界面-整体布局
    private static ImageView deployImage; // 弹出标签-动画图片
    private static GridView deployGrid; // 弹出标签-分类切换GridView
    private static Animation deployAnimation; // 展开按钮旋转动画
    private static Animation popAnimation; // 分类GridView弹出/关闭动画
    private static Animation popDismissAnimation; // 分类切换列表布局关闭动画
    private static TextView chosenTypeText; // 分类切换按钮-选中分类
    private static View popCloseView; // 分类切换弹出页-关闭区域
    /**
     * Read by the deploy button listener to choose between opening and closing. togglePopup sets
     * it to 1 on open, and to 0 only when it actually closes a visible popup.
     */
    private static int popState; // 弹窗状态(0为关闭，1为弹出)
    private static LinearLayout titleTodayNewLayout; // 最顶部title布局
    /**
     * Created in initViews. initData, refreshList, refreshAll and the popup handlers dereference
     * it, so calling them before initViews throws a NullPointerException.
     */
    private static IndexTodayPresenter presenter;
    private static TextView currentNumText, totalNumText; // 悬浮按钮-当前商品数量, 商品总数
    private CustomTabLayout tabLayout;
    /**
     * Told true when the tab is lazily loaded and false when it becomes invisible; both calls are
     * skipped while it is null.
     */
    private TodayVisibilityListener visibilityListener;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleSearchRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * 获取悬浮按钮布局
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLine() {
        return cutLine;
    }

    /**
     * 获取悬浮按钮数量布局
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    /**
     * 获取悬浮按钮当前数量文本
     */
    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    /**
     * 获取悬浮按钮总数量文本
     */
    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    /**
     * 刷新列表
     */
    public static void refreshList() {
        // Reloads only the pager data, leaving categories and tabs as they are.
        presenter.loadPagerData();
    }

    /**
     * 刷新全部数据
     */
    public static void refreshAll() {
        // Reloads categories before page data and then refreshes the page, the same
        // category-then-pages order initData uses.
        presenter.loadCategories();
        presenter.loadPagerData();
        presenter.refreshPage();
    }

    /**
     * 关闭弹出层并切换到指定页
     *
     * @param position 页码
     */
    private void selectPage(int position) {
        // Closes the popup first so its dismiss animation runs while the pager smooth-scrolls. The
        // position is the grid item index, used directly as the page index.
        togglePopup(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * TodayNewsFragment界面按键处理事件
     * 点击返回键时若分类切换弹框存在，关闭弹框并返回true，弹框不存在时返回false；其他按键返回true
     */
    public static boolean onKeyBack(int keyCode, KeyEvent event) {
        // Defaults to handled, so every key other than Back is reported as consumed. For Back,
        // true means the popup was visible and has now been closed, and false lets the caller
        // handle the key itself.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown()) {
                togglePopup(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * 分类弹出层点击事件
     */
    private void bindDeployGridClick() {
        // 准备标签列表
        presenter.initDeployGrid();

        // 点击分类后切换页面
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the third grid item, position 2, closes the popup and scrolls the pager
                // to page 2.
                selectPage(position);
                // 隐藏悬浮按钮
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 点击搜索：统计点击、关闭弹出层后交由presenter处理
     */
    private void onSearchClick() {
        // The click is counted first, then the popup is closed so it is not left open, and only
        // then does the presenter's toSearch run.
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePopup(false);
        presenter.toSearch();
    }

    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        // The tag is stored in the arguments bundle under the key "tag".
        bundle.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 切换是否显示浮出窗口（含动画）
     *
     * @param show 是否显示
     */
    private static void togglePopup(boolean show) {
        // Opening always runs. Closing acts only when popLayout is shown, so a second close, or a
        // close before any open, changes neither the views nor popState.
        if (show) {
            // This branch is reached from the deploy button listener, which assigns
            // deployAnimation just before, so reset has an instance to act on.
            deployAnimation.reset();
            deployAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(deployAnimation);
            popLayout.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnimation);
            chosenTypeText.setVisibility(View.VISIBLE);
            // Marks the popup open so the next deploy click closes it.
            popState = 1;
        } else if (popLayout.isShown()) { // 若窗口显示，则关闭窗口
            // Runs the reverse arrow rotation and the grid dismiss animation. popLayout stays
            // visible until the grid animation ends, so that animation can be seen.
            deployAnimation.reset();
            deployAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
            deployImage.startAnimation(deployAnimation);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
            deployGrid.startAnimation(popAnimation);
            popDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
            // GridView动画结束后隐藏整个PopLayout
            popAnimation.setAnimationListener(new Animation.AnimationListener() {
                // Hides the selected-category text as soon as the grid starts closing.
                @Override
                public void onAnimationStart(Animation animation) {
                    // 关闭已选择标签的title文本
                    chosenTypeText.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Once the grid animation finishes, makes the close area clickable and hides
                    // the whole popup. From then on popLayout.isShown() is false, so further
                    // closes do nothing.
                    popCloseView.setClickable(true);
                    // 关闭整个PopLayout
                    popLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // 标记弹出层已关闭，以便后续重新展开
            popState = 0;
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // started comes from BaseFragment; the end log is written only for a started tab, pairing
        // with the start log in lazyLoad.
        if (started) {
            Logger.log("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // Inflates the custom tab strip into the tab frame and then finds tabLayout inside it, so
        // getTabLayout returns null until initData has run.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Categories are requested before pager data and tab setup. popState is reset to closed
        // below because it is static and may still hold 1 from an earlier instance.
        presenter.loadCategories();
        presenter.loadPagerData();
        presenter.initTab();
        presenter.loadHotSearchWord();
        // 首页title搜索点击事件
        linearTitleSearchRec.setOnClickListener(this);
        // 初始化弹出层状态
        popState = 0;
        // 点击弹出层关闭区域后收起弹出层
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup(false);
            }
        });

        // 展开按钮点击事件
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the forward rotation on the arrow without starting it; togglePopup resets
                // and replaces deployAnimation on either branch.
                deployAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(deployAnimation);
                // 一、若弹出层未展开，则展开
                if (popState == 0) {
                    // 标签弹框中分类按钮同viewpager联动点击事件
                    bindDeployGridClick();
                    // 展开弹出层(包含动画图标转换)
                    togglePopup(true);

                } else if (popState == 1) { // 二、若弹出层已展开，则关闭
                    // Closing from the deploy button also makes the pager unfocusable, which the
                    // other close paths do not do.
                    togglePopup(false);
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Passes this fragment, which implements TabPagerViews, so the presenter can reach the
        // views through the getters below.
        presenter = new IndexTodayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view returned by BaseFragment, which must contain every id
        // the binder looks up, or binding throws.
        ButterKnife.bind(this, view);
        Logger.log("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getHotSearchText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root in BaseFragment's rootView and fills the static view fields. These are
        // looked up by hand rather than through @Bind, so ButterKnife.unbind does not clear them.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        popLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getIconView() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Logger.log("STAT_LOG_TAG-START->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls every @Bind field; the presenter and the static
        // views keep their references.
        ButterKnife.unbind(this);
        Logger.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public GridView getGridView() {
        return deployGrid;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public View getDividerView() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // Only the title search area is registered with this listener, in initData. Any other id
        // falls through the switch and is ignored.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("Frag_status------->", "onResume");
    }

    /**
     * Receives true from lazyLoad when the tab loads and false from onInvisible when it is hidden.
     */
    public interface TodayVisibilityListener {
        void onVisibilityChanged(boolean isVisibility);
    }

}
