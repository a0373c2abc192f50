/*
 * Drives DdqActivity against the goods server. Pager page 0, a DdqGoodsListFragment, lists all the
 * goods and fills the shared total text. The tab strip then grows to four tabs, and the later
 * pages are RushBuyGoodsListFragments that each load their own session's goods. The helpers reach
 * the pager, its pages through BaseChildFragmentAdapter.getItem, and the strip's tabs, while
 * waitForGoods polls through Async until a list reports the expected count and has laid out a row.
 * The retry test stops the server before the activity starts, then restarts it and taps retry.
 */
package com.ellatec.shoppingguide;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.ui.activity.DdqActivity;
import com.ellatec.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.ellatec.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.xckj.stat.sdk.agent.StatAgent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DdqActivityTest {

    @ClassRule
    public static final GoodsServerRule server = new GoodsServerRule();

    private static ViewPager pagerOf(DdqActivity activity) {
        return (ViewPager) activity.findViewById(R.id.viewpager_ddq);
    }

    private static Fragment pageOf(DdqActivity activity, int position) {
        return ((BaseChildFragmentAdapter) pagerOf(activity).getAdapter()).getItem(position);
    }

    /** The tab strip's tabs, as CustomTabLayout makes them. */
    private static ViewGroup tabsOf(DdqActivity activity) {
        // CustomTabLayout keeps its tab views inside its first child, so that child's children are
        // the tabs in page order.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_ddq)).getChildAt(0);
    }

    /** Waits until the list shows count goods and returns its first row's name. */
    private static String waitForGoods(final BetterRecyclerView list, final int count) throws Exception {
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecGoodsListAdapter adapter = (RecGoodsListAdapter) list.getAdapter();
                // The adapter can still be null before the first answer. The child count check
                // ensures a row is laid out, so the name read afterwards exists.
                return adapter != null && adapter.getGoodsCount() == count && list.getChildCount() > 0;
            }
        });
        // Returns the first laid-out row's goods name, which callers match against the goods
        // expected first.
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_snap_recycler_tv_goods_name)).getText().toString();
    }

    @Test
    public void showsAllThenTheSessionsAndTheirGoods() throws Exception {
        final DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        DdqGoodsListFragment all = (DdqGoodsListFragment) pageOf(activity, 0);
        assertTrue(waitForGoods(all.getRecyclerView(), 12).contains("冰丝防晒衣女长袖薄款透气"));
        // The total text is static on DdqActivity and shows the all list's count, 12 here.
        assertEquals("12", DdqActivity.getTotalNumText().getText().toString());

        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait allows for session tabs that are added only after the activity has
                // started.
                return tabsOf(activity).getChildCount() == 4;
            }
        });
        String[] titles = {"全部", "10:00", "12:00", "20:00"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabsOf(activity).getChildAt(i)).getText().toString());
        }
        // Tapping the third tab selects page 2, the 12:00 session, which loads its own six goods.
        tabsOf(activity).getChildAt(2).performClick();
        RushBuyGoodsListFragment session = (RushBuyGoodsListFragment) pageOf(activity, 2);
        assertTrue(waitForGoods(session.getRecyclerView(), 6).contains("男士加厚羽绒马甲保暖内胆"));
        // StatAgent.events records reports as strings; this page start names the fragment class
        // and its session time.
        assertTrue(StatAgent.events.contains("pageStart:RushBuyGoodsListFragment_12:00"));
        tabsOf(activity).getChildAt(0).performClick();
        // Switching back to the all tab puts its own total of 12 back into the shared text.
        assertEquals("12", DdqActivity.getTotalNumText().getText().toString());
    }

    @Test
    public void retryLoadsAfterAnError() throws Exception {
        // With the server down before the activity is built, its first request fails.
        server.stop();
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        final DdqGoodsListFragment all = (DdqGoodsListFragment) pageOf(activity, 0);
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all.getErrorReloadLayout().getVisibility() == View.VISIBLE;
            }
        });
        // After the failed request the pager holds only the all page, with no session tabs.
        assertEquals(1, pagerOf(activity).getAdapter().getCount());
        assertEquals(View.GONE, all.getLoadingLayout().getVisibility());
        server.start();
        // Retry goes to the restarted server on the same port; the goods come back and the error
        // layout hides.
        all.getRetryButton().performClick();
        waitForGoods(all.getRecyclerView(), 12);
        assertEquals(View.GONE, all.getErrorReloadLayout().getVisibility());
    }
}
