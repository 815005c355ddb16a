package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the TV box (a device, not rebuilt). It listens on port 6095 of one loopback
 * address and shows a three-digit code. GET / confirms the box, GET /code answers 200 and any
 * other path 404; a multipart POST of "file" to /code installs the file when it is an APK (a zip)
 * and answers {"fail_id":..,"upload_success":..}.
 */
public class TvBox {
    public static final String ADDRESS = "127.0.0.7";
    public static final int PORT = 6095;
    public final String code = String.format("%03d", new Random().nextInt(1000));
    // Names of the files it installed.
    public final List<String> installed = new CopyOnWriteArrayList<String>();

    public static TvBox start() throws IOException {
        TvBox box = new TvBox();
        HttpServer server = HttpServer.create(new InetSocketAddress(ADDRESS, PORT), 0);
        server.createContext("/", box::handle);
        server.start();
        System.out.println("TV box at http://" + ADDRESS + ":" + PORT + "/ shows the code " + box.code);
        return box;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.isEmpty()) {
            answer(exchange, 200, "box");
        } else if (!path.equals(code)) {
            answer(exchange, 404, "wrong code");
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 200, "paired");
        } else {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int name = text.indexOf("name=\"file\"");
            int start = name < 0 ? -1 : text.indexOf("\r\n\r\n", name);
            boolean apk = start >= 0 && text.startsWith("PK\u0003\u0004", start + 4);
            if (apk) {
                int fileName = text.indexOf("filename=\"", name) + 10;
                installed.add(text.substring(fileName, text.indexOf('"', fileName)));
            }
            answer(exchange, 200, "{\"fail_id\":" + (apk ? -1 : 0) + ",\"upload_success\":" + apk + "}");
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        MarketServer.send(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }
}
