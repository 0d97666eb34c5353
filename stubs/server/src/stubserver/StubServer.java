/*
 * Stand-in for the app's server (teacher app, /index.php?m=<module>&a=<action>), for tests and
 * manual runs on this machine only. Also stands in for the OSS bucket the app uploads files to.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

/**
 * The HTTP side of the stand-in: start(port) / stop() for tests, main(port) for a manual run.
 * <ul>
 * <li>POST /index.php?m=M&amp;a=A: form or multipart body; the DUOWEI field is Base64 of
 * RSA/ECB/PKCS1Padding blocks (2048-bit key, 256-byte blocks) holding a JSON object of string
 * fields. The call goes to the handler registered under "M&amp;A" and the answer is
 * {"code","msg","data","integral"}: "1" success, "99" error with msg.</li>
 * <li>PUT /&lt;bucket&gt;/&lt;key&gt;: an OSS upload, kept in memory, answered 200 with an ETag.</li>
 * <li>GET /&lt;path&gt;: any stored file (uploads, multipart file parts, seed files).</li>
 * </ul>
 * The text "{SERVER}" in an answer is replaced by this server's own address (http://host:port),
 * so stored links work whatever port the server runs on.
 */
public final class StubServer {

    /** One handler per "Module&action". */
    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** An error answer: code "99" with this message. */
    public static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;

