/*
 * Tests NineNieActivity, which hosts a CategoryFragment in frame_nine_nie and loads, from the
 * goods server, the goods of the category named by the categoryTag extra. start builds the intent
 * and runs the activity through setup, fragmentOf reaches the fragment, and waitForGoods polls its
 * adapter's count through Async. StatAgent.events is cleared before each test, so event checks see
 * only the current test's reports. The cases are the two-column grid with its total, loading
 * followed by the empty view, error followed by retry, and the resume and pause reports with and
 * without intentTag.
 */
package com.ellatec.shoppingguide;

import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.ui.activity.NineNieActivity;
import com.ellatec.shoppingguide.ui.activity.base.ActivityStack;
import com.ellatec.shoppingguide.ui.fragment.CategoryFragment;
import com.xckj.stat.sdk.agent.StatAgent;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NineNieActivityTest {

    @ClassRule
    public static final GoodsServerRule server = new GoodsServerRule();

    @Before
    public void clearEvents() {
        // events is static and keeps its strings across tests; clearing it stops a check passing
        // on an earlier test's report.
        StatAgent.events.clear();
    }

    private static ActivityController<NineNieActivity> start(String categoryTag, String intentTag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class);
        intent.putExtra("categoryTag", categoryTag);
        // A null intentTag leaves the extra off altogether, which differs from the string "null"
        // passed in the last test.
        if (intentTag != null) {
            intent.putExtra("intentTag", intentTag);
        }
        // setup runs create, start, postCreate, resume and visible, so the first request has been
        // sent when this returns.
        return Robolectric.buildActivity(NineNieActivity.class, intent).setup();
    }

    private static CategoryFragment fragmentOf(NineNieActivity activity) {
        return (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_nine_nie);
    }

    private static void waitForGoods(final CategoryFragment fragment, final int count) throws Exception {
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecGoodsListAdapter adapter = (RecGoodsListAdapter) fragment.getRecyclerView().getAdapter();
                // Only the count is checked; the adapter can be null until the fragment has set
                // one.
                return adapter != null && adapter.getGoodsCount() == count;
            }
        });
    }

    @Test
    public void showsTheCategoryGoodsInTwoColumns() throws Exception {
        CategoryFragment fragment = fragmentOf(start("1", null).get());
        waitForGoods(fragment, 8);
        // Category 1 answers with eight goods, and a span count of 2 is the two-column grid.
        assertEquals(2, fragment.getGridLayoutManager().getSpanCount());
        // The total is read from NineNieActivity's static text view.
        assertEquals("8", NineNieActivity.getTotalNumText().getText().toString());
        assertFalse(fragment.getSwipeLayout().isRefreshing());
        assertTrue(StatAgent.events.contains("pageStart:CategoryFragment_categoryTag=1"));
    }

    @Test
    public void showsLoadingWhileTheFirstRequestRunsThenTheEmptyViewForNoGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class).putExtra("categoryTag", "6");
        // The request starts in onPostCreate; its answer comes only when the looper runs.
        NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class, intent).create().start().postCreate(null).get();
        View loading = activity.findViewById(R.id.linear_loading);
        final View empty = activity.findViewById(R.id.relative_empty_base);
        // The looper has not run yet, so the loading layout is still up.
        assertEquals(View.VISIBLE, loading.getVisibility());
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Category 6 answers with no goods, so the empty view is what appears.
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, loading.getVisibility());
        // An empty answer is not an error, so the error layout stays hidden.
        assertEquals(View.GONE, fragmentOf(activity).getErrorReloadLayout().getVisibility());
    }

    @Test
    public void retryLoadsAfterAnError() throws Exception {
        // The server stays down while the activity starts, so category 2's first load fails.
        server.stop();
        final CategoryFragment fragment = fragmentOf(start("2", null).get());
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.getErrorReloadLayout().getVisibility() == View.VISIBLE;
            }
        });
        // The failed load also ends the swipe layout's refreshing state.
        assertFalse(fragment.getSwipeLayout().isRefreshing());
        server.start();
        // Retry reaches the restarted server and fills in eight goods.
        fragment.getRetryButton().performClick();
        waitForGoods(fragment, 8);
        assertEquals(View.GONE, fragment.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void reportsResumeWithIntentTagAndPause() {
        ActivityController<NineNieActivity> controller = start("1", "home");
        // With intentTag "home" the resume report carries the tag after a dash.
        assertTrue(StatAgent.events.contains("resume:NineNieActivity-home"));
        assertTrue(ActivityStack.activities.contains(controller.get()));
        controller.pause();
        // Pause is the last event reported, and it carries no name.
        assertEquals("pause", StatAgent.events.get(StatAgent.events.size() - 1));
        controller.stop().destroy();
        // Destroy takes the activity out of ActivityStack, which held it while it was running.
        assertFalse(ActivityStack.activities.contains(controller.get()));
    }

    @Test
    public void reportsResumeWithoutTagForNoneOrNull() {
        start("1", null);
        // Without a tag the resume event has no dash part.
        assertTrue(StatAgent.events.contains("resume:NineNieActivity"));
        StatAgent.events.clear();
        // The string "null" is reported the same way as a missing tag.
        start("1", "null");
        assertTrue(StatAgent.events.contains("resume:NineNieActivity"));
    }
}
