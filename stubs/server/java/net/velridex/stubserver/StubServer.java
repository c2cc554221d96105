// Stand-in for the app's web service (ws_InsterApp.asmx, UploadFile.ashx and its static files): a small working
// server on the JDK's com.sun.net.httpserver. POST /ws_InsterApp.asmx/<Method> answers {"d": ...} computed from an
// in-memory store that starts from the seed files in resources/stubserver/seed; the app reaches it through the JVM's
// http proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so it dispatches by path, whatever the host.
package net.velridex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves each request by its path alone: a path containing .asmx/ runs the handler registered
 * under its last segment, an empty body becoming an empty object, and wraps the result as {"d":
 * ...}; /UploadFile.ashx hands the Content-Type and raw body to db.upload; any other path returns
 * db.file of its last segment, typed by extension. Handlers and uploads hold the db lock, so no
 * two of them run at once; an unknown method gives 404, a thrown exception 500 with its text.
 */
public class StubServer {

    /** One service method: the request's JSON body in, the value of "d" out. */
    public interface Method {
        Object call(JsonObject body) throws Exception;
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Method> methods = new HashMap<>();
    public final Db db = new Db();
    private HttpServer http;

    public StubServer() {
        AccountApi.register(this);
        ExamApi.register(this);
        ContentApi.register(this);
    }

    public void on(String name, Method method) {
        methods.put(name, method);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL of this server, as the app's files name it, for data such as pictures and audio. */
    public static String fileUrl(String name) {
        return "http://files.example/" + name;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = readAll(ex.getRequestBody());
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.contains(".asmx/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                Method method = methods.get(name);
                if (method == null) {
                    status = 404;
                    out = ("no such method " + name).getBytes(StandardCharsets.UTF_8);
                } else {
                    String text = new String(in, StandardCharsets.UTF_8).trim();
                    JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    Object d;
                    synchronized (db) {
                        d = method.call(body);
                    }
                    JsonObject reply = new JsonObject();
                    reply.add("d", GSON.toJsonTree(d));
                    out = reply.toString().getBytes(StandardCharsets.UTF_8);
                }
            } else if (path.startsWith("/UploadFile.ashx")) {
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                synchronized (db) {
                    out = GSON.toJson(db.upload(contentType, in)).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                String name = path.substring(path.lastIndexOf('/') + 1);
                out = db.file(name);
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
                type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                        : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".mp4") ? "video/mp4"
                        : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on 127.0.0.1:" + server.port()
                + "; start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
    }
}
