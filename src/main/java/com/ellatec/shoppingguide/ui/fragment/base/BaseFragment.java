/*
 * Base for top-level fragments, with the same flow as the child base. inflateLayout fills
 * rootView, the host activity goes into a static field, ButterKnife binds against rootView, then
 * initViews and initData run. Afterwards the user-visible hint drives loading: true sets visible
 * and started and calls lazyLoad, which calls loadData; false clears visible and calls
 * onInvisible.
 */
package com.ellatec.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    public final String className = this.getClass().getName();

    // Set once the fragment has become visible
    protected boolean started = false;
    /**
     * Static and separate from the field in BaseChildFragment; the last fragment to create its
     * view replaces it for all instances.
     */
    protected static Activity activity;
    protected boolean viewCreated, visible;

    protected View rootView;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
        activity = getActivity();

        ButterKnife.bind(this, rootView);

        initViews();
        initData();

        return rootView;
    }


    /**
     * Initialize the view
     */
    public abstract void initViews();

    /**
     * Initialize the data
     */
    protected abstract void initData();

    /**
     * Loading layout file
     */
    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    /**
     * Loading data
     */
    protected abstract void loadData();

    /**
     * Called when the fragment becomes visible to the user.
     */
    protected void lazyLoad() {

        loadData();

    }

    protected void onInvisible() {
        //如果当前baseFragment不可见状态不做任何事
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing here resets started to false, so onInvisible overrides can tell a hide after a
        // real showing from a hint that arrives before the first one.
        if (getUserVisibleHint()) {
            visible = true;
            started = true;
            lazyLoad();
        } else {
            visible = false;
            onInvisible();
        }
    }

    /**
     * These three lifecycle overrides only forward to super; subclasses such as
     * IndexNineNineFragment override them and call super first.
     */
    @Override
    public void onStart() {
        super.onStart();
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
