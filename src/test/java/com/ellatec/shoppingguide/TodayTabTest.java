/*
 * Exercises the Today tab, page 0 of IndexActivity, against the goods server. The areas covered
 * are the category tabs loaded from the server, the new-arrivals page with its banner and
 * yesterday footer, category pages with their header image and order view, pull refresh, the float
 * button, the error rows with retry, the deploy popup, the search row and page statistics. start
 * builds the activity and finds the IndexTodayNewsFragment, and startWithTabs then waits for the
 * pager to hold six pages. Pages are found by FragmentPagerAdapter's tag, showPage selects a page
 * and waits for its goods count, and drag feeds a hand-built touch sequence to a view.
 */
package com.ellatec.shoppingguide;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.adapter.holder.XbtjFooterVH;
import com.ellatec.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.ellatec.shoppingguide.ui.activity.IndexActivity;
import com.ellatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.ellatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.xckj.stat.sdk.agent.StatAgent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Today tab, page 0 of IndexActivity, against the goods server.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {

    /**
     * Set by start in every test; today stays null if the activity holds no
     * IndexTodayNewsFragment.
     */
    private IndexActivity activity;
    private IndexTodayNewsFragment today;

    @ClassRule
    public static final GoodsServerRule server = new GoodsServerRule();

    private void start() {
        // setup runs the lifecycle through visible, so the fragment's first requests are already
        // sent.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexTodayNewsFragment) {
                today = (IndexTodayNewsFragment) fragment;
            }
        }
    }

    /** Starts the activity and waits for the category tabs. */
    private void startWithTabs() throws Exception {
        start();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Six pages means the category list has arrived: page 0, a
                // TodayNewsArrivalFragment, plus five TodayCategoryFragment pages.
                return pager().getAdapter().getCount() == 6;
            }
        });
    }

    private ViewPager pager() {
        return (ViewPager) today.getView().findViewById(R.id.viewpager);
    }

    /** The fragment of the Today pager's page. */
    private Fragment page(int position) {
        // findFragmentByTag returns null for a page the adapter has not made yet, which is why
        // showPage selects a page before reaching into it.
        return today.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private RecyclerView list(int position) {
        return (RecyclerView) page(position).getView().findViewById(R.id.swipe_target);
    }

    /** Shows the page and waits for its goods. */
    private RecyclerView showPage(final int position, final int goodsCount) throws Exception {
        // Passing false switches without animation, so the page is current at once.
        pager().setCurrentItem(position, false);
        final RecyclerView list = list(position);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the adapter's goods count is checked, so the wait can pass before any row
                // is laid out.
                return list.getAdapter() != null && ((RecGoodsListAdapter) list.getAdapter()).getGoodsCount() == goodsCount;
            }
        });
        return list;
    }

    /** The text of the view with the id in the list item at the adapter position. */
    private String itemText(RecyclerView list, int position, int id) {
        // The holder is null for a row that is not laid out, so callers ask only for rows near the
        // top.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A finger goes down at the first point, moves through the others and is lifted at the last. */
    private void drag(View view, float[] xs, float[] ys) {
        long time = SystemClock.uptimeMillis();
        // The loop runs one step past the last point. Step 0 is the down, the middle steps are
        // moves, and the final step is the up, clamped by min to the last point. With three points
        // that gives down at point 0, moves at points 1 and 2, and up at point 2.
        for (int i = 0; i <= xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int point = Math.min(i, xs.length - 1);
            // Every event shares the down time and comes 50 ms after the one before; four points
            // span 200 ms, which sets the gesture's speed.
            MotionEvent event = MotionEvent.obtain(time, time + i * 50, action, xs[point], ys[point], 0);
            view.dispatchTouchEvent(event);
            // Obtained events come from a shared pool and are handed back once dispatched.
            event.recycle();
        }
    }

    /**
     * Each check first idles the main looper another 50 ms, so with Async's own idling the clock
     * moves 100 ms on every round.
     */
    private void waitFor(final Callable<Boolean> condition) throws Exception {
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Lets layout passes and animations run.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                return condition.call();
            }
        });
    }

    private void waitForVisible(final View view, final boolean visible) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the shown state with the wanted one, so one helper waits for either
                // showing or hiding; INVISIBLE counts as hidden.
                return (view.getVisibility() == View.VISIBLE) == visible;
            }
        });
    }

    /** Pulls the list of page index down, which starts its refresh. */
    private SwipeToLoadLayout pullDown(int index) {
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(index).getView().findViewById(R.id.swipeToLoadLayout);
        // A straight drag down at x 100, from y 20 to y 400, starts the layout's refresh.
        drag(swipe, new float[]{100, 100, 100}, new float[]{20, 200, 400});
        return swipe;
    }

    /** Scrolls the list by dy and waits until it rests. */
    private void scrollAndRest(final RecyclerView list, int dy) throws Exception {
        // smoothScrollBy animates, so the scroll state is watched until it returns to idle.
        list.smoothScrollBy(0, dy);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    @Test
    public void tabsShowNewArrivalsAndCategoriesAndTheTitleTheHotWord() throws Exception {
        startWithTabs();
        // The tab views are the children of CustomTabLayout's first child.
        ViewGroup strip = (ViewGroup) ((CustomTabLayout) today.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        String[] titles = {"上新", "女装", "男装", "美食", "美妆", "家居"};
        assertEquals(titles.length, strip.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) strip.getChildAt(i)).getText().toString());
        }
        // A swipe to the left shows the next page.
        drag(pager(), new float[]{300, 250, 150, 20}, new float[]{200, 200, 200, 200});
        // The leftward drag of 280 pixels turns exactly one page and selects the matching tab.
        assertEquals(1, pager().getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
        // A tab tap jumps straight to its page and selects that tab.
        strip.getChildAt(3).performClick();
        assertEquals(3, pager().getCurrentItem());
        assertTrue(strip.getChildAt(3).isSelected());
        final TextView title = (TextView) today.getView().findViewById(R.id.tv_title_today_hot_search_desc);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The title shows the hot word the server sends; the wait covers the time its
                // request takes.
                return "连衣裙".equals(title.getText().toString());
            }
        });
    }

    @Test
    public void newArrivalsShowBannerGoodsYesterdayAndRefresh() throws Exception {
        start();
        // Page 0 is current from the start and is expected to hold 12 goods.
        final RecyclerView list = showPage(0, 12);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewPager banner = (ViewPager) ((ConvenientBanner) XbtjHeaderVH.banner).getChildAt(0);
                // The header banner must hold three or more pages, which BannerAndStackTest links
                // to having two or more images.
                return banner.getAdapter() != null && banner.getAdapter().getCount() >= 3;
            }
        });
        // Row 0 is taken by the header, so row 1 holds the first goods.
        assertTrue(itemText(list, 1, R.id.item_normal_recycler_tv_goods_name).contains("2024春季新款韩版宽松显瘦针织开衫女"));
        assertEquals("¥39.9", itemText(list, 1, R.id.item_normal_recycler_tv_goods_price));
        // Stripping ".0" lets a coupon shown as 10 or 10.0 both match.
        assertEquals("¥10", itemText(list, 1, R.id.item_normal_recycler_tv_goods_coupon).replace(".0", ""));
        assertEquals("8019", itemText(list, 1, R.id.item_normal_recycler_tv_sale_num));

        // loadYesterdayButton is static on XbtjFooterVH, so it belongs to the footer of the list
        // shown.
        XbtjFooterVH.loadYesterdayButton.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Yesterday's goods are appended, taking the count from 12 to 20, and the footer's
                // yesterday row hides.
                return ((RecGoodsListAdapter) list.getAdapter()).getGoodsCount() == 20;
            }
        });
        assertEquals(View.GONE, XbtjFooterVH.yesterdayLayout.getVisibility());

        // A pull refresh loads today's goods again, without yesterday's.
        final SwipeToLoadLayout swipe = pullDown(0);
        // The drag alone sets refreshing, before any request has answered.
        assertTrue(swipe.isRefreshing());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecGoodsListAdapter) list.getAdapter()).getGoodsCount() == 12 && !swipe.isRefreshing();
            }
        });
        // The refresh drops yesterday's 8 goods and shows the yesterday row again.
        assertEquals(View.VISIBLE, XbtjFooterVH.yesterdayLayout.getVisibility());
    }

    @Test
    public void categoryPageShowsItsImageTheOrderViewAndItsGoods() throws Exception {
        startWithTabs();
        final RecyclerView list = showPage(1, 8);
        // The category's header image shows once its image has loaded.
        waitForVisible(page(1).getView().findViewById(R.id.image_category_list_header1), true);
        assertEquals(View.VISIBLE, page(1).getView().findViewById(R.id.item_order_view_today_category).getVisibility());
        // On a category page the first goods sits in row 2, below rows taken by the header.
        assertTrue(itemText(list, 2, R.id.item_normal_recycler_tv_goods_name).contains("2024春季新款韩版宽松显瘦针织开衫女"));
    }

    @Test
    public void aCategoryWithoutAnImageRefreshesByPullAndHidesTheFloatButtonAtItsTop() throws Exception {
        startWithTabs();
        // Category 4 has no image.
        final RecyclerView list = showPage(4, 8);
        // The pull on page 4 starts a refresh, and the wait ends when its answer stops it.
        final SwipeToLoadLayout swipe = pullDown(4);
        assertTrue(swipe.isRefreshing());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        // Without an image the header image view stays gone.
        assertEquals(View.GONE, page(4).getView().findViewById(R.id.image_category_list_header1).getVisibility());
        scrollAndRest(list, 2000);
        // The float button is static on IndexTodayNewsFragment and shows once the list leaves its
        // top.
        assertEquals(View.VISIBLE, IndexTodayNewsFragment.getFloatBtnLayout().getVisibility());
        // Scrolling back by twice the distance surely reaches the top, where the button hides.
        scrollAndRest(list, -4000);
        assertEquals(View.GONE, IndexTodayNewsFragment.getFloatBtnLayout().getVisibility());
    }

    @Test
    public void pagesTwoOrMoreAwayShowTheirGoodsAndTotalAgain() throws Exception {
        startWithTabs();
        showPage(0, 12);
        // Page 2 is two away from page 0, so page 0 can lose its view; selecting page 0 again must
        // fill it once more.
        showPage(2, 8);
        showPage(0, 12);
        // Back on page 0, the shared static total shows page 0's own count of 12.
        assertEquals("12", IndexTodayNewsFragment.getTotalNumText().getText().toString());
        showPage(4, 8);
        showPage(1, 8);
        // A page whose view is gone is shown before the view is made again.
        today.getChildFragmentManager().beginTransaction().detach(page(0)).commitNow();
        // Setting the hint while the page is detached marks it as shown before it has a view. The
        // attach then makes the view, and its goods must still load.
        page(0).setUserVisibleHint(true);
        today.getChildFragmentManager().beginTransaction().attach(page(0)).commitNow();
        showPage(0, 12);
    }

    /**
     * The h1000dp qualifier makes the screen 1000dp tall, so rows 2 to 4 are all laid out and have
     * holders.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void anotherOrderReSortsTheCategoryGoods() throws Exception {
        startWithTabs();
        final RecyclerView list = showPage(1, 8);
        // Before the sort, row 2, the first goods, costs 39.9.
        assertEquals("¥39.9", itemText(list, 2, R.id.item_normal_recycler_tv_goods_price));
        ViewGroup orderView = (ViewGroup) page(1).getView().findViewById(R.id.item_order_view_today_category);
        // Sort index 3: price, lowest first.
        orderView.getChildAt(3).performClick();
        // The holder is checked before reading because the rows are rebound after the re-sort.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(2) != null
                        && "¥9.9".equals(itemText(list, 2, R.id.item_normal_recycler_tv_goods_price));
            }
        });
        // Rows 2 to 4 at 9.9, 15.9 and 26.9 rise in price, which is the lowest-first order.
        assertEquals("¥15.9", itemText(list, 3, R.id.item_normal_recycler_tv_goods_price));
        assertEquals("¥26.9", itemText(list, 4, R.id.item_normal_recycler_tv_goods_price));
    }

    @Test
    public void listShowsLoadingFirstThenGoodsOrTheEmptyView() throws Exception {
        startWithTabs();
        // Category 5 has no goods today.
        pager().setCurrentItem(5, false);
        // The view is read straight after selection, before any answer, so loading is still up.
        View pageView = page(5).getView();
        View loading = pageView.findViewById(R.id.linear_loading);
        View empty = pageView.findViewById(R.id.relative_empty_base);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitForVisible(empty, true);
        assertEquals(View.GONE, loading.getVisibility());
        // No goods gives a total of 0.
        assertEquals("0", IndexTodayNewsFragment.getTotalNumText().getText().toString());
    }

    @Test
    public void floatButtonCountsWhileScrollingAndScrollsToTop() throws Exception {
        start();
        final RecyclerView list = showPage(0, 12);
        final View floatButton = IndexTodayNewsFragment.getFloatBtnLayout();
        // The scroll has only started; the button and its counter layout are already up while it
        // moves.
        list.smoothScrollBy(0, 2000);
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        assertEquals(View.VISIBLE, IndexTodayNewsFragment.getFloatBtnNumLayout().getVisibility());
        // The counter's total is the page's 12 goods.
        assertEquals("12", IndexTodayNewsFragment.getTotalNumText().getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
            }
        });
        // Once the list rests, the current number is past 2, and the layout swaps the counter for
        // the to-top view.
        assertTrue(Integer.parseInt(IndexTodayNewsFragment.getCurrentNumText().getText().toString()) > 2);
        assertEquals(View.VISIBLE, IndexTodayNewsFragment.getToTopLayout().getVisibility());
        assertEquals(View.GONE, IndexTodayNewsFragment.getFloatBtnNumLayout().getVisibility());

        // The tap scrolls back; once row 0 has a holder the list is at its top and the button
        // hides.
        floatButton.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(0) != null;
            }
        });
        assertEquals(View.GONE, floatButton.getVisibility());
    }

    @Test
    public void withoutTheServerTheErrorRowsRetryOnceItAnswers() throws Exception {
        // With the server down at start, both the Today fragment's own request and page 0's
        // request fail and show their error rows. The finally block restarts the server even if a
        // wait times out.
        server.stop();
        try {
            start();
            final View todayError = today.getErrorReloadLayout();
            waitForVisible(todayError, true);
            final View arrivalsError = page(0).getView().findViewById(R.id.linear_error_reload);
            waitForVisible(arrivalsError, true);
        } finally {
            server.start();
        }
        // One tap on the row on screen brings back the tabs and the shown page's goods.
        today.getErrorReloadLayout().findViewById(R.id.btn_error_reload).performClick();
        // One tap on the fragment's row is enough for page 0 to get its 12 goods again.
        showPage(0, 12);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager().getAdapter().getCount() == 6;
            }
        });
        // After the retry succeeds, both error rows are hidden.
        assertEquals(View.GONE, today.getErrorReloadLayout().getVisibility());
        View arrivalsError = page(0).getView().findViewById(R.id.linear_error_reload);
        assertEquals(View.GONE, arrivalsError.getVisibility());

        // A failed pull shows the page's own row; its retry loads the goods again.
        server.stop();
        // With the server down again, only page 0's pull request can fail.
        try {
            // The failed pull shows page 0's own error row, not the fragment's.
            pullDown(0);
            waitForVisible(arrivalsError, true);
        } finally {
            server.start();
        }
        // The fragment's row stays hidden, since only the page's own request failed.
        assertEquals(View.GONE, today.getErrorReloadLayout().getVisibility());
        arrivalsError.findViewById(R.id.btn_error_reload).performClick();
        // The retry hides the row, and showPage then waits for all 12 goods.
        waitForVisible(arrivalsError, false);
        showPage(0, 12);
    }

    @Test
    public void deployPopupPicksAPageAndClosesByCloseAreaAndBack() throws Exception {
        startWithTabs();
        View popup = today.getView().findViewById(R.id.layout_today_pop);
        View deploy = today.getView().findViewById(R.id.linear_today_deploy);
        // The deploy row opens the popup at once, with no wait needed.
        deploy.performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        GridView grid = (GridView) today.getView().findViewById(R.id.grid_today_deploy_pop);
        // The grid lists the same six titles as the tab strip; position 3 is the fourth title.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("美食", grid.getAdapter().getItem(3));
        // An item click at position 3 selects page 3 and closes the popup; a null view is enough
        // here.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, pager().getCurrentItem());
        waitForVisible(popup, false);

        // The close area closes it.
        deploy.performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        today.getView().findViewById(R.id.view_pop_close).performClick();
        waitForVisible(popup, false);

        // The back key closes it; back with no popup is not handled by the fragment.
        deploy.performClick();
        // Back with the popup open is taken by the fragment to close it, so the activity does not
        // finish.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        waitForVisible(popup, false);
        // onKeyBack is static and returns false when no popup is open, which leaves back to the
        // activity.
        assertFalse(IndexTodayNewsFragment.onKeyBack(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void searchRowOpensTheSearchUrlWithTheHotWord() throws Exception {
        start();
        final TextView title = (TextView) today.getView().findViewById(R.id.tv_title_today_hot_search_desc);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty title means the hot word has arrived, so the search row has a word
                // to use.
                return title.getText().length() > 0;
            }
        });
        today.getView().findViewById(R.id.linear_title_search_rec).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The hot word goes percent-encoded into the q parameter of a search URL on the goods
        // server's port.
        assertEquals("http://localhost:18642/search?q=%E8%BF%9E%E8%A1%A3%E8%A3%99", intent.getDataString());
    }

    @Test
    public void pageStatisticsReachStatAgentOnShowAndHide() throws Exception {
        // events is static, so it is cleared before start to keep only this test's reports.
        StatAgent.events.clear();
        startWithTabs();
        // Page 0 reports its start with cid=shangxin once the tabs are in.
        assertTrue(StatAgent.events.contains("pageStart:TodayNewsArrivalFragment_cid=shangxin"));
        StatAgent.events.clear();
        // Switching pages ends page 0 and starts page 1 at once, before any request answers.
        pager().setCurrentItem(1, false);
        assertTrue(StatAgent.events.contains("pageEnd"));
        assertTrue(StatAgent.events.contains("pageStart:TodayCategoryFragment_cid=1"));
    }
}
