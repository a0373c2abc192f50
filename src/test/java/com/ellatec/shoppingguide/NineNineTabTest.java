/*
 * Drives the nine-nine tab of IndexActivity against the goods server. showNineTab runs before
 * every test: it builds the activity, taps the nine tab and keeps the IndexNineNineFragment found
 * among the activity's fragments. page reaches a pager page's view through the tag
 * FragmentPagerAdapter gives each page, and waitForFirst polls through Async until the first row's
 * name ends with the expected title. Tests cover tab switching with page statistics, the shared
 * float button's state on each page, a re-sort whose load fails and is retried, and a tapped goods
 * that opens a view intent and lands in browse history.
 */
package com.ellatec.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.data.BrowseStoreImpl;
import com.ellatec.shoppingguide.ui.activity.IndexActivity;
import com.ellatec.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.ellatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.xckj.stat.sdk.agent.StatAgent;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The nine-nine tab, page 1 of IndexActivity, against the goods server.
 */
@RunWith(RobolectricTestRunner.class)
public class NineNineTabTest {

    /**
     * Both fields are set afresh by showNineTab for every test.
     */
    private IndexActivity activity;
    private IndexNineNineFragment nine;

    @ClassRule
    public static final GoodsServerRule server = new GoodsServerRule();

    @Before
    public void showNineTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        // Keeps the last IndexNineNineFragment found; nine stays null if the activity holds none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexNineNineFragment) {
                nine = (IndexNineNineFragment) fragment;
            }
        }
    }

    private View page(int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so the lookup works only for a page the adapter has already made.
        return nine.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** Waits until the page's list shows the goods first. */
    private void waitForFirst(int position, final String title) throws Exception {
        final RecyclerView list = (RecyclerView) page(position).findViewById(R.id.swipe_target);
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The holder for position 0 is null until that row is laid out, so the wait covers
                // both the row's layout and its title.
                RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
                return first != null && ((TextView) first.itemView.findViewById(R.id.item_normal_recycler_tv_goods_name))
                        .getText().toString().endsWith(title);
            }
        });
    }

    @Test
    public void tabsFromTheArraySwitchPagesThatLoadTheirOwnGoods() throws Exception {
        ViewGroup tabs = (ViewGroup) ((CustomTabLayout) nine.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // The two tabs appear in this order, and their titles also serve as each page's category
        // tag.
        assertEquals("9块9包邮", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("19块9特价", ((TextView) tabs.getChildAt(1)).getText().toString());
        waitForFirst(0, "男士纯棉短袖T恤圆领宽松打底衫");

        tabs.getChildAt(1).performClick();
        // A tab tap moves the pager to the page with the same index.
        assertEquals(1, ((ViewPager) nine.getView().findViewById(R.id.viewpager)).getCurrentItem());
        waitForFirst(1, "玻尿酸补水保湿面膜收缩毛孔20片");
        // Leaving page 0 reports pageEnd, and page 1 reports pageStart with its tab title as the
        // category tag.
        assertTrue(StatAgent.events.contains("pageEnd"));
        assertTrue(StatAgent.events.contains("pageStart:NineNineListFragment_categoryTag=19块9特价"));
    }

    @Test
    public void theFloatButtonCountsAndActsForTheShownPage() throws Exception {
        ViewGroup tabs = (ViewGroup) ((CustomTabLayout) nine.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        waitForFirst(0, "男士纯棉短袖T恤圆领宽松打底衫");
        final RecyclerView list = (RecyclerView) page(0).findViewById(R.id.swipe_target);
        // A 2000-pixel downward scroll takes page 0 away from its top, which brings up the float
        // button.
        list.smoothScrollBy(0, 2000);
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
            }
        });
        // The float button is static on the fragment and shared by both pages, so its state
        // follows whichever page is shown.
        View floatButton = IndexNineNineFragment.getFloatButtonLayout();
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        // Page 1 is at its top: the button is not shown over it.
        tabs.getChildAt(1).performClick();
        waitForFirst(1, "玻尿酸补水保湿面膜收缩毛孔20片");
        assertEquals(View.GONE, floatButton.getVisibility());
        // Back on page 0: its own total, and a tap scrolls page 0 to its top.
        tabs.getChildAt(0).performClick();
        // The shared total now shows page 0's count of nine goods.
        assertEquals("9", IndexNineNineFragment.getTotalNumText().getText().toString());
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        // The tap scrolls page 0 back, and waitForFirst passes once row 0 is on screen again.
        floatButton.performClick();
        waitForFirst(0, "男士纯棉短袖T恤圆领宽松打底衫");
    }

    @Test
    public void orderReSortsAndAFailedLoadRetriesOnceTheServerAnswers() throws Exception {
        waitForFirst(0, "男士纯棉短袖T恤圆领宽松打底衫");
        // The fourth child of the order view is the sort choice tapped below.
        ViewGroup orderView = (ViewGroup) page(0).findViewById(R.id.order_view_nine_nine_list);
        // The server is down for the sort request so that it fails. The finally block restarts it
        // even if the wait times out, because the class rule and later tests need it.
        server.stop();
        try {
            orderView.getChildAt(3).performClick();
            final View error = page(0).findViewById(R.id.linear_error_reload);
            Async.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return error.getVisibility() == View.VISIBLE;
                }
            });
        } finally {
            server.start();
        }
        page(0).findViewById(R.id.btn_error_reload).performClick();
        // Straight after the retry tap, loading shows before any answer arrives.
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.linear_loading).getVisibility());
        // After the re-sort a different goods leads the list, which proves the new order was
        // applied.
        waitForFirst(0, "新疆若羌灰枣特级红枣500g*2袋");
        assertEquals(View.GONE, page(0).findViewById(R.id.linear_error_reload).getVisibility());
        assertEquals(View.GONE, page(0).findViewById(R.id.linear_loading).getVisibility());
    }

    @Test
    public void aTappedGoodsIsRecordedAndOpened() throws Exception {
        waitForFirst(0, "男士纯棉短袖T恤圆领宽松打底衫");
        RecyclerView list = (RecyclerView) page(0).findViewById(R.id.swipe_target);
        // A single tap on row 0 should both open the goods and record it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened URL is on the goods server's port, with the goods id in its path.
        assertEquals("http://localhost:18642/item/2", opened.getDataString());
        // getAll returns the recorded goods with the one just tapped first.
        assertEquals("男士纯棉短袖T恤圆领宽松打底衫", new BrowseStoreImpl().getAll().get(0).getTitle());
    }
}
