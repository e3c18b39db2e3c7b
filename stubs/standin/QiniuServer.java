// Stands in for Qiniu's cloud storage as the Qiniu Android SDK (com.qiniu:qiniu-android-sdk 7.5.2,
// UploadManager.put) and the app reach it: the region query (uc.qbox.me /v2/query), the form
// upload (upload.qiniup.com, multipart with token, key, crc32 and file), the SDK's upload log
// (uplog.qbox.me /log/3), and the bucket's download domains on which the app builds image URLs
// (image.example, image.bulletin-host.example). Upload tokens are the ones BackendServer signs with
// ACCESS_KEY/SECRET_KEY; an upload stores the bytes under its key and the download domains serve them.
// On its own: java -cp <classes and libs> standin.QiniuServer [proxyPort]  (then use the printed -D options)
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class QiniuServer {
    public static final String ACCESS_KEY = "standin-ak";
    public static final String SECRET_KEY = "standin-sk";
    public static final String BUCKET = "mbrowser";
    static final String UP_HOST = "upload.qiniup.com";
    static final String[] HOSTS = {"uc.qbox.me", UP_HOST, "uplog.qbox.me", "image.example", "image.bulletin-host.example"};

    /** Stored objects by key. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        StandInProxy proxy = StandInProxy.start(args.length > 0 ? Integer.parseInt(args[0]) : 0, new QiniuServer().hosts());
        System.out.println("Qiniu stand-in behind proxy 127.0.0.1:" + proxy.port + "\nJVM options: " + proxy.jvmOptions());
        Thread.currentThread().join();
    }

    public Map<String, HttpHandler> hosts() {
        Map<String, HttpHandler> m = new HashMap<>();
        m.put("uc.qbox.me", this::query);
        m.put(UP_HOST, this::upload);
        m.put("uplog.qbox.me", ex -> reply(ex, 200, new JsonObject()));
        m.put("image.example", this::download);
        m.put("image.bulletin-host.example", this::download);
        return m;
    }

    /** An upload token as Qiniu's server SDKs make it: AK:sign(encodedPolicy):encodedPolicy. */
    public static String uploadToken(long deadlineSeconds) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", deadlineSeconds);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private void query(HttpExchange ex) throws IOException {
        JsonObject p = StandInProxy.params(ex);
        if (!p.has("ak") || !ACCESS_KEY.equals(p.get("ak").getAsString()) || !p.has("bucket") || !BUCKET.equals(p.get("bucket").getAsString())) {
            reply(ex, 631, error("no such bucket"));
            return;
        }
        JsonObject up = new JsonObject();
        for (String tag : new String[]{"acc", "src", "old_acc", "old_src"}) {
            JsonArray main = new JsonArray();
            if (!tag.startsWith("old")) main.add(UP_HOST);
            JsonObject t = new JsonObject();
            t.add("main", main);
            up.add(tag, t);
        }
        JsonObject zone = new JsonObject();
        zone.addProperty("ttl", 86400);
        zone.add("up", up);
        reply(ex, 200, zone);
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!ex.getRequestMethod().equals("POST") || b < 0) {
            reply(ex, 400, error("multipart form expected"));
            return;
        }
        Map<String, byte[]> form = multipart(ex.getRequestBody().readAllBytes(), type.substring(b + 9).replace("\"", ""));
        String token = text(form.get("token"));
        byte[] file = form.get("file");
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(sign(t[2]))) {
            reply(ex, 401, error("bad token"));
            return;
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            reply(ex, 401, error("token out of date"));
            return;
        }
        if (file == null) {
            reply(ex, 400, error("file is empty"));
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(file);
        if (form.containsKey("crc32") && !text(form.get("crc32")).equals(String.valueOf(crc.getValue()))) {
            reply(ex, 406, error("crc32 not match"));
            return;
        }
        String hash = etag(file);
        String key = form.containsKey("key") ? text(form.get("key")) : hash;
        String scope = policy.get("scope").getAsString();
        if (!scope.equals(BUCKET) && !scope.equals(BUCKET + ":" + key)) {
            reply(ex, 403, error("key doesn't match with scope"));
            return;
        }
        // Every upload stores its bytes under the key, replacing any object already held there.
        // Qiniu works differently when the token's scope names only the bucket: there it refuses
        // to replace an existing key with different content. It overwrites only when the scope
        // names bucket:key.
        objects.put(key, file);
        JsonObject ret = new JsonObject();
        ret.addProperty("hash", hash);
        ret.addProperty("key", key);
        reply(ex, 200, ret);
    }

    private void download(HttpExchange ex) throws IOException {
        // Objects are looked up by the path alone, so a query such as the ?imageView2/2/w/480 that
        // BackendServer appends for thumbnails is ignored and the original bytes come back.
        // Qiniu's download domains would return the scaled image instead.
        byte[] data = objects.get(ex.getRequestURI().getPath().substring(1));
        if (data == null) {
            reply(ex, 404, error("Document not found"));
            return;
        }
        String path = ex.getRequestURI().getPath();
        StandInProxy.send(ex, 200, path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "image/png",
                ex.getRequestMethod().equals("HEAD") ? new byte[0] : data);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        StandInProxy.send(ex, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The whole file is always hashed as one block with the 0x16 prefix. Qiniu does this only for
     * files up to 4 MB. For larger files it uses the 0x96 prefix over the SHA-1 of the
     * concatenated 4 MB block SHA-1s, so hashes of big files differ from the service's.
     */
    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tagged = new byte[21];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, 20);
            return b64(tagged);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by their name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2; // skip the CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf("; name=\"");
            if (n >= 0) parts.put(head.substring(n + 8, head.indexOf('"', n + 8)), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
