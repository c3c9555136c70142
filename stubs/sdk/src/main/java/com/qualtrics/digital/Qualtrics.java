// Stand-in for the Qualtrics Digital SDK (com.qualtrics.digital, not served here): no network;
// every intercept evaluates to "no survey".
package com.qualtrics.digital;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Qualtrics {
    private static final String TAG = "Qualtrics";
    private static final Qualtrics INSTANCE = new Qualtrics();
    private final Properties properties = new Properties();

    private Qualtrics() {}

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initializeProject(String brandId, String projectId, String interceptId, Context context) {
        Log.i(TAG, "initializeProject " + brandId + "/" + projectId + "/" + interceptId);
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * Always answers not passed with no survey URL, before returning; the real SDK evaluates the
     * intercept.
     */
    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        callback.run(new TargetingResult(false, null));
    }

    public void displayTarget(Activity activity, String surveyUrl) {
        Log.i(TAG, "displayTarget " + surveyUrl);
    }
}
