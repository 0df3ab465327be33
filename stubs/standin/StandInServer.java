/*
 * Binds an HTTP server to the loopback address, where port 0 takes a free port that address reads
 * back. Every path goes through handle, which builds both JSON lists from PNG names sorted by
 * name, answers 404 for any other path and 500 when building the JSON fails.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad network's and the frames server's HTTP services, on this machine only.
 * Every answer is computed from two folders under its root: icons/ gives the promo app list
 * (/api/getNetWork.php: Applications with ap_link and ap_icon), frames/ gives the frame list
 * (/frames/{set}: frame_img_list with thumb and image), and /files/{folder}/{name} serves the
 * images themselves.
 */
public class StandInServer {
    private final File root;
    private final HttpServer server;

    public StandInServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address, such as http://127.0.0.1:8765 */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/api/getNetWork.php")) {
                JSONArray apps = new JSONArray();
                for (String name : images("icons")) {
                    apps.put(new JSONObject().put("ap_link", "market://details?id=" + name.replaceFirst("\\.png$", ""))
                            .put("ap_icon", address() + "/files/icons/" + name));
                }
                send(exchange, 200, "application/json", new JSONObject().put("Applications", apps).toString().getBytes("UTF-8"));
            } else if (path.startsWith("/frames/")) {
                JSONArray frames = new JSONArray();
                for (String name : images("frames")) {
                    String url = address() + "/files/frames/" + name;
                    frames.put(new JSONObject().put("thumb", url).put("image", url));
                }
                send(exchange, 200, "application/json", new JSONObject().put("frame_img_list", frames).toString().getBytes("UTF-8"));
            } else {
                String[] parts = path.split("/");
                File file = parts.length == 4 && parts[1].equals("files") ? new File(new File(root, parts[2]), parts[3]) : null;
                if (file != null && file.isFile() && file.getParentFile().getParentFile().equals(root)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
                }
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes("UTF-8"));
        }
    }

    /** The PNG files of one folder, by name. */
    private String[] images(String folder) {
        String[] names = new File(root, folder).list((dir, name) -> name.endsWith(".png"));
        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        return names;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
