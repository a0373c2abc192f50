/*
 * Starts the goods server on port 18642, then builds the activity named by the property through
 * reflection. It launches that activity with at most one String extra, then drives the main looper
 * for a fixed four seconds. Next it prints the visible texts depth-first and draws the decor view
 * into a bitmap for the PNG. The finally block stops the server even when a step fails, for
 * example when the class name is unknown.
 */
package com.ellatec.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import goodsserver.GoodsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README): starts the goods server, launches IndexActivity or
 * the activity named by -Dactivity (with -Dextra=key=value), prints the texts the screen shows and
 * saves a PNG of it as target/screen-&lt;activity&gt;.png. Not one of the tests: surefire runs it
 * only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStarter {

    @Test
    public void start() throws Exception {
        // The same port that GoodsServerRule uses for the app's base URL.
        GoodsServer server = GoodsServer.start(18642);
        try {
            String name = System.getProperty("activity", "IndexActivity");
            // The name must be a simple class name in the ui.activity package; an unknown name
            // throws ClassNotFoundException.
            Class<?> type = Class.forName("com.ellatec.shoppingguide.ui.activity." + name);
            Intent intent = new Intent(ShoppingGuideApplication.getContext(), type);
            String extra = System.getProperty("extra", "");
            // Splits at the first '=', so "cid=1=2" gives key "cid" and value "1=2"; text without
            // '=' adds no extra.
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
            // Waits a fixed four seconds instead of for a condition. idleFor advances the looper
            // clock by 50 ms and runs the messages that are due. The sleep lets ApiClient's
            // background threads finish so that their posted callbacks arrive.
            long end = System.currentTimeMillis() + 4000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("=== " + name + " shows:");
            print(root);
            // The qualifiers give the decor view a size of 720 by 1280 px; a zero size would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the target directory must exist or
            // FileOutputStream throws.
            File png = new File("target/screen-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // Skips views that are hidden or fully clipped, together with their children, so
        // off-screen pager pages print nothing.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
