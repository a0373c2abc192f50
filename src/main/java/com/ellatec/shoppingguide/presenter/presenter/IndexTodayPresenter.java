/*
 * Runs the Today tab. loadCategories fetches the categories; on success it rebuilds the pager
 * pages and then the tab strip, and on failure it shows the error layout. Page 0 is always the
 * new-arrivals page and each later page matches one category. getTitles yields titles in that same
 * order for the pager, the tabs and the deploy grid. The hot search word is fetched separately,
 * shown in the title and used by toSearch, and refreshPage relies on the pager adapter made by
 * loadPagerData.
 */
package com.ellatec.shoppingguide.presenter.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.ellatec.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.ellatec.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.ellatec.shoppingguide.ui.fragment.contract.TabPagerViews;
import com.ellatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.ellatec.shoppingguide.ui.widget.tablayout.TabEntity;
import com.ellatec.shoppingguide.util.log.Logger;
import com.ellatec.shoppingguide.util.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Today tab: the categories from the server make the pages (new arrivals first, then one page per
 * category), the tab strip and the deploy grid; the title shows the hot search word.
 */
public class IndexTodayPresenter {

    private TabPagerViews views;
    private BaseChildFragmentAdapter adapter;
    private List<String> categoryIds = new ArrayList<>(); // 分类ID
    private List<String> categoryNames = new ArrayList<>(); // 分类名称
    private String hotWord = ""; // 热搜词

    public IndexTodayPresenter(TabPagerViews views) {
        this.views = views;
    }

    /**
     * 获取分类：到达后重建页面和标签；失败时显示错误布局，重新加载刷新全部
     */
    public void loadCategories() {
        ApiClient.get("categories", new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // A success after an earlier failure hides the error layout again.
                views.getErrorReloadLayout().setVisibility(View.GONE);
                JSONArray data = json.optJSONArray("data");
                // Fresh lists replace the old ones, so a reload never appends duplicates; ids and
                // names are filled in the same loop and stay index-aligned.
                categoryIds = new ArrayList<>();
                categoryNames = new ArrayList<>();
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject category = data.optJSONObject(i);
                    categoryIds.add(category.optString("id"));
                    categoryNames.add(category.optString("name"));
                }
                // Pages are set before the tabs because initTab binds the tab strip to the pager
                // and its titles.
                loadPagerData();
                initTab();
            }

            @Override
            public void onFailure(String message) {
                Logger.log("IndexTodayPresenter", "categories: " + message);
                LinearLayout errorLayout = views.getErrorReloadLayout();
                errorLayout.setVisibility(View.VISIBLE);
                Button retryButton = (Button) errorLayout.findViewById(R.id.btn_error_reload);
                // The listener is set again on each failure, and the retry calls
                // IndexTodayNewsFragment.refreshAll rather than loadCategories.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexTodayNewsFragment.refreshAll();
                    }
                });
            }
        });
    }

    /**
     * 页面：上新页，然后每个分类一页
     */
    public void loadPagerData() {
        List<Fragment> fragments = new ArrayList<>();
        // With three categories there are four pages: new arrivals at index 0, then the categories
        // at 1 to 3, matching getTitles.
        fragments.add(TodayNewsArrivalFragment.newInstance("shangxin", views.getFragment()));
        for (String id : categoryIds) {
            fragments.add(TodayCategoryFragment.newInstance("news", id));
        }
        // The adapter is made and attached only once; later calls only swap its titles and
        // fragments.
        if (adapter == null) {
            adapter = new BaseChildFragmentAdapter(views.getFragment().getChildFragmentManager(), views.getHostActivity());
            views.getViewPager().setAdapter(adapter);
        }
        adapter.setData(getTitles(), fragments);
        // Every page stays made: a page loads into the view it made first, and only once.
        views.getViewPager().setOffscreenPageLimit(fragments.size());
    }

    public void initTab() {
        List<TabEntity> tabs = new ArrayList<>();
        for (String title : getTitles()) {
            TabEntity tab = new TabEntity();
            tab.setTitle(title);
            tabs.add(tab);
        }
        views.getTabLayout().setViewPager(views.getViewPager(), tabs);
    }

    /**
     * 保持当前页并刷新：显示中的页面重新加载数据
     */
    public void refreshPage() {
        int current = views.getViewPager().getCurrentItem();
        // The current index is read before notifying and then set again without animation, so the
        // user stays on the same page.
        adapter.notifyDataSetChanged();
        views.getViewPager().setCurrentItem(current, false);
        for (Fragment page : views.getFragment().getChildFragmentManager().getFragments()) {
            // Only child fragments whose visible hint is set and that implement OnRefreshListener
            // reload; other pages are left alone.
            if (page.getUserVisibleHint() && page instanceof OnRefreshListener) {
                ((OnRefreshListener) page).onRefresh();
            }
        }
    }

    /**
     * 分类弹出层：与标签相同的标题
     */
    public void initDeployGrid() {
        // Built from getTitles at call time, so calling it before the categories arrive lists only
        // the new-arrivals title.
        views.getGridView().setAdapter(new ArrayAdapter<>(views.getHostActivity(),
                android.R.layout.simple_list_item_1, getTitles()));
    }

    /**
     * 以热搜词打开搜索页
     */
    public void toSearch() {
        Activity activity = views.getHostActivity();
        // hotWord is empty until loadHotSearchWord succeeds; Uri.encode escapes it before it is
        // appended to the search URL.
        String url = activity.getString(R.string.url_search) + Uri.encode(hotWord);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void loadHotSearchWord() {
        ApiClient.get("hot_word", new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // optString gives an empty string when data is missing, which also blanks the
                // title text.
                hotWord = json.optString("data");
                views.getHotSearchText().setText(hotWord);
            }

            @Override
            public void onFailure(String message) {
                // On failure hotWord keeps its previous value.
                Logger.log("IndexTodayPresenter", "hot_word: " + message);
            }
        });
    }

    /**
     * 标签标题：上新 + 分类名称
     */
    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(views.getHostActivity().getString(R.string.tab_new_arrivals));
        titles.addAll(categoryNames);
        return titles;
    }
}
