// Stand-in helper for the remote flag services (Firebase Remote Config, LaunchDarkly): reads the
// flag document that the stub server serves at GET <stub.server.url>/stub/flags (JSON key -> value).
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubFlags {
    /** Fetches run here, off the main thread. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-flags");
        t.setDaemon(true);
        return t;
    });

    private StubFlags() {}

    /** Blocking; throws IOException when the property is unset or the server is not there. */
    public static Map<String, Object> fetch() throws IOException {
        String base = System.getProperty("stub.server.url");
        if (base == null || base.isEmpty()) throw new IOException("stub.server.url is not set");
        HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/stub/flags").openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        try (InputStream in = connection.getInputStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, Object> flags = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                flags.put(key, json.get(key));
            }
            return flags;
        } catch (JSONException e) {
            throw new IOException("stub flags are not a JSON object", e);
        } finally {
            connection.disconnect();
        }
    }
}
