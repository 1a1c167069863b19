// Stand-in for the renamed HTTP library's request calls: HttpURLConnection on one background thread,
// the callback posted on the main looper (2xx -> onSuccess, other codes or a failed connection -> onFailure).
package app.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Http {
    private static final int TIMEOUT_MS = 10_000;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Http() {
    }

    public static void get(String url, HttpCallback cb) {
        request("GET", url, null, cb);
    }

    public static void postJson(String url, String json, HttpCallback cb) {
        request("POST", url, json, cb);
    }

    private static void request(String method, String url, String json, HttpCallback cb) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            HttpResponse<String> response = execute(method, url, json);
            main.post(() -> {
                if (response.code >= 200 && response.code < 300) {
                    cb.onSuccess(response);
                } else {
                    cb.onFailure(response);
                }
            });
        });
    }

    private static HttpResponse<String> execute(String method, String url, String json) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("Accept", "application/json");
            if (json != null) {
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                conn.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return new HttpResponse<>(code, in == null ? null : readAll(in));
        } catch (IOException e) {
            return new HttpResponse<>(-1, null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
