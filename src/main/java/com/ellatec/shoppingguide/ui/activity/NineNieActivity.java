package com.ellatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.ui.activity.base.BaseActivity;
import com.ellatec.shoppingguide.ui.fragment.CategoryFragment;

/**
 * One category's goods: a CategoryFragment for the "categoryTag" extra under a title bar. The
 * float button views are static, and CategoryFragment reaches them through the getters below.
 */
public class NineNieActivity extends BaseActivity {

    // Floating button
    private static RelativeLayout floatButtonLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatToTopLayout;

    private TextView backText;
    private String categoryTag;
    private CategoryFragment fragment;

    /**
     * The float button (relative_float_btn).
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    /**
     * The float button's number layout (linear_float_btn_num).
     */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * The current number (tv_float_btn_num_current).
     */
    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    /**
     * The total number (tv_float_btn_num_total).
     */
    public static TextView getTotalNumText() {
        return totalNumText;
    }

    /**
     * The float button's "to top" layout (linear_float_btn_to_top).
     */
    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    protected void initFields() {
        categoryTag = intent.getStringExtra("categoryTag");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nie;
    }

    @Override
    public void initViews() {
        backText = (TextView) findViewById(R.id.tv_nine_nie_back);
        // Floating button
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragment = CategoryFragment.newInstance(categoryTag);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_nine_nie, fragment).commitNow();
    }

    /**
     * The fragment loads once it is told it is visible, as a pager page would be. It is told
     * here, after onStart has made its view, because it reads its categoryTag (which its page
     * statistics carry) while making the view.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragment.setUserVisibleHint(true);
    }

    @Override
    protected void initListeners() {
        backText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_nine_nie_back) {
            finish();
        }
    }
}
