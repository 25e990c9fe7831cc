/*
 * Stand-in for the app's HTTP backend, which can't be had here: a small local HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1. A run or a test gives it the JSON to answer (and, for an error, the
 * HTTP status); it serves that back to every request of the app, whatever the path (the app's request paths
 * are hidden strings, empty). It has no answers of its own.
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LocalBackend {
    private final HttpServer server;
    private volatile int status = 404;
    private volatile String reply = "";

    private LocalBackend(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of 127.0.0.1; until it is given a reply it answers 404. */
    public static LocalBackend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LocalBackend backend = new LocalBackend(server);
        server.createContext("/", exchange -> {
            backend.lastRequest = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            backend.requests.incrementAndGet();
            byte[] body = backend.reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(backend.status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return backend;
    }

    /** The server's address, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** From now on every request is answered with this JSON (HTTP 200). */
    public void serve(String json) {
        serve(200, json);
    }

    /** From now on every request is answered with this HTTP status and body. */
    public void serve(int status, String body) {
        this.reply = body;
        this.status = status;
    }

    public void stop() {
        server.stop(0);
    }

    private final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();

    /** How many requests the server has answered. */
    public int requests() {
        return requests.get();
    }

    private volatile String lastRequest = "";

    /** The body of the last request the app sent (empty for a GET). */
    public String lastRequest() {
        return lastRequest;
    }
}
