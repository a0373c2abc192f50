package com.ellatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.ellatec.shoppingguide.ui.activity.base.ActivityStack;
import com.ellatec.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.ellatec.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.ellatec.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.ellatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页: a pager with the Today, nine-nine and personal tabs and the bottom bar that switches them.
 */
public class IndexActivity extends BaseIndexActivity {

    private ViewPager viewPager;
    private TextView[] tabTexts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_index);
        tabTexts = new TextView[]{(TextView) findViewById(R.id.tv_index_tab_today),
                (TextView) findViewById(R.id.tv_index_tab_nine),
                (TextView) findViewById(R.id.tv_index_tab_personal)};
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IndexTodayNewsFragment.newInstance("tab_today"));
        fragments.add(IndexNineNineFragment.newInstance("tab_nine"));
        fragments.add(IndexPersonalFragment.newInstance("tab_personal"));
        List<String> titles = new ArrayList<>();
        for (TextView tabText : tabTexts) {
            titles.add(tabText.getText().toString());
        }
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(titles, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        selectTab(0);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initListeners() {
        for (TextView tabText : tabTexts) {
            tabText.setOnClickListener(this);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem(Arrays.asList(tabTexts).indexOf(v), false);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(getResources().getColor(i == position ? R.color.colorPrimary : R.color.colorText));
        }
    }

    /**
     * The current tab sees the key first; a back key that it leaves alone closes the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.onKeyBack(keyCode, event);
                break;
            case 1:
                handled = IndexNineNineFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!handled) {
                ActivityStack.finishAll();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
