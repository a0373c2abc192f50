/*
 * Checks IndexActivity's three bottom tab labels and that the first goods name appears once the
 * goods server answers. It also checks that after a switch to the personal tab a volume key leaves
 * the activity running while back finishes it and removes it from ActivityStack. findShown looks
 * only at shown views, so a goods-name view with the same id on a hidden tab cannot match.
 */
package com.ellatec.shoppingguide;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.ui.activity.IndexActivity;
import com.ellatec.shoppingguide.ui.activity.base.ActivityStack;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @ClassRule
    public static final GoodsServerRule server = new GoodsServerRule();

    /** Finds the first shown view with the id, depth first. */
    static View findShown(View view, int id) {
        // A view that is not shown ends the search of its whole subtree, since isShown is also
        // false for every child of a hidden parent.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order, and the first match found down any branch is
            // returned at once.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startsWithThreeTabsAndTodaysFirstGoods() throws Exception {
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertEquals("今日上新", ((TextView) activity.findViewById(R.id.tv_index_tab_today)).getText().toString());
        assertEquals("9块9", ((TextView) activity.findViewById(R.id.tv_index_tab_nine)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tv_index_tab_personal)).getText().toString());
        final View root = activity.getWindow().getDecorView();
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findShown(root, R.id.item_normal_recycler_tv_goods_name) != null;
            }
        });
        TextView name = (TextView) findShown(root, R.id.item_normal_recycler_tv_goods_name);
        // endsWith accepts any text placed in the view before the title.
        assertTrue(name.getText().toString().endsWith("2024春季新款韩版宽松显瘦针织开衫女"));
    }

    @Test
    public void backOnAnotherTabClosesTheApp() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        // A volume key must leave the activity running; only the back key below finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // Running pause, stop and destroy shows that the activity leaves ActivityStack as it goes
        // down.
        controller.pause().stop().destroy();
        assertFalse(ActivityStack.activities.contains(activity));
    }
}
