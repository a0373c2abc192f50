/*
 * Robolectric tests that seed browse records through BrowseStoreImpl, start FootprintActivity, and
 * check the rows its RecyclerView shows, their order, and what tapping them does. Each test calls
 * browse for its goods first, then start, which fills the activity and recycler fields, waits for
 * the expected row count and lays the list out. The row, text and shown helpers rely on that
 * layout, because only laid-out rows have view holders. The class-wide GoodsServerRule answers for
 * the seeded ids, and id 9001 is the one it lacks.
 */
package com.ellatec.shoppingguide.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.Async;
import com.ellatec.shoppingguide.GoodsServerRule;
import com.ellatec.shoppingguide.adapter.holder.BrowseGoodsListClearVH;
import com.ellatec.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.ellatec.shoppingguide.adapter.holder.BrowseGoodsListVH;
import com.ellatec.shoppingguide.data.BrowseStoreImpl;
import com.ellatec.shoppingguide.model.GoodsNormalBean;
import com.ellatec.shoppingguide.model.db.Foot_Goods_Local;
import com.ellatec.shoppingguide.ui.activity.FootprintActivity;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The footprint: goods recorded as the goods lists record them, checked against the goods server.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintActivityTest {

    private FootprintActivity activity;
    private RecyclerView recycler;

    @ClassRule
    public static final GoodsServerRule server = new GoodsServerRule();

    /** Records a browse of goods `id` (id 9001 is not on the server) at time `time`. */
    private static void browse(String id, String title, int isVideo, long time) throws Exception {
        // The price 9.9 and sell_num "1234" are what the first test expects to see as "¥9.9" and
        // "1234", and the url is what a tapped row is expected to open.
        JSONObject json = new JSONObject().put("id", id).put("title", title).put("image", "http://localhost:18642/img/goods" + id + ".png")
                .put("price", 9.9).put("coupon_value", 5).put("sell_num", "1234").put("is_video", isVideo)
                .put("url", "http://localhost:18642/item/" + id);
        // The time passed here is the browse time, and the tests expect the list to be ordered by
        // it, newest first.
        new BrowseStoreImpl().add(Foot_Goods_Local.fromGoods(GoodsNormalBean.fromJson(json), time));
    }

    /** Starts the footprint and waits until the list holds `count` rows, laid out. */
    private void start(final int count) throws Exception {
        activity = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        recycler = (RecyclerView) activity.findViewById(R.id.recycler_footprint);
        // Rows are read only after the adapter reaches the expected count, not right after setup;
        // with count 0 the wait ends once the adapter is empty.
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getAdapter().getItemCount() == count;
            }
        });
        layOut();
    }

    /**
     * An exact 1080 by 4000 pixel measure and layout gives every row in these small lists room to
     * be bound to a holder.
     */
    private void layOut() {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
    }

    /**
     * Returns null for a position that has not been laid out, so text and shown would then throw.
     */
    private RecyclerView.ViewHolder row(int position) {
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).itemView.findViewById(id)).getText().toString();
    }

    private boolean shown(int position, int id) {
        return row(position).itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsBrowsedGoodsNewestFirstAndOpensTheirUrl() throws Exception {
        // The times are entered out of order (1000, 3000, 2000), so the expected order cardigan,
        // nuts, shirt can only come from sorting by time.
        browse("2", "shirt", 0, 1000L);
        browse("1", "cardigan", 1, 3000L);
        browse("3", "nuts", 0, 2000L);
        start(3);
        assertTrue(row(0) instanceof BrowseGoodsListVH);
        assertEquals("cardigan", text(0, R.id.item_recycler_goods_name));
        assertEquals("nuts", text(1, R.id.item_recycler_goods_name));
        assertEquals("shirt", text(2, R.id.item_recycler_goods_name));
        assertEquals("¥9.9", text(0, R.id.item_recycler_goods_price1));
        assertEquals("1234", text(0, R.id.item_recycler_goods_volume));
        // Only cardigan was browsed with is_video 1, so only its row is expected to show the video
        // tag.
        assertTrue(shown(0, R.id.item_browse_recycler_linear_video_tag));
        assertTrue(!shown(1, R.id.item_browse_recycler_linear_video_tag));
        assertTrue(!shown(0, R.id.item_linear_status_failure));
        // Row 1 is nuts, browsed with id 3, so the started intent should view its item/3 url.
        row(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost:18642/item/3", intent.getDataString());
    }

    @Test
    public void browsesAgainMovesTheGoodsToTheTop() throws Exception {
        // Goods 1 is browsed twice. start(2) expects a single row for it, and its later time 3000
        // puts it above shirt at 2000.
        browse("1", "cardigan", 0, 1000L);
        browse("2", "shirt", 0, 2000L);
        browse("1", "cardigan", 0, 3000L);
        start(2);
        assertEquals("cardigan", text(0, R.id.item_recycler_goods_name));
    }

    @Test
    public void goodsNoLongerOnSaleComeAfterTheClearRow() throws Exception {
        // Three goods plus one clear row make the four rows awaited. The unknown goods is newest
        // at 3000 but is expected last, below the clear row.
        browse("9001", "gone", 0, 3000L);
        browse("1", "cardigan", 0, 2000L);
        browse("2", "shirt", 0, 1000L);
        start(4);
        assertEquals("cardigan", text(0, R.id.item_recycler_goods_name));
        assertEquals("shirt", text(1, R.id.item_recycler_goods_name));
        assertTrue(row(2) instanceof BrowseGoodsListClearVH);
        assertTrue(row(3) instanceof BrowseGoodsListFailureVH);
        assertEquals("gone", text(3, R.id.item_recycler_goods_name));
        assertTrue(shown(3, R.id.item_linear_status_failure));
        // The stored record at index 0 is expected to still report getOverdue 0 after the list has
        // loaded.
        assertEquals(0, new BrowseStoreImpl().getAll().get(0).getOverdue());
    }

    @Test
    public void noClearRowWhenAllGoodsAreOnSale() throws Exception {
        browse("1", "cardigan", 0, 2000L);
        browse("2", "shirt", 0, 1000L);
        start(2);
        assertTrue(row(1) instanceof BrowseGoodsListVH);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_footprint_empty).getVisibility());
    }

    @Test
    public void clearRemovesTheFailedGoodsFromListAndStore() throws Exception {
        browse("9001", "gone", 0, 3000L);
        browse("1", "cardigan", 0, 2000L);
        // Rows are cardigan, then the clear row at position 1, then the failed goods. Clearing is
        // expected to leave one row and only id "1" in the store.
        start(3);
        row(1).itemView.findViewById(R.id.item_browse_btn_clear_failure).performClick();
        assertEquals(1, recycler.getAdapter().getItemCount());
        List<Foot_Goods_Local> stored = new BrowseStoreImpl().getAll();
        assertEquals(1, stored.size());
        assertEquals("1", stored.get(0).getId());
    }

    @Test
    public void showsTheEmptyTextWhenNothingWasBrowsed() throws Exception {
        start(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_footprint_empty).getVisibility());
    }
}
