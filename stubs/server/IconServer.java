// Stand-in for the promoted apps' icon server (launcher_url): the JDK's HTTP server on 127.0.0.1 answering
// GET /launcher/<density>/ic_launcher_<code>.png with the icon file it holds for that code (one art for all densities).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class IconServer {
    public static final String ICONS = "stubs/server/icons";

    private final File icons;
    private final HttpServer http;

    /** Serves the icons in folder icons on port (0: any free port). */
    public IconServer(File icons, int port) throws IOException {
        this.icons = icons;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/launcher/", this::icon);
        http.start();
    }

    /** The value for the system property launcher.url: the icon link with %1$s density and %2$s code. */
    public String launcherUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/launcher/%1$s/ic_launcher_%2$s.png";
    }

    public void stop() {
        http.stop(0);
    }

    private void icon(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(icons, path.substring(path.lastIndexOf('/') + 1));
        if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
