/*
 * Base for fragments shown as child pages. onCreateView has the subclass inflate its layout into
 * rootView, records the host activity, binds ButterKnife fields against rootView, then runs
 * initViews and initData in that order. Loading is driven separately by the user-visible hint:
 * each time it turns true, lazyLoad calls loadData; each time it turns false, onInvisible runs.
 */
package com.ellatec.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseChildFragment extends Fragment {


    /**
     * Holds the concrete subclass's name, not BaseChildFragment, because getClass runs on the
     * instance.
     */
    public final String className = this.getClass().getName();

    // Set once the fragment has become visible
    protected boolean loaded = false;
    /**
     * Static, so every instance of every subclass shares one value, replaced by whichever fragment
     * most recently created its view.
     */
    protected static Activity activity;
    protected boolean created, visible;
    protected View rootView;

    public BaseChildFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must assign rootView here, because the bind call and the return below both
        // use it.
        inflateLayout(inflater, container, savedInstanceState);
        activity = getActivity();

        ButterKnife.bind(this, rootView);
        initViews();
        initData();

        return rootView;

    }

    /**
     * Load layout file
     */
    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    /**
     * Initialize the view
     */
    public abstract void initViews();

    /**
     * Initialize the data
     */
    protected abstract void initData();


    /**
     * load data
     */
    protected abstract void loadData();

    /**
     * Called when the fragment becomes visible to the user.
     */
    protected void lazyLoad() {

        loadData();

    }

    // Called when the fragment becomes invisible to the user.
    protected void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it, so the branch follows isVisibleToUser; a
        // true hint reloads on every call, not only the first.
        if (getUserVisibleHint()) {
            visible = true;
            loaded = true;
            lazyLoad();
        } else {
            visible = false;
            onInvisible();
        }
    }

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
