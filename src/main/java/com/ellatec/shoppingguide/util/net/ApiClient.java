/*
 * Builds the full URL from the base_url string plus the path, then fetches it on a new thread for
 * each call and parses the body as a JSON object. The result is posted to the main looper, so both
 * callbacks run on the UI thread and may touch views. Any exception on the way, such as a bad URI,
 * a timeout, a non-200 status or unparsable JSON, ends in onFailure.
 */
package com.ellatec.shoppingguide.util.net;

import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.ShoppingGuideApplication;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * GET requests to the goods server (R.string.base_url) on a background thread. The answer, a JSON
 * object, or the failure reaches the callback on the main thread. Characters beyond ASCII in the
 * path (a Chinese cid) are sent percent-encoded.
 */
public class ApiClient {

    /**
     * Bound to the main looper so that posts from worker threads run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ApiCallback {
        void onSuccess(JSONObject json);

        void onFailure(String message);
    }

    /**
     * @param path path and query below the base URL, e.g. "goods?list=nine&cid=1&sort=0"
     */
    public static void get(final String path, final ApiCallback callback) {
        // The path is not encoded here; a character illegal in a URI, such as a space, makes new
        // URI throw in read, which leads to onFailure.
        final String url = ShoppingGuideApplication.getContext().getString(R.string.base_url) + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject json = new JSONObject(read(url));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(json);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into "null", so
                            // onFailure never receives null.
                            callback.onFailure(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        // toASCIIString percent-encodes characters beyond ASCII, while leaving the rest of the URL
        // as given.
        HttpURLConnection connection = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        // Timeouts of 5 s to connect and 10 s per read; either one throws and leads to onFailure.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Only 200 is accepted; any other status, including other 2xx codes, throws with the
            // code in its message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Stops at -1, the end of the stream; the body is decoded as UTF-8 only once all of it
            // has been read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
