// Stand-in for the site's server (www.ridersite.example, miejsca.ridersite.example,
// www.ride-portal.example), which can't be reached from here: a small HTTP server on this machine
// (the JDK's com.sun.net.httpserver) serving a data folder, one subfolder per host, and keeping
// each file that uploadimage.php receives under its cowysylam and id_uzytkownika. start() also
// sends the app's requests for those hosts to it, whatever the scheme; other hosts go the JDK's way.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SiteServer {
    private static final String PORT = "site.standin.port";
    // URLs made before the factory is set carry the JDK's own handlers
    private static URL jdkHttp, jdkHttps;

    /** Uploads by "cowysylam/id_uzytkownika". */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Each request as host/path?query, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final File data;
    private final HttpServer server;

    private SiteServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static synchronized SiteServer start(File data) throws IOException {
        SiteServer site = new SiteServer(data);
        // URL.setURLStreamHandlerFactory can be set only once per JVM and throws an Error on a
        // second call, so a later start only moves the port the factory routes to.
        if (System.getProperty(PORT) == null) {
            jdkHttp = new URL("http://localhost/");
            jdkHttps = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") ? new Route(jdkHttp)
                    : protocol.equals("https") ? new Route(jdkHttps) : null);
        }
        System.setProperty(PORT, String.valueOf(site.server.getAddress().getPort()));
        return site;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path.substring(1) + (query == null ? "" : "?" + query));
        int status = 200;
        byte[] body;
        if (path.endsWith("/uploadimage.php")) {
            Map<String, String> params = new HashMap<>();
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            byte[] file = uploadedFile(exchange);
            if (file == null) {
                status = 400;
                body = "no uploadedfile".getBytes(StandardCharsets.UTF_8);
            } else {
                uploads.put(params.get("cowysylam") + "/" + params.get("id_uzytkownika"), file);
                body = "OK".getBytes(StandardCharsets.UTF_8);
            }
        } else {
            File file = new File(data, path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".jpg") ? "image/jpeg" : "text/xml; charset=utf-8");
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The bytes of the multipart part named uploadedfile, or null when there is none. */
    private static byte[] uploadedFile(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf(boundary + "\r\n");
        int headersEnd = text.indexOf("\r\n\r\n", part);
        int end = text.indexOf("\r\n" + boundary, headersEnd);
        if (part < 0 || headersEnd < 0 || end < 0 || !text.substring(part, headersEnd).contains("name=\"uploadedfile\"")) return null;
        return Arrays.copyOfRange(body, headersEnd + 4, end);
    }

    private static class Route extends URLStreamHandler {
        private final URL jdk;

        Route(URL jdk) {
            this.jdk = jdk;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String host = url.getHost();
            if (host.endsWith("ridersite.example") || host.endsWith("ride-portal.example")) {
                return new URL(jdkHttp, "http://127.0.0.1:" + System.getProperty(PORT) + "/" + host + url.getFile()).openConnection();
            }
            return new URL(jdk, url.toExternalForm()).openConnection();
        }
    }
}
