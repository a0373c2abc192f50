/*
 * Checks three parts of the app under Robolectric, with the goods server running for the whole
 * class. First, each of five banner holders builds a page inside a ConvenientBanner, loads its
 * image from the server and tells its listener which position was tapped. Second, the Xbtj
 * header's banner loops and shows indicator dots only for two or more images. Third,
 * ActivityStack.finishAll finishes a pushed activity but not the IndexActivity. The banner checks
 * all go through tapSecondPage, which lays the banner out, jumps to the second page, taps its
 * image and waits for the image to arrive, so every tap is in clicks before the final assertion.
 */
package com.ellatec.shoppingguide;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.holder.AdBannerHolder;
import com.ellatec.shoppingguide.adapter.holder.DdqBannerHolder;
import com.ellatec.shoppingguide.adapter.holder.NewBannerHolder;
import com.ellatec.shoppingguide.adapter.holder.RushBuyBannerHolder;
import com.ellatec.shoppingguide.adapter.holder.XbtjBannerHolder;
import com.ellatec.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.ellatec.shoppingguide.model.DdqBannerBean;
import com.ellatec.shoppingguide.model.RushBuyBannerBean;
import com.ellatec.shoppingguide.model.TodayNewBannerBean;
import com.ellatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.ellatec.shoppingguide.ui.activity.IndexActivity;
import com.ellatec.shoppingguide.ui.activity.base.ActivityStack;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BannerAndStackTest {

    /**
     * The URL's port is the one GoodsServerRule starts the server on, so the goods server answers
     * every image load in these tests.
     */
    private static final String IMAGE = "http://localhost:18642/img/banner1.png";
    /**
     * Collects the position each holder's listener receives, in the order the banners are tapped.
     * JUnit makes a new instance for each test method, so the list starts empty in each test.
     */
    private final List<Integer> clicks = new ArrayList<>();
    /**
     * setupActivity takes the host through create, start and resume, so setContentView below
     * attaches each banner to a live window.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @ClassRule
    public static final GoodsServerRule server = new GoodsServerRule();

    /** Shows the banner, then taps the image of the second page and waits for its image. */
    private void tapSecondPage(ConvenientBanner<?> banner, int imageId) throws Exception {
        // Relies on the library's layout, where the banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        activity.setContentView(banner);
        // Exact specs of 400 by 200 pixels give the banner a size before the page change and the
        // child lookup that follow.
        banner.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Passing false switches without a smooth scroll, so page one is current at once rather
        // than after an animation.
        pager.setCurrentItem(1, false);
        // Child 1 of the pager is taken as the second page's view. The image is found in it by the
        // id the caller passes, because XbtjBannerHolder uses a different id from the other four
        // holders.
        final ImageView image = (ImageView) ((ViewGroup) pager).getChildAt(1).findViewById(imageId);
        // The click is meant to reach the holder's listener, which appends the page position to
        // clicks.
        image.performClick();
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The drawable stays null until the server's image has loaded into the view.
                // Async.waitFor fails with "timed out" after ten seconds if it never arrives.
                return image.getDrawable() != null;
            }
        });
    }

    @Test
    public void everyBannerHolderMakesItsPageLoadsItsImageAndTellsTheTappedPosition() throws Exception {
        // A null AttributeSet builds the banner in code with its default attributes; the same
        // pattern repeats for each holder below.
        ConvenientBanner<Ad_Popularize_Data> ad = new ConvenientBanner<>(activity, null);
        // The creator makes a fresh holder for each page, and each holder gets a listener that
        // records the tapped position.
        ad.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                AdBannerHolder holder = new AdBannerHolder();
                holder.setOnItemClickListener(new AdBannerHolder.AdBannerClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        clicks.add(position);
                    }
                });
                return holder;
            }
        }, Arrays.asList(new Ad_Popularize_Data(IMAGE), new Ad_Popularize_Data(IMAGE)));
        // AdBannerHolder's image carries img_new_banner, the same id the next three holders use.
        tapSecondPage(ad, R.id.img_new_banner);

        ConvenientBanner<TodayNewBannerBean> news = new ConvenientBanner<>(activity, null);
        news.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                NewBannerHolder holder = new NewBannerHolder();
                holder.setOnItemClickListener(new NewBannerHolder.NewBannerClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        clicks.add(position);
                    }
                });
                return holder;
            }
        }, Arrays.asList(new TodayNewBannerBean(IMAGE), new TodayNewBannerBean(IMAGE)));
        tapSecondPage(news, R.id.img_new_banner);

        ConvenientBanner<DdqBannerBean> ddq = new ConvenientBanner<>(activity, null);
        ddq.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                DdqBannerHolder holder = new DdqBannerHolder();
                holder.setOnItemClickListener(new DdqBannerHolder.DdqBannerClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        clicks.add(position);
                    }
                });
                return holder;
            }
        }, Arrays.asList(new DdqBannerBean(IMAGE), new DdqBannerBean(IMAGE)));
        tapSecondPage(ddq, R.id.img_new_banner);

        ConvenientBanner<RushBuyBannerBean> rushBuy = new ConvenientBanner<>(activity, null);
        rushBuy.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                RushBuyBannerHolder holder = new RushBuyBannerHolder();
                holder.setOnItemClickListener(new RushBuyBannerHolder.RushBuyBannerClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        clicks.add(position);
                    }
                });
                return holder;
            }
        }, Arrays.asList(new RushBuyBannerBean(IMAGE), new RushBuyBannerBean(IMAGE)));
        tapSecondPage(rushBuy, R.id.img_new_banner);

        ConvenientBanner<String> xbtj = new ConvenientBanner<>(activity, null);
        xbtj.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                XbtjBannerHolder holder = new XbtjBannerHolder();
                holder.setOnItemClickListener(new XbtjBannerHolder.XbtjBannerClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        clicks.add(position);
                    }
                });
                return holder;
            }
        }, Arrays.asList(IMAGE, IMAGE));
        // XbtjBannerHolder is fed plain URL strings instead of beans, and its image has its own
        // id.
        tapSecondPage(xbtj, R.id.img_banner_xbtj);

        // Five banners, each tapped on its second page, give five entries of 1, because positions
        // are zero-based.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1), clicks);
    }

    @Test
    public void headerLoopsAndShowsDotsOnlyForTwoOrMoreImages() {
        // Inflates with no parent, so the header's root stays unattached; XbtjHeaderVH finds its
        // banner inside it.
        View item = LayoutInflater.from(activity).inflate(R.layout.item_xbtj_header, null);
        XbtjHeaderVH header = new XbtjHeaderVH(item, activity);
        // XbtjHeaderVH.banner is static, so it holds the banner of the header built most recently.
        // Its child 0 is the pager and child 1 the dots container.
        ViewPager pager = (ViewPager) XbtjHeaderVH.banner.getChildAt(0);
        ViewGroup dots = (ViewGroup) XbtjHeaderVH.banner.getChildAt(1);

        // With one image the adapter has exactly one page and no dots, so the banner neither loops
        // nor shows an indicator.
        header.bindImages(Collections.singletonList(IMAGE));
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, dots.getChildCount());

        header.bindImages(Arrays.asList(IMAGE, IMAGE));
        // With two images the page count rises above two, which gives the pager room to loop, and
        // there is one dot per image.
        assertTrue(pager.getAdapter().getCount() > 2);
        assertEquals(2, dots.getChildCount());

        // After an empty list the test only requires the page count to stay above two.
        header.bindImages(Collections.<String>emptyList());
        assertTrue(pager.getAdapter().getCount() > 2);
    }

    @Test
    public void finishAllFinishesAllButIndexActivity() {
        // ActivityStack.activities is static and shared by every test, so it is cleared to hold
        // only the two activities pushed here.
        ActivityStack.activities.clear();
        // get() without setup makes the IndexActivity without calling onCreate or any other
        // lifecycle method.
        Activity index = Robolectric.buildActivity(IndexActivity.class).get();
        Activity other = Robolectric.setupActivity(Activity.class);
        ActivityStack.push(index);
        ActivityStack.push(other);
        // finishAll should call finish on the plain activity while leaving the IndexActivity
        // running; isFinishing checks each one.
        ActivityStack.finishAll();
        assertTrue(other.isFinishing());
        assertFalse(index.isFinishing());
        // Once the finished activity is removed, the list holds the IndexActivity alone, so
        // finishAll kept it in the stack as well as leaving it running.
        ActivityStack.remove(other);
        assertEquals(Collections.singletonList(index), ActivityStack.activities);
    }
}
