/*
 * Robolectric tests of IndexPersonalFragment hosted in a plain FragmentActivity. The fragment is
 * committed synchronously and then given setUserVisibleHint(true), as a pager would do. Its
 * version and cache-size texts stay empty until that call. Taps are made on the fragment's views,
 * and the intents they start are read back from the activity's shadow. The update checks query the
 * class-wide GoodsServerRule, which one test stops and must restart.
 */
package com.ellatec.shoppingguide.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.Async;
import com.ellatec.shoppingguide.GoodsServerRule;
import com.ellatec.shoppingguide.ui.activity.FootprintActivity;
import com.ellatec.shoppingguide.ui.fragment.index.IndexPersonalFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab: its fragment hosted as IndexActivity's pager hosts it, shown to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    private FragmentActivity activity;
    private IndexPersonalFragment fragment;

    @ClassRule
    public static final GoodsServerRule server = new GoodsServerRule();

    private void showFragment() {
        activity = Robolectric.setupActivity(FragmentActivity.class);
        fragment = IndexPersonalFragment.newInstance("personal");
        // commitNow attaches the fragment and creates its view before returning, so getView is
        // non-null for the click helper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
    }

    private void writeCacheFile(int bytes) throws Exception {
        // Writes a zero-filled file of the given size. The tests expect 2048 bytes to show as
        // "2.00KB" (2048 / 1024 = 2.00).
        FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "cached.bin"));
        out.write(new byte[bytes]);
        out.close();
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void waitForText(final TextView text, final String expected) throws Exception {
        // The update check answers after the click returns, so the text is awaited rather than
        // read at once.
        Async.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text.getText().toString());
            }
        });
    }

    @Test
    public void showsVersionAndCacheSizeOnShow() throws Exception {
        activity = Robolectric.setupActivity(FragmentActivity.class);
        // The file is written before the fragment is shown, so the size computed on show includes
        // it.
        writeCacheFile(2048);
        fragment = IndexPersonalFragment.newInstance("personal");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("", fragment.getVersionNameText().getText().toString());
        fragment.setUserVisibleHint(true);
        assertEquals("1.0.0", fragment.getVersionNameText().getText().toString());
        assertEquals("2.00KB", fragment.getCacheSizeText().getText().toString());
    }

    @Test
    public void clearCacheEmptiesTheCacheDir() throws Exception {
        showFragment();
        // 3 * 1024 * 1024 = 3145728 bytes. After clearing, the directory is expected to be empty
        // and the size text "0.00KB".
        writeCacheFile(3 * 1024 * 1024);
        click(R.id.linear_personal_clear_cache);
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertEquals("0.00KB", fragment.getCacheSizeText().getText().toString());
    }

    @Test
    public void shareSendsTheShareText() {
        showFragment();
        click(R.id.linear_personal_share);
        // The started intent is a chooser whose EXTRA_INTENT carries the actual SEND intent.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkUpdateShowsTheNewerVersionsNotification() throws Exception {
        showFragment();
        click(R.id.linear_personal_update);
        // The installed version is "1.0.0", and the awaited notification text names the newer
        // 1.1.0 the server offers.
        waitForText(fragment.getVersionNotificationText(), "新版本1.1.0：修复了已知问题");
        assertEquals(View.VISIBLE, fragment.getVersionNotificationText().getVisibility());
    }

    @Test
    public void checkUpdateSaysCurrentForTheSameVersion() throws Exception {
        // Changing this stored PackageInfo makes the installed version equal to the server's
        // 1.1.0, so the check should report that the app is current.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.dataoke.shoppingguide.app642");
        info.versionName = "1.1.0";
        showFragment();
        click(R.id.linear_personal_update);
        waitForText(fragment.getVersionRemindText(), "已是最新版本");
        assertFalse(fragment.getVersionNotificationText().isShown());
    }

    @Test
    public void checkUpdateSaysWhenTheServerIsUnreachable() throws Exception {
        showFragment();
        server.stop();
        // The rule is static and shared by the later tests in this class, so finally restarts the
        // server even when the wait fails.
        try {
            click(R.id.linear_personal_update);
            waitForText(fragment.getVersionRemindText(), "无法连接服务器");
        } finally {
            server.start();
        }
    }

    /** Each row, tapped, views its URL setting. */
    private void assertRowsOpen(int[] rows, int[] urls) {
        // rows and urls are paired by index. Each click must start exactly one intent, so every
        // pass reads its own from nextStarted.
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(activity.getString(urls[i]), intent.getDataString());
        }
    }

    @Test
    public void orderRowsOpenTheirUrls() {
        showFragment();
        int[] rows = {R.id.linear_to_myorder, R.id.linear_to_mycar, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        int[] urls = {R.string.url_my_order, R.string.url_my_cart, R.string.url_logistics, R.string.url_after_sale};
        assertRowsOpen(rows, urls);
    }

    @Test
    public void pageRowsOpenTheirUrls() {
        showFragment();
        int[] rows = {R.id.linear_personal_suggestion, R.id.linear_personal_service, R.id.linear_personal_about_us};
        int[] urls = {R.string.url_suggestion, R.string.url_service, R.string.url_about_us};
        assertRowsOpen(rows, urls);
    }

    @Test
    public void footprintRowOpensTheFootprint() {
        showFragment();
        click(R.id.linear_personal_foot);
        assertEquals(FootprintActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
