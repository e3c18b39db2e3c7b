// Stands in for the network between the app and its servers: an HTTP proxy on 127.0.0.1 that
// answers plain http requests and CONNECT tunnels (TLS ended with a test certificate made by
// keytool for the served host names) for the host names of the stand-in servers, and refuses
// every other host, so no request leaves this machine.
// The JVM of the app reaches it through the settings that applyToJvm() makes (http(s).proxyHost /
// proxyPort, javax.net.ssl.trustStore); it is started by StandIns, BackendServer or QiniuServer.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInProxy implements Closeable {
    private static final char[] PASS = "standin".toCharArray();

    public final int port;
    /** The trust store (PKCS12, password "standin") that holds the test certificate. */
    public final File trustStore;
    private final Map<String, HttpHandler> hosts;
    private final ServerSocket front;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-proxy");
        t.setDaemon(true);
        return t;
    });

    /** Serves each host name of hosts with its handler on 127.0.0.1:port (0 picks a free port). */
    public static StandInProxy start(int port, Map<String, HttpHandler> hosts) throws IOException {
        return new StandInProxy(port, hosts);
    }

    private StandInProxy(int port, Map<String, HttpHandler> hosts) throws IOException {
        this.hosts = hosts;
        InetAddress lo = InetAddress.getLoopbackAddress();
        HttpHandler dispatch = ex -> {
            try (ex) {
                HttpHandler h = hosts.get(host(ex));
                if (h == null) send(ex, 403, "text/plain", ("not served here: " + host(ex)).getBytes(StandardCharsets.UTF_8));
                else h.handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        http.createContext("/", dispatch);
        http.setExecutor(pool);
        trustStore = prepareTls();
        https = HttpsServer.create(new InetSocketAddress(lo, 0), 0);
        SSLContext tls = tls();
        // Sets up the TLS classes now, under the security providers of this moment (Robolectric adds
        // Conscrypt, which JDK TLS cannot set itself up under, for each test).
        tls.createSSLEngine();
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", dispatch);
        https.setExecutor(pool);
        http.start();
        https.start();
        front = new ServerSocket(port, 50, lo);
        this.port = front.getLocalPort();
        pool.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket c = front.accept();
                    pool.execute(() -> serve(c));
                } catch (IOException ignored) {
                }
            }
        });
    }

    /** Points this JVM's http and https traffic at the proxy and trusts its certificate. */
    public void applyToJvm() {
        for (String s : new String[]{"http", "https"}) {
            System.setProperty(s + ".proxyHost", "127.0.0.1");
            System.setProperty(s + ".proxyPort", String.valueOf(port));
        }
        trustJvm(trustStore);
    }

    /** Makes this JVM trust the test certificate (only clients built afterwards see it). */
    public static void trustJvm(File trustStore) {
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** The same settings as -D options for another JVM. */
    public String jvmOptions() {
        return "-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + port
                + " -Djavax.net.ssl.trustStore=" + trustStore.getAbsolutePath() + " -Djavax.net.ssl.trustStorePassword=standin"
                + " -Djavax.net.ssl.trustStoreType=PKCS12";
    }

    @Override
    public void close() throws IOException {
        front.close();
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    /** Every name the stand-ins serve; the test certificate covers them all. */
    static Set<String> allHosts() {
        Set<String> names = new TreeSet<>(List.of(BackendServer.HOSTS));
        names.addAll(List.of(QiniuServer.HOSTS));
        return names;
    }

    private static File dir() {
        return new File(System.getProperty("standin.dir", System.getProperty("java.io.tmpdir") + "/mbrowser-standin"));
    }

    /**
     * Makes in -Dstandin.dir (default: <tmp>/mbrowser-standin) the test key pair and certificate for every
     * served name (keytool) and a trust store holding the certificate, unless they are there already for the
     * same names; JVMs sharing the directory take turns through a file lock. Returns the trust store.
     */
    public static synchronized File prepareTls() throws IOException {
        File dir = dir(), keys = new File(dir, "keys.p12"), trust = new File(dir, "trust.p12"), names = new File(dir, "names.txt");
        String want = String.join(",", allHosts());
        dir.mkdirs();
        try (FileChannel lockFile = FileChannel.open(new File(dir, "lock").toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
             FileLock ignored = lockFile.lock()) {
            if (keys.exists() && trust.exists() && names.exists() && Files.readString(names.toPath()).equals(want)) return trust;
            keys.delete();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keys.getPath(),
                    "-storetype", "PKCS12", "-storepass", new String(PASS), "-alias", "standin", "-keyalg", "EC", "-groupname", "secp256r1",
                    "-validity", "3650", "-dname", "CN=standin", "-ext", "SAN=dns:" + want.replace(",", ",dns:"))
                    .redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + log);
            KeyStore t = KeyStore.getInstance("PKCS12");
            t.load(null, PASS);
            t.setCertificateEntry("standin", keyStore(keys).getCertificate("standin"));
            try (OutputStream out = new FileOutputStream(trust)) {
                t.store(out, PASS);
            }
            Files.writeString(names.toPath(), want);
            return trust;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static KeyStore keyStore(File file) throws Exception {
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            k.load(in, PASS);
        }
        return k;
    }

    private static SSLContext tls() throws IOException {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore(new File(dir(), "keys.p12")), PASS);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** One client connection: a CONNECT tunnel to the TLS server, or plain requests to the http server. */
    private void serve(Socket c) {
        try (c) {
            InputStream in = c.getInputStream();
            String line = readLine(in);
            if (line == null) return;
            String[] req = line.split(" ");
            if (req[0].equals("CONNECT") && req.length > 1) {
                while (!readLine(in).isEmpty()) {
                    // skip the CONNECT request's headers
                }
                String target = req[1];
                String host = target.substring(0, Math.max(0, target.lastIndexOf(':'))).toLowerCase();
                if (!hosts.containsKey(host) || !target.endsWith(":443")) {
                    c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                pipe(c, in, https.getAddress().getPort(), null);
            } else {
                pipe(c, in, http.getAddress().getPort(), (line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
        } catch (IOException ignored) {
        }
    }

    private void pipe(Socket c, InputStream in, int port, byte[] first) {
        try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
            OutputStream out = s.getOutputStream();
            if (first != null) out.write(first);
            java.util.concurrent.Future<?> back = pool.submit(() -> {
                try {
                    s.getInputStream().transferTo(c.getOutputStream());
                    c.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            in.transferTo(out);
            s.shutdownOutput();
            back.get();
        } catch (Exception ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) != '\n') {
            if (ch < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (ch != '\r') b.write(ch);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    // Helpers shared by the stand-in servers.

    /** The request's host name, from the Host header or an absolute request URI. */
    public static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null) h = String.valueOf(ex.getRequestURI().getHost());
        int colon = h.lastIndexOf(':');
        return (colon > 0 && !h.endsWith("]") ? h.substring(0, colon) : h).toLowerCase();
    }

    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** Query parameters, then a JSON or form body, as one JSON object (query values as strings). */
    public static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.startsWith("{")) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        else if (type.contains("x-www-form-urlencoded")) form(body, p);
        return p;
    }

    private static void form(String s, JsonObject p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
