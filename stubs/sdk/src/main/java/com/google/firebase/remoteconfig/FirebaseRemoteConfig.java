// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// fetchAndActivate reads the flag values from the stub server (stubserver.StubFlags).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import stubserver.StubFlags;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private volatile Map<String, String> active = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private volatile long lastFetchMillis;

    private FirebaseRemoteConfig() {}

    /**
     * Made on first call without any FirebaseApp, unlike the library's getInstance, which throws
     * IllegalStateException when the default FirebaseApp is not initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Result true when the fetched values differ from the active ones; fails with the fetch's IOException. */
    public Task<Boolean> fetchAndActivate() {
        if (lastFetchMillis != 0 && System.currentTimeMillis() - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(false);
        }
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        StubFlags.EXECUTOR.execute(() -> {
            try {
                Map<String, String> fetched = new HashMap<>();
                for (Map.Entry<String, Object> e : StubFlags.fetch().entrySet()) fetched.put(e.getKey(), String.valueOf(e.getValue()));
                boolean changed = !fetched.equals(active);
                active = fetched;
                lastFetchMillis = System.currentTimeMillis();
                result.setResult(changed);
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    public boolean getBoolean(String key) {
        String value = active.get(key);
        return value != null && value.matches("(?i)1|true|t|yes|y|on");
    }

    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(active.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            return 0.0;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(active.get(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
