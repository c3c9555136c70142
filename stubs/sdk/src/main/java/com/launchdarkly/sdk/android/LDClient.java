// Stand-in for the LaunchDarkly Android client (launchdarkly-android-client-sdk, not served here):
// init/identify read the flag values from the stub server (stubserver.StubFlags) off the main
// thread; status listeners are called on the main thread.
package com.launchdarkly.sdk.android;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.launchdarkly.sdk.LDContext;
import java.io.Closeable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import stubserver.StubFlags;

public class LDClient implements Closeable {
    private final List<LDStatusListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private volatile Map<String, Object> flags = Collections.emptyMap();
    private volatile boolean initialized;

    private LDClient() {}

    /**
     * The application and config are ignored, and each call builds a new client, while the real
     * LDClient.init keeps one shared instance.
     */
    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        LDClient client = new LDClient();
        Future<Void> load = client.identify(context);
        if (startWaitSeconds > 0) {
            try {
                load.get(startWaitSeconds, TimeUnit.SECONDS);
            } catch (Exception ignored) {
                // as the real client: carry on uninitialized after the wait
            }
        }
        return client;
    }

    /**
     * The context is ignored: every context gets the same flags from the stub server, where the
     * real client evaluates flags for the given context.
     */
    public Future<Void> identify(LDContext context) {
        return StubFlags.EXECUTOR.submit(() -> {
            try {
                flags = StubFlags.fetch();
                initialized = true;
                ConnectionInformation info = new ConnectionInformation() {};
                for (LDStatusListener l : listeners) mainThread.post(() -> l.onConnectionModeChanged(info));
            } catch (Exception e) {
                LDFailure failure = new LDFailure("could not read flags from the stub server", e);
                for (LDStatusListener l : listeners) mainThread.post(() -> l.onInternalFailure(failure));
            }
            return null;
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void registerStatusListener(LDStatusListener listener) {
        listeners.add(listener);
    }

    public void unregisterStatusListener(LDStatusListener listener) {
        listeners.remove(listener);
    }

    public boolean boolVariation(String key, boolean defaultValue) {
        Object value = flags.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String stringVariation(String key, String defaultValue) {
        Object value = flags.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public double doubleVariation(String key, double defaultValue) {
        Object value = flags.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    @Override
    public void close() {
        // Only drops the listeners, while the real close also takes the client offline.
        listeners.clear();
    }
}
