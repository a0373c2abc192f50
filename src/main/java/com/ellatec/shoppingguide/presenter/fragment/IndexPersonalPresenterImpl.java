/*
 * Backs the personal page. It fills in the version name and the cache size, maps the page's
 * numeric codes to URL pages or the footprint activity, empties the cache, sends a share chooser
 * and asks the server for the newest version. Every action reaches the host activity through
 * HeaderViews, and each page link reads its address from a string resource. The cache size is
 * measured by walking the cache directory recursively, both when the page loads and after
 * clearing.
 */
package com.ellatec.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.fragment.contract.IndexPersonalPresenter;
import com.ellatec.shoppingguide.ui.activity.FootprintActivity;
import com.ellatec.shoppingguide.ui.fragment.contract.HeaderViews;
import com.ellatec.shoppingguide.util.net.ApiClient;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * Personal page: version, cache, share, update check and the URL pages. The views come from
 * HeaderViews.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private HeaderViews views;

    public IndexPersonalPresenterImpl(HeaderViews views) {
        this.views = views;
    }

    @Override
    public void loadData() {
        views.getVersionNameText().setText(getVersionName());
        showCacheSize();
    }

    @Override
    public void openOrderPage(int code) {
        // Codes outside 30001 to 30004 fall through the switch and open nothing.
        switch (code) {
            case 30001:
                openUrl(R.string.url_my_cart);
                break;
            case 30002:
                openUrl(R.string.url_my_order);
                break;
            case 30003:
                openUrl(R.string.url_logistics);
                break;
            case 30004:
                openUrl(R.string.url_after_sale);
                break;
        }
    }

    @Override
    public void openPage(int code) {
        // Only 20005 starts an activity inside the app; 20006 to 20008 open URLs, and any other
        // code does nothing.
        switch (code) {
            case 20005:
                Activity activity = views.getHostActivity();
                activity.startActivity(new Intent(activity, FootprintActivity.class));
                break;
            case 20006:
                openUrl(R.string.url_suggestion);
                break;
            case 20007:
                openUrl(R.string.url_service);
                break;
            case 20008:
                openUrl(R.string.url_about_us);
                break;
        }
    }

    @Override
    public void clearCache() {
        // The size is measured again after deleting, so the shown figure still counts any file
        // that could not be deleted.
        deleteContents(views.getHostActivity().getCacheDir());
        showCacheSize();
    }

    @Override
    public void share() {
        Activity activity = views.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        // Wrapping the send intent in a chooser lets the user pick the app that receives the
        // plain-text share.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    @Override
    public void checkUpdate() {
        ApiClient.get("version", new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                String newest = data.optString("version_name");
                // optString yields an empty string when version_name is missing; any mismatch with
                // the installed name counts as a new version.
                if (newest.equals(getVersionName())) {
                    views.getVersionRemindText().setText(R.string.personal_version_latest);
                    views.getVersionNotificationText().setVisibility(View.GONE);
                } else {
                    // The newest name is formatted into the remind text, and the server's
                    // notification is shown below it.
                    views.getVersionRemindText().setText(views.getHostActivity().getString(R.string.personal_version_new, newest));
                    views.getVersionNotificationText().setText(data.optString("notification"));
                    views.getVersionNotificationText().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String message) {
                views.getVersionRemindText().setText(R.string.personal_version_unreachable);
                views.getVersionNotificationText().setVisibility(View.GONE);
            }
        });
    }

    /**
     * The versionName of the manifest.
     */
    private String getVersionName() {
        Activity activity = views.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string, which never equals a non-empty version name from the
            // server.
            return "";
        }
    }

    private void showCacheSize() {
        long size = sizeOf(views.getHostActivity().getCacheDir());
        String text;
        // Below 1048576 bytes the size shows in KB, so 512000 bytes print as 500.00KB; 3145728
        // bytes take the other branch and print as 3.00MB.
        if (size < 1024 * 1024) {
            text = String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else {
            text = String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
        }
        views.getCacheSizeText().setText(text);
    }

    /**
     * Bytes of every file below dir.
     */
    private static long sizeOf(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for a missing or unreadable directory, which then counts as zero
        // bytes.
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? sizeOf(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Deletes everything below dir; dir itself stays.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subdirectories are emptied first because File.delete removes a directory only
                // when it is empty; the result of delete is not checked.
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                file.delete();
            }
        }
    }

    private void openUrl(int urlRes) {
        Activity activity = views.getHostActivity();
        // The string resource must hold a full URL; the view intent lets the system choose the app
        // that opens it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlRes))));
    }

}
