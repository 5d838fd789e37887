package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own backend, which cannot be had: a small HTTP server on this machine.
 * It answers each request from a folder of payload files that whoever runs it provides, and records
 * every request it receives so that uploads and reports can be read back.
 *
 * For the path /a/b/c it answers the first file that exists among a/b/c, a/b/c.json, a/b/c.pb, then
 * a/b, a/b.json, a/b.pb, and so on up to default, default.json, default.pb; with none, 404.
 * Each request is kept in memory (received()) and, when a records folder is given, appended to
 * requests.log there as one line: method, path with query, headers, body in Base64.
 */
public class LocalServer {

    /** One request as the server received it. */
    public static class Received {
        public final String method;
        public final String uri;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Received(String method, String uri, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }
    }

    private final File payloads;
    private final File records;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public LocalServer(File payloads, File records) {
        this.payloads = payloads;
        this.records = records;
    }

    public LocalServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the app (its "server.address" setting). */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String uri = exchange.getRequestURI().toString();
        Received request = new Received(exchange.getRequestMethod(), uri, exchange.getRequestHeaders(), body);
        received.add(request);
        record(request);
        File answer = findPayload(exchange.getRequestURI().getPath());
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] data = Files.readAllBytes(answer.toPath());
            String name = answer.getName();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pb")
                    ? "application/x-protobuf" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        exchange.close();
    }

    private File findPayload(String path) {
        String rest = path.replaceAll("^/+|/+$", "");
        while (true) {
            String base = rest.isEmpty() ? "default" : rest;
            for (String suffix : new String[]{"", ".json", ".pb"}) {
                File file = new File(payloads, base + suffix);
                if (file.isFile()) {
                    return file;
                }
            }
            if (rest.isEmpty()) {
                return null;
            }
            int slash = rest.lastIndexOf('/');
            rest = slash < 0 ? "" : rest.substring(0, slash);
        }
    }

    private void record(Received request) throws IOException {
        if (records == null) {
            return;
        }
        records.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileOutputStream(new File(records, "requests.log"), true))) {
            out.println(request.method + " " + request.uri + " " + request.headers + " "
                    + Base64.getEncoder().encodeToString(request.body));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** java -cp target/test-classes localserver.LocalServer [port] [payload folder] [records folder] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 30011;
        File payloads = new File(args.length > 1 ? args[1] : "payloads");
        File records = new File(args.length > 2 ? args[2] : "records");
        LocalServer server = new LocalServer(payloads, records).start(port);
        System.out.println("serving " + payloads.getAbsolutePath() + " at " + server.address()
                + ", recording to " + records.getAbsolutePath());
    }
}