        public Fail(String msg) {
            super(msg);
        }
    }

    /** The answer envelope, written with exactly these JSON keys (nulls left out). */
    public static final class Reply {
        String code = "1";
        String msg = "成功";
        Object data;
        String integral;

        public Reply msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Reply integral(String integral) {
            this.integral = integral;
            return this;
        }
    }

    public static Reply ok(Object data) {
        Reply reply = new Reply();
        reply.data = data;
        return reply;
    }

    /** One API call: module, action, the decrypted fields and the stored file parts. */
    public static final class Req {
        public final String m;
        public final String a;
        public final Map<String, String> fields;
        /** Multipart file parts: part name -> "{SERVER}/upload/..." link of the stored bytes. */
        public final Map<String, String> files;

        Req(String m, String a, Map<String, String> fields, Map<String, String> files) {
            this.m = m;
            this.a = a;
            this.fields = fields;
            this.files = files;
        }

        /** The field, or "" when absent. */
        public String s(String key) {
            String v = fields.get(key);
            return v == null ? "" : v;
        }

        /** The field; a missing or empty one fails with msg. */
        public String need(String key, String msg) throws Fail {
            String v = s(key).trim();
            if (v.isEmpty()) {
                throw new Fail(msg);
            }
            return v;
        }
    }

    /** Registered handlers. Each group of endpoints adds its own in register(). */
    static final Map<String, Handler> HANDLERS = new LinkedHashMap<>();

    static {
        AccountHandlers.register(HANDLERS);
        FaxianHandlers.register(HANDLERS);
        StatisticsHandlers.register(HANDLERS);
        KaoqinHandlers.register(HANDLERS);
        ClassHandlers.register(HANDLERS);
        PersonHandlers.register(HANDLERS);
        ClassSubHandlers.register(HANDLERS);
    }

    private static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCnP54lp3d8hSb7zaYuoWaHPolvsJpkleJjkeZ0XM2S2afXCvH+CLnqevN0GUjM08Qb4TJdyYwljnYeFATalqkJZvAHCyoM5CVlghhumNFseGVRCMlgyTqmNmIyioIVF7a2GutiTQbxu1Cfe+wXAs4+V7jZ3KmcnBC+aoOxMSyClwwaERx4tmkCyS/5cYXkTaXc8I0fYCv4bEbDiLD0gBBOxtpJAYuTpIwOImEAySSLgh6nn2DFONhzX5vzrzufdIaRyNP2THmkkRBzNtMoO0ZD9G5bzw2IDyla0EqgSkrYekGSlHF+XR7oPkAVhHnRKDkQfz2LRuGpA9wt4ruUZshNAgMBAAECggEALdqTUV+IsusOtRq85Sv7IDlVFPomWk19tC7cMCsBcbGbAqpNjoh18IOlG7+S5hVpPvuPA4eulN1qJPT4H7YOwjUmucelz8L9PcddS3U6dbLMlFsEWzTQj6F5asHuyDmoLmVTA7B6puvkPtWK9QQf55fFZnXJSta/AHXThVEmEudE3XTVIZ15C+xeCN+MgvkCfYc95RrMfCJgVDMduhojY9DwxjQ2Y1YFuduTrLIfemsG0CLHzbsPrhAitaKAzdegWt4Udi2qlaa5ngcDNtcknRTowbZ60JgMDCIxgR1mEfs5jE2hcKwYIdLFyKjewj4hTgD2MQOPs8LyFw3skbzTQQKBgQC+Qt9RLBdUrSon200YMGMO/ACVhTMCRsj7tue9Jev/z9C3EoSCDBDqcoLXkgR1J/TJtMk+txb3PAj+bfGB3sW+9c3JCRzSQ1n3L3RFrHHCQuNGLv08ykbDauj2KUj8dfjoCa+zK7W1Jf7RSQxYkMZDjw1vGTgTLNuwTmiV0py6iwKBgQDhCTUtOwgEeKZpnD0zFLiWjruZ9mBucHURSBPRMlAq9/Jsvg3XRUqOAUZwd5OABbXkLUkj3yGwTXQC4f2w23ZFaHvZoFVBqXXMX8pJIDoxbBKrYttwcOtS9PGfMFpWJO/5dLsPC5C4NPwTc5VuXzOh5ivDP0/D5PsuApU5I3NbhwKBgHxR5+f7XndW+y+17Wc73s5gveT1d0IqjJNljYEbsVyjJycos2rihX8cOgCwCbef1yShu8n+CsSb9uiBYIhSz3Wa2c9d4/ZEShnpaRlJt7+Ow0EN3S0Gozx3tCd9DJLiZzT/d04k5oOqgxmvmKCaYOKuK8IHgYuOCTLn2RDk4MJHAoGBAM0Qv/WUqoywiS0KJDbNNhx0uv3lJyDct8FkxjJHQAi346E2W5SE3xiijtbkEHSEP6lLny/iIGfxXLtXxv+ILbG4McwyMB7i1qbDz6lthboNusGVF1TSgY8aCKjAvkFr7YaL2f4u0tUZ62+qT0zB0mJBRjXpFr3zhvT5g5QK+w83AoGAVf5QM9L5lrIP5mUhIkwJLQGFr9fOKdYHRbkLm0U/g9EKNkWl8acNujmSlj/hg7XWmEE1GVsguWynHV7PHFbwMrXOQkM0qiyZykUmeVDSrP5kRrGTCZ39ZOPR5UICPRz35Unynnag5ZiLnC1iZg9RY/vXRdu+XAJzrK/OXpmNuyo=";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DOT = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();

    static Db db;
    /** Stored files by path ("/bucket/key", "/upload/..."): content type and bytes. */
    static final Map<String, StoredFile> FILES = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;

    static final class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private StubServer() {
    }

    /**
     * Loads the seed data afresh and listens on 127.0.0.1:port. Returns once listening.
     */
    public static synchronized void start(int port) throws IOException {
        stop();
        db = Db.load();
        FILES.clear();
        SMS_CODES.clear();
        for (Map.Entry<String, String> e : db.seedFiles().entrySet()) {
            FILES.put(e.getKey(), new StoredFile(contentType(e.getKey()), Base64.getDecoder().decode(e.getValue())));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::serve);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The port to listen on is the only argument (default 8089). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port);
    }

    /** The SMS code last sent to phone, or null. */
    public static String lastCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** "Sends" a new random 6-digit code: prints it and keeps it as the only valid one. */
    static String sendCode(String phone) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        SMS_CODES.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Fails unless code is the one last sent to phone; a matching code is used up. */
    static void checkCode(String phone, String code) throws Fail {
        if (code.isEmpty() || !code.equals(SMS_CODES.get(phone))) {
            throw new Fail("验证码错误");
        }
        SMS_CODES.remove(phone);
    }

    /** Rows PAGE (from 1) of ROWS items (default 10) of list. */
    public static <T> List<T> page(List<T> list, Req r) {
        int page = pageNo(r);
        int rows = parseInt(r.s("ROWS"), 10);
        int from = Math.max(0, (page - 1) * rows);
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows)));
    }

    /** The page PAGE asked for (from 1, default 1). */
    static int pageNo(Req r) {
        return parseInt(r.s("PAGE"), 1);
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /**
     * h, first turning DAYS_AGO and TIME of the seed rows of tables ({table, time stamp key} each)
     * into their time stamps (see Db.stampSeedRows).
     */
    static Handler stamping(String[][] tables, Handler h) {
        return r -> {
            db.stampSeedRows(tables);
            return h.handle(r);
        };
    }

    /** Now as a time stamp (yyyy-MM-dd HH:mm). */
    static String now() {
        return STAMP.format(LocalDateTime.now());
    }

    /** "1" or "0". */
    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    /** The day's name, 周一 .. 周日. */
    static String weekName(LocalDate d) {
        return WEEK[d.getDayOfWeek().getValue() - 1];
    }

    /** The non-empty items of a comma-separated text, trimmed. */
    static List<String> items(String text) {
        List<String> out = new ArrayList<>();
        for (String item : text.split(",")) {
            if (!item.trim().isEmpty()) {
                out.add(item.trim());
            }
        }
        return out;
    }

    /** Text URL-encoded (UTF-8), for the texts the app URL-decodes. */
    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if ("/index.php".equals(path)) {
                api(ex);
            } else if ("PUT".equals(method)) {
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                FILES.put(path, new StoredFile(type != null ? type : contentType(path), body));
                ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(RANDOM.nextLong()));
                send(ex, 200, "text/plain", new byte[0]);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                StoredFile file = FILES.get(path);
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    ex.getResponseHeaders().add("ETag", "\"" + md5(file.bytes) + "\"");
                    send(ex, 200, file.type, "HEAD".equals(method) ? null : file.bytes);
                }
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex) throws Exception {
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        String m = query.containsKey("m") ? query.get("m") : "";
        String a = query.containsKey("a") ? query.get("a") : "";
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, String> files = new LinkedHashMap<>();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, fields, files);
        } else {
            fields.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        String duowei = fields.remove("DUOWEI");
        if (duowei != null) {
            fields.putAll(decrypt(duowei));
        }
        Reply reply;
        Handler handler = HANDLERS.get(m + "&" + a);
        if (handler == null) {
            reply = fail("未知接口 m=" + m + "&a=" + a);
        } else {
            try {
                synchronized (db) {
                    reply = handler.handle(new Req(m, a, fields, files));
                }
            } catch (Fail f) {
                reply = fail(f.getMessage());
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String json = GSON.toJson(reply).replace("{SERVER}", "http://" + (host != null ? host : "127.0.0.1"));
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply fail(String msg) {
        Reply reply = new Reply();
        reply.code = "99";
        reply.msg = msg;
        return reply;
    }

    /** Decrypts a DUOWEI value into its fields. */
    static Map<String, String> decrypt(String base64) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(base64);
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += 256) {
            plain.write(cipher.doFinal(data, i, Math.min(256, data.length - i)));
        }
        JsonObject obj = JsonParser.parseString(new String(plain.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return fields;
    }

    static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    /**
     * Splits a multipart/form-data body: parts without a file name go to fields, file parts are
     * stored (storeUpload) and their links go to files under the part name.
     */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> fields, Map<String, String> files) {
        String boundary = param(contentType, "boundary");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (fileName == null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    files.put(name, storeUpload(fileName, type, content));
                }
            }
            pos = next;
        }
    }

    /** The value of a header parameter such as name="x" or boundary=y, or null. */
    static String param(String header, String key) {
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded multipart file under /upload/ and returns its link. */
    static String storeUpload(String fileName, String type, byte[] bytes) {
        String name = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + "/" + name;
        FILES.put(path, new StoredFile(type != null ? type : contentType(path), bytes));
        return "{SERVER}" + path;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        } else if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (p.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
