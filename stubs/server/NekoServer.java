// Stand-in for the app's server (the real one cannot be had here): answers the app's own requests on 127.0.0.1 --
// the newest version and its APK, and the reply strategy stored per robot ID. JDK only.
// Run: java server.NekoServer <port, 0 = free> <apkPath> <versionCode> [minVersionCode]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NekoServer {
    private static final Pattern ROBOT_ID = Pattern.compile("\"robotId\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern STRATEGY = Pattern.compile("\"replyStrategy\"\\s*:\\s*(-?\\d+)");

    private final HttpServer server;
    private final File apk;
    private final int versionCode;
    private final int minVersionCode;
    private final Map<String, Integer> strategies = new ConcurrentHashMap<>();

    private NekoServer(HttpServer server, File apk, int versionCode, int minVersionCode) {
        this.server = server;
        this.apk = apk;
        this.versionCode = versionCode;
        this.minVersionCode = minVersionCode;
    }

    public static NekoServer start(int port, File apk, int versionCode, int minVersionCode) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        NekoServer neko = new NekoServer(http, apk, versionCode, minVersionCode);
        http.createContext("/", exchange -> {
            try (exchange) {
                neko.handle(exchange);
            }
        });
        http.start();
        return neko;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: NekoServer <port> <apkPath> <versionCode> [minVersionCode]");
            System.exit(2);
        }
        int min = args.length > 3 ? Integer.parseInt(args[3]) : 0;
        NekoServer neko = start(Integer.parseInt(args[0]), new File(args[1]), Integer.parseInt(args[2]), min);
        System.out.println("NekoServer listening on http://127.0.0.1:" + neko.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(method) && "/".equals(path)) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>NekoToolX</h1>"
                    + "<p>购买与帮助：请联系管理员开通机器人 ID，然后在应用中填写机器人 ID 与服务器地址。</p>"
                    + "</body></html>").getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(method) && "/app/version".equals(path)) {
            if (!hasApk()) {
                json(ex, 404, "{\"code\":404,\"msg\":\"no version available\"}");
                return;
            }
            json(ex, 200, "{\"code\":200,\"data\":{\"versionCode\":" + versionCode + ",\"minVersionCode\":" + minVersionCode
                    + ",\"title\":\"发现新版本\",\"updateLog\":\"修复已知问题，提升稳定性\",\"downloadUrl\":\"http://127.0.0.1:"
                    + port() + "/app/download/update.apk\"}}");
        } else if ("GET".equals(method) && "/app/download/update.apk".equals(path)) {
            if (!hasApk()) {
                json(ex, 404, "{\"code\":404,\"msg\":\"apk not found\"}");
                return;
            }
            send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
        } else if ("POST".equals(method) && "/robot/strategy".equals(path)) {
            postStrategy(ex);
        } else {
            json(ex, 404, "{\"code\":404,\"msg\":\"not found\"}");
        }
    }

    private void postStrategy(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (!body.startsWith("{") || !body.endsWith("}")) {
            json(ex, 400, "{\"code\":400,\"msg\":\"malformed JSON\"}");
            return;
        }
        Matcher id = ROBOT_ID.matcher(body);
        if (!id.find() || id.group(1).isBlank()) {
            json(ex, 400, "{\"code\":400,\"msg\":\"robotId is required\"}");
            return;
        }
        Matcher st = STRATEGY.matcher(body);
        int strategy = st.find() && st.group(1).length() < 10 ? Integer.parseInt(st.group(1)) : -1;
        if (strategy < 0 || strategy > 2) {
            json(ex, 400, "{\"code\":400,\"msg\":\"replyStrategy must be 0, 1 or 2\"}");
            return;
        }
        strategies.put(id.group(1), strategy);
        json(ex, 200, "{\"code\":200}");
    }

    private boolean hasApk() {
        return apk != null && apk.isFile();
    }

    private static void json(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
