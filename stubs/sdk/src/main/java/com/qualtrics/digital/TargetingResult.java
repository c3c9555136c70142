// Stand-in for the Qualtrics Digital SDK's TargetingResult (com.qualtrics.digital, not served here).
package com.qualtrics.digital;

import android.util.Log;

public class TargetingResult {
    private final boolean passed;
    private final String surveyUrl;

    TargetingResult(boolean passed, String surveyUrl) {
        this.passed = passed;
        this.surveyUrl = surveyUrl;
    }

    public boolean passed() {
        return passed;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    /**
     * Only logs here; the real SDK reports the impression to Qualtrics.
     */
    public void recordImpression() {
        Log.i("Qualtrics", "impression " + surveyUrl);
    }

    public void recordClick() {
        Log.i("Qualtrics", "click " + surveyUrl);
    }
}
