/*
 * Main-screen counterpart of BaseActivity with a similar onCreate sequence. It has no initFields
 * step, adds an initPresenter step after initData, and sends nothing to StatAgent on resume or
 * pause.
 */
package com.ellatec.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 主页Activity
 */
public abstract class BaseIndexActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    protected d.h.b_2 helper;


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

    public abstract void initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        helper = new d.h.b_2();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData(savedInstanceState);
        // Runs after initData and before the activity joins ActivityStack and gets its listeners,
        // so the listeners can use the presenter.
        initPresenter();
        ActivityStack.push(this);
        initListeners();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }
}
