package com.ellatec.shoppingguide.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.model.GoodsNormalBean;
import com.ellatec.shoppingguide.util.net.ApiClient;

import org.json.JSONObject;

import java.util.List;

/**
 * What every goods list does, for all the list presenters: it requests the goods, shows the
 * loading view while the first request runs, the error row (whose retry button loads again) on
 * failure and the empty view when no goods come, and ends the swipe refresh. While the list
 * scrolls the float button shows "current/total", at rest it shows "to top", and a tap on it
 * scrolls back to the top. The float views are the screen's and shared by its pages: the list
 * shown (that loads, scrolls or is shown again) takes them, and only it writes them.
 */
public class GoodsListLoader {

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final SwipeToLoadLayout swipeLayout;
    private final RecGoodsListAdapter adapter;
    private View loadingView, errorLayout, emptyView;
    private Button retryButton;
    private RelativeLayout floatButtonLayout;
    private LinearLayout floatNumLayout, floatToTopLayout;
    private TextView currentNumText, totalNumText;
    private String path;
    private int total;

    public GoodsListLoader(RecyclerView recyclerView, LinearLayoutManager layoutManager,
                           SwipeToLoadLayout swipeLayout, RecGoodsListAdapter adapter) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.swipeLayout = swipeLayout;
        this.adapter = adapter;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return GoodsListLoader.this.adapter.isFullSpan(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                showFloatButton(newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (ownsFloatViews()) {
                    int last = GoodsListLoader.this.layoutManager.findLastVisibleItemPosition() + 1 - GoodsListLoader.this.adapter.getHeaderCount();
                    setNumber(currentNumText, Math.max(0, Math.min(last, GoodsListLoader.this.adapter.getGoodsCount())));
                }
            }
        });
    }

    /**
     * The views that tell the state of the request; any may be null where a screen has none.
     */
    public GoodsListLoader setStateViews(View loadingView, View errorLayout, Button retryButton, View emptyView) {
        this.loadingView = loadingView;
        this.errorLayout = errorLayout;
        this.retryButton = retryButton;
        this.emptyView = emptyView;
        return this;
    }

    public GoodsListLoader setFloatViews(RelativeLayout floatButtonLayout, LinearLayout floatNumLayout,
                                         TextView currentNumText, TextView totalNumText, LinearLayout floatToTopLayout) {
        this.floatButtonLayout = floatButtonLayout;
        this.floatNumLayout = floatNumLayout;
        this.currentNumText = currentNumText;
        this.totalNumText = totalNumText;
        this.floatToTopLayout = floatToTopLayout;
        return this;
    }

    /**
     * The list's page is shown: the float button becomes this list's, with its current number and
     * total, shown only away from the top.
     */
    public void setCurrentPosition(int position) {
        showFloatButton(false);
        setNumber(currentNumText, position);
        setNumber(totalNumText, total);
    }

    /**
     * For the presenters' setCurrentPosition and updatePosition: hands the position on to the
     * list's loader, or writes it in the current number text while there is no loader yet.
     */
    public static void showPosition(GoodsListLoader loader, TextView currentNumText, int position) {
        if (loader != null) {
            loader.setCurrentPosition(position);
        } else {
            setNumber(currentNumText, position);
        }
    }

    /**
     * Appends goods to the list, and counts them in its total.
     */
    public void addGoods(List<GoodsNormalBean> goods) {
        adapter.addGoods(goods);
        setTotal(total + goods.size());
    }

    private void setTotal(int total) {
        this.total = total;
        if (ownsFloatViews()) {
            setNumber(totalNumText, total);
        }
    }

    /**
     * Requests the goods at path (below the base URL) and puts them in the list.
     *
     * @param firstLoad shows the loading view while the request runs
     */
    public void load(String path, boolean firstLoad) {
        this.path = path;
        showFloatButton(false);
        setVisible(errorLayout, false);
        setVisible(emptyView, false);
        setVisible(loadingView, firstLoad);
        ApiClient.get(path, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                List<GoodsNormalBean> goods = GoodsNormalBean.listFromJson(json);
                adapter.setGoods(goods);
                finish();
                setVisible(emptyView, goods.isEmpty());
                setTotal(json.optInt("total", goods.size()));
            }

            @Override
            public void onFailure(String message) {
                finish();
                setVisible(errorLayout, true);
                if (retryButton != null) {
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            load(GoodsListLoader.this.path, true);
                        }
                    });
                }
            }
        });
    }

    private void finish() {
        setVisible(loadingView, false);
        swipeLayout.setRefreshing(false);
    }

    private void showFloatButton(boolean scrolling) {
        if (floatButtonLayout == null) {
            return;
        }
        floatButtonLayout.setTag(this);
        boolean away = layoutManager.findFirstVisibleItemPosition() > 0;
        setVisible(floatButtonLayout, scrolling || away);
        setVisible(floatNumLayout, scrolling);
        setVisible(floatToTopLayout, !scrolling);
        floatButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                setVisible(floatButtonLayout, false);
            }
        });
    }

    private boolean ownsFloatViews() {
        return floatButtonLayout == null || floatButtonLayout.getTag() == this;
    }

    private static void setNumber(TextView text, int number) {
        if (text != null) {
            text.setText(String.valueOf(number));
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
