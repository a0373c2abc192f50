/*
 * Shows the personal-centre page and forwards taps on its menu rows to a presenter. The presenter
 * is created with this fragment, so it can reach the cache-size, version and logo views through
 * the HeaderViews getters and the host activity through getHostActivity. Views are bound with
 * ButterKnife on the view returned by the base class, and unbound in onDestroyView, which also
 * clears viewCreated. The presenter loads data only through loadData, and only when the inherited
 * visible and viewCreated flags are both set.
 */
package com.ellatec.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.fragment.IndexPersonalPresenterImpl;
import com.ellatec.shoppingguide.presenter.fragment.contract.IndexPersonalPresenter;
import com.ellatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.ellatec.shoppingguide.ui.fragment.contract.HeaderViews;

/**
 * Personal-centre page; it also serves as HeaderViews by handing out its own views.
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, HeaderViews {

    /**
     * Created in initViews; onClick and loadData both call it, so neither may run before
     * initViews.
     */
    private IndexPersonalPresenter presenter;
    /**
     * Each bound field is null until ButterKnife.bind runs in onCreateView and becomes null again
     * after onDestroyView.
     */
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;

    /**
     * Returns true for any key other than back. event is never read, so a back key gives false
     * whether it is pressed or released.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 关联Fragment与TAG
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag goes into the arguments Bundle under the key "tag", which Android restores when
        // it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the inflated layout in the inherited rootView. attachToRoot is false, so
        // container only supplies layout parameters.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    protected void loadData() {
        // Both flags must be set. The call from initData does nothing while the page is hidden, so
        // a later call with visible set is needed to load the data.
        if (visible && viewCreated) {
            presenter.loadData();//默认加载数据
        }
    }

    @Override
    protected void initData() {
        // Eleven rows get this fragment as their listener, one for each case in onClick;
        // linearVersionName is not registered here.
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // Set after the listeners so that the loadData call below sees the view as ready;
        // onDestroyView clears it again.
        viewCreated = true;
        loadData();
    }

    @Override
    public void initViews() {
        // Passing this lets the presenter use the HeaderViews getters and getHostActivity.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view, and binding on it fills every @Bind field of this
        // fragment.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);//  使用ButterKnife框架,帮助绑定View
        return view;
    }

    @Override
    public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionRemindText() {
        return tvPersonalVersionNameRemind;
    }

    @Override
    public TextView getVersionNameText() {
        return tvPersonalVersionName;
    }

    @Override
    public ImageView getIconView() {
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getVersionNotificationText() {
        return tvPersonalVersionNameNotification;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view, so any use of them after onDestroyView() meets null.
        ButterKnife.unbind(this);
        // Cleared so that loadData will not call the presenter until initData marks a new view
        // ready.
        viewCreated = false;
    }

    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

    @Override
    public void onClick(View v) {
        // Order rows call openOrderPage and the other navigation rows call openPage, each passing
        // a fixed numeric code. Clear cache, share and update each call their own presenter
        // method. An id with no matching case is ignored.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                presenter.openOrderPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openOrderPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openOrderPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openOrderPage(30004);
                break;
            case R.id.linear_personal_foot:
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPage(20008);
                break;
        }
    }

}
