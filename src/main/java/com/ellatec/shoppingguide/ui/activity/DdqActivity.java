/*
 * Builds the flash-sale screen: a tab strip over a pager whose first page lists all flash-sale
 * goods and whose later pages, one per session name from the server, each list one session.
 * addPage keeps the tab entities, titles and fragments in three parallel lists, and the pager
 * adapter and tab strip are rebuilt from them after the sessions arrive. The float button views
 * live in static fields set by initViews, and the static getters hand them to the pages.
 */
package com.ellatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.ellatec.shoppingguide.ui.activity.base.BaseActivity;
import com.ellatec.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.ellatec.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.ellatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ellatec.shoppingguide.ui.widget.tablayout.TabEntity;
import com.ellatec.shoppingguide.util.log.Logger;
import com.ellatec.shoppingguide.util.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购: a tab strip and pager whose first page lists all flash-sale goods
 * (DdqGoodsListFragment) and then one RushBuyGoodsListFragment per session from the server. The
 * float button views are static, and the pages reach them through the getters below.
 */
public class DdqActivity extends BaseActivity {

    // Floating button
    private static RelativeLayout floatButtonLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatToTopLayout;

    private TextView backText;
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;
    private BaseChildFragmentAdapter pagerAdapter;
    /**
     * titles, fragments and tabItems are filled only through addPage, so index i in each list
     * refers to the same page.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<TabEntity> tabItems = new ArrayList<>();

    /**
     * Returns the view set by the latest initViews; until then this getter and the other four
     * return null.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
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

    @Override
    protected void initFields() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq;
    }

    @Override
    public void initViews() {
        backText = (TextView) findViewById(R.id.tv_ddq_back);
        tabLayout = (CustomTabLayout) findViewById(R.id.tab_ddq);
        viewPager = (ViewPager) findViewById(R.id.viewpager_ddq);
        // Floating button
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
    }

    /**
     * The "all" page is shown at once; the sessions' pages join it when the server names them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        TabEntity allTab = new TabEntity();
        allTab.setTitle(getString(R.string.tab_all));
        // Adding the all page before the adapter exists puts it at index 0, ahead of every session
        // page.
        addPage(allTab, DdqGoodsListFragment.newInstance(0));
        pagerAdapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setData(titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The strip is bound now with the single all tab, so the screen works before the server
        // answers.
        tabLayout.setViewPager(viewPager, tabItems);

        ApiClient.get("sessions", new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray data = json.optJSONArray("data");
                // Each entry of data is a plain session name, used both as the tab title and,
                // through the tab entity, as the page's argument.
                for (int i = 0; i < data.length(); i++) {
                    TabEntity tabEntity = new TabEntity();
                    tabEntity.setTitle(data.optString(i));
                    addPage(tabEntity, RushBuyGoodsListFragment.newInstance(tabEntity));
                }
                // setData gets the same grown lists, and the strip is bound again so that it shows
                // the new tabs.
                pagerAdapter.setData(titles, fragments);
                // Every page is made before it is shown, so a page's arguments (its tab) are read
                // before it reports its statistics.
                viewPager.setOffscreenPageLimit(fragments.size());
                tabLayout.setViewPager(viewPager, tabItems);
            }

            @Override
            public void onFailure(String message) {
                // On failure only the all page remains.
                Logger.log("sessions-->" + message);
            }
        });
    }

    private void addPage(TabEntity tabEntity, Fragment fragment) {
        tabItems.add(tabEntity);
        titles.add(tabEntity.getTitle());
        fragments.add(fragment);
    }

    @Override
    protected void initListeners() {
        backText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back text is the only view this activity registers as a click listener target, and
        // it closes the screen.
        if (v.getId() == R.id.tv_ddq_back) {
            finish();
        }
    }
}
