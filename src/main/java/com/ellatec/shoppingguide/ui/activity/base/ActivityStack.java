/*
 * Keeps one static list of activities so they can be closed together. BaseActivity and
 * BaseIndexActivity add themselves in onCreate and remove themselves in onDestroy, and each change
 * is logged.
 */
package com.ellatec.shoppingguide.ui.activity.base;

import android.app.Activity;

import com.ellatec.shoppingguide.ui.activity.IndexActivity;
import com.ellatec.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public static List<Activity> activities = new ArrayList<Activity>();

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                Logger.log("FI_AC", activity + "");
                // IndexActivity instances are logged like the others but are never finished.
                if (!(activity instanceof IndexActivity)) {
                    activity.finish();
                }
            }
        }
    }

    public static void push(Activity activity) {
        activities.add(activity);
        Logger.log("ADD_AC", activity + "");
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
        Logger.log("RE_AC", activity + "");
    }
}
