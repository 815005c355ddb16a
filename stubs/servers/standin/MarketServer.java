/*
 * Serves every HTTP request through one handler that rereads the JSON array in stubs/market.json
 * on each call, so edits to the file apply without a restart. The handler picks a reply by path:
 * the list, a search on the lowercased keyword, a detail holding the matching app's url, or, only
 * for packages present in the file, a one-entry zip or a 48-pixel solid PNG. The query value is
 * whatever follows its first '=', and malformed data answers 500.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Small working replacement for the market and search servers, on port 80 of the loopback address
 * that stubs/hosts gives their host names. Everything comes from one data file, stubs/market.json:
 * /app/market/list the app list, /app/market/PKG.png a placeholder icon, /app/market/PKG.apk a
 * small APK (a zip), /openapi/sou.php?kw= the apps whose name or package holds the keyword, and
 * /openapi/view.php?pkg= an app's detail with its download URL.
 */
public class MarketServer {
    public static final String ADDRESS = "127.0.0.2";
    static final String DATA = "stubs/market.json";

    public static void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 0);
        server.createContext("/", MarketServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String value = query == null ? "" : URLDecoder.decode(query.substring(query.indexOf('=') + 1), "UTF-8");
            JSONArray apps = new JSONArray(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
            if (path.equals("/app/market/list")) {
                send(exchange, 200, apps.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/openapi/sou.php")) {
                send(exchange, 200, search(apps, value.toLowerCase()).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/openapi/view.php")) {
                JSONObject app = find(apps, value);
                JSONObject detail = app == null ? new JSONObject() : new JSONObject().put("downurl", app.getString("url"));
                send(exchange, 200, detail.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/app/market/") && find(apps, path.substring(12, path.lastIndexOf('.'))) != null) {
                String pkg = path.substring(12, path.lastIndexOf('.'));
                send(exchange, 200, path.endsWith(".apk") ? apk(pkg) : icon(pkg));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (JSONException e) {
            send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject search(JSONArray apps, String keyword) throws JSONException {
        JSONObject result = new JSONObject();
        int count = 0;
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            if (app.getString("name").toLowerCase().contains(keyword) || app.getString("pkg").contains(keyword)) {
                result.put(String.valueOf(++count), new JSONObject()
                        .put("appico", "http://images.example/app/market/" + app.getString("pic"))
                        .put("view", "http://down.znds.com/openapi/view.php?pkg=" + app.getString("pkg"))
                        .put("apptitle", app.getString("name"))
                        .put("baoming", app.getString("pkg")));
            }
        }
        return result.put("allnum", count);
    }

    private static JSONObject find(JSONArray apps, String pkg) throws JSONException {
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("pkg").equals(pkg)) {
                return apps.getJSONObject(i);
            }
        }
        return null;
    }

    private static byte[] apk(String pkg) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + pkg + "\" />").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    // One solid square, its colour taken from the package name.
    private static byte[] icon(String pkg) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(Color.getHSBColor((pkg.hashCode() & 0xFF) / 255f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
