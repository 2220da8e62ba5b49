package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which is not to be had: a small working server on 127.0.0.1 that
 * serves the paths of {@code IyinApiService} (and the files the app fetches outside Retrofit) from an
 * in-memory {@link State}, with the catalogue data of {@code stubs/server/catalogue.json}. Every
 * answer is the app's {@code Result} JSON {code, msg, data}: code 0 for success, another code with a
 * message for a refusal, 1012 where the session is gone. Test sources only; the app reaches it
 * through the API base URL setting ({@code -Dapi.base.url}).
 *
 * Each area registers its routes here ({@link Accounts}, ...); the methods a test calls to play an
 * outside party (the user's phone, a payment, a reviewer) sit on {@link State}.
 */
public final class StandInServer {

    /** A route's work: answers the data of a successful Result, or throws {@link Refusal}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A refusal: the Result's code and message. */
    public static final class Refusal extends RuntimeException {
        public final int code;
        public final transient Object data;

        public Refusal(int code, String msg) {
            this(code, msg, null);
        }

        public Refusal(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A raw answer (a file, a page image): the bytes and their type, sent as they are. */
    public static final class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]*)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final JsonObject catalogue;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private UKeys ukeys;
    /** The memory of this run: accounts, sessions, codes and each area's records. */
    public volatile State state;

    public StandInServer(File catalogue) throws IOException {
        this.catalogue = Catalogue.read(catalogue);
        reset();
    }

    /** Forgets everything: a fresh memory, with each area's routes made anew over it. */
    public synchronized void reset() {
        state = new State(catalogue);
        routes.clear();
        new Accounts(this);
        new Contracts(this);
        new Signing(this);
        new Settings(this);
        new Verification(this);
        new Messages(this);
        new Notices(this);
        new ContractDetail(this);
        new Profile(this);
        new Templates(this, new Launch(this));
        new Contacts(this);
        new Feedback(this);
        new WeChat(this);
        new Registration(this);
        new Seals(this);
        new Orders(this);
        ukeys = new UKeys(this);
        new Invitations(this);
        new Authenticity(this);
    }

    /** The server with the catalogue of stubs/server, found from the working directory. */
    public static StandInServer create() throws IOException {
        return new StandInServer(new File("stubs/server/catalogue.json"));
    }

    /** A path that answers only with a valid token in Authorization. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A path that answers without a login (login, registration, SMS, files). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** Starts on 127.0.0.1 at the port (0: a free one). */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** Test: WeChat's word that the order's last payment arrived (a payment is unpaid until then). */
    public void markPaid(String orderNo) {
        Orders.markPaid(state, orderNo);
    }

    /** Test: the paid UKey order's key is made and shipped, ready to activate. */
    public void shipUkey(String orderNo) {
        UKeys.ship(state, orderNo);
    }

    /** Test: the shipped UKey order's keys renewed for the years outside the app; the renewal's number. */
    public String renewUkey(String orderNo, int years) {
        return ukeys.renew(orderNo, years);
    }

    /** The API base URL the app is given: http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String method = ex.getRequestMethod();
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            Object answer = dispatch(ex, method, path);
            if (answer instanceof Raw) {
                out = ((Raw) answer).bytes;
                type = ((Raw) answer).type;
            } else {
                out = result(0, "成功", answer);
            }
        } catch (Refusal r) {
            out = result(r.code, r.getMessage(), r.data);
        } catch (NoRoute e) {
            status = 404;
            out = result(404, "没有这个接口: " + method + " " + path, null);
        } catch (Exception e) {
            e.printStackTrace();
            out = result(500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static final class NoRoute extends Exception {
    }

    private Object dispatch(HttpExchange ex, String method, String path) throws Exception {
        for (Route route : routes) {
            if (!route.method.equals(method)) continue;
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            Map<String, String> values = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                values.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            Call call = new Call(ex, values, readAll(ex.getRequestBody()));
            State.Session session = state.session(ex.getRequestHeaders().getFirst("Authorization"));
            if (session == null && !route.open) {
                throw new Refusal(1012, "登录状态已失效，请重新登录");
            }
            call.session = session;
            synchronized (state) {
                return route.handler.handle(call);
            }
        }
        throw new NoRoute();
    }

    static byte[] result(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    /** One request: its path values, query, JSON body or multipart parts, and the caller's session. */
    public static final class Call {
        public final Map<String, String> path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] body;
        public final String contentType;
        public State.Session session;
        private Map<String, Part> parts;

        Call(HttpExchange ex, Map<String, String> path, byte[] body) throws IOException {
            this.path = path;
            this.body = body;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = type == null ? "" : type;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        /** The JSON body as an object (empty when there is none). */
        public JsonObject json() {
            JsonElement e = jsonElement();
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public JsonElement jsonElement() {
            if (body.length == 0) return null;
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }

        /** A string field of the JSON body, or null. */
        public String str(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A query value, or null. */
        public String q(String name) {
            return query.get(name);
        }

        /** The logged-in account (routes that need a login always have one). */
        public State.Account account() {
            return session.account;
        }

        /** The multipart parts by name (a part may carry a file name and bytes). */
        public Map<String, Part> parts() {
            if (parts == null) parts = Part.parse(contentType, body);
            return parts;
        }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> parts = new LinkedHashMap<>();
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!b.find()) return parts;
            byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                if (next < 0 || start >= body.length) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                String partName = name.find() ? name.group(1) : "";
                String key = parts.containsKey(partName) ? partName + "#" + parts.size() : partName;
                parts.put(key, new Part(partName, file.find() ? file.group(1) : null, content));
                at = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
