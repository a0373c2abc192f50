/*
 * Gives each screen a fixed setup sequence in onCreate and reports page start and end to
 * StatAgent. Subclasses supply the layout and the init steps. onCreate runs initFields,
 * setContentView, ButterKnife binding, initViews, initData, registration in ActivityStack and
 * finally initListeners, in that order.
 */
package com.ellatec.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.ellatec.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 需要初始化视图的Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    protected d.h.b_2 helper;

    /**
     * Appended only to the onResume log line, and stays null unless a subclass assigns it.
     */
    protected String pageTag = null;

    /**
     * Runs before setContentView, so no views exist yet.
     */
    protected abstract void initFields();


    /**
     * 获取布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 监听初始化
     */
    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        helper = new d.h.b_2();
        initFields();
        setContentView(getLayoutId());
        // Must follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);
        initViews();
        initData(savedInstanceState);
        ActivityStack.push(this);
        initListeners();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log("className-->end" + this.getClass().getSimpleName());
        StatAgent.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("className-->start" + this.getClass().getSimpleName()+pageTag);
        String pagePass = "";
        // A missing extra or the text "null" adds no suffix; intentTag "home" would report the
        // page as the class name plus "-home".
        if (intent.getStringExtra("intentTag") != null && !intent.getStringExtra("intentTag").equals("null")) {
            pagePass = "-" + intent.getStringExtra("intentTag");
        }
        StatAgent.onResume(this.getClass().getSimpleName() + pagePass);

    }

}
