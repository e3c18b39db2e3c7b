// Starts every stand-in server in this JVM and points the JVM at them: the app's backend
// (BackendServer) and Qiniu (QiniuServer) behind the loopback proxy (StandInProxy), and the TV
// (TvDevice on 127.0.0.1:20307/20908). startAll() sets http(s).proxyHost/proxyPort and
// javax.net.ssl.trustStore(Password/Type) for this JVM, and, when the JVM was started with
// -Djdk.net.hosts.file=<file>, writes that file (the machine's /etc/hosts plus every served name on
// 127.0.0.1) so that no name lookup, not even a stray one outside the proxy, asks a DNS server.
// An HTTP client built before the JVM trusts the test certificate keeps failing TLS: when the app
// starts before startAll() (BrowserApp.onCreate builds the client), call prepare() first, or run
// `standin.StandIns --prepare` beforehand and start the JVM with the options it prints.
// Each server on its own: java -cp <classes and libs> standin.BackendServer|QiniuServer|TvDevice;
// all of them: java -Djdk.net.hosts.file=target/standin/hosts -cp <classes and libs> standin.StandIns [proxyPort]
package standin;

import com.sun.net.httpserver.HttpHandler;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class StandIns implements Closeable {
    private static StandIns running;

    public final QiniuServer qiniu = new QiniuServer();
    public final BackendServer backend = new BackendServer(qiniu);
    public final StandInProxy proxy;
    public final TvDevice tv;

    /** Starts everything once per class loader (the proxy on a free port) and returns it. */
    public static synchronized StandIns startAll() throws IOException {
        return startAll(0);
    }

    public static synchronized StandIns startAll(int proxyPort) throws IOException {
        if (running == null) running = new StandIns(proxyPort);
        return running;
    }

    /**
     * What must be in place before the app builds its first HTTP client: the test certificate and its trust
     * store (in -Dstandin.dir), trusted by this JVM, and the hosts file of -Djdk.net.hosts.file. Returns the
     * trust store.
     */
    public static synchronized File prepare() throws IOException {
        File trust = StandInProxy.prepareTls();
        StandInProxy.trustJvm(trust);
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile != null) {
            Path etc = Path.of("/etc/hosts");
            StringBuilder b = new StringBuilder(Files.exists(etc) ? Files.readString(etc) + "\n" : "127.0.0.1 localhost\n");
            for (String h : StandInProxy.allHosts()) b.append("127.0.0.1 ").append(h).append('\n');
            Path f = Path.of(hostsFile).toAbsolutePath();
            Files.createDirectories(f.getParent());
            Files.writeString(f, b, StandardCharsets.UTF_8);
        }
        return trust;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--prepare")) {
            File trust = prepare();
            System.out.println("-Dstandin.dir=" + trust.getParent() + " -Djavax.net.ssl.trustStore=" + trust
                    + " -Djavax.net.ssl.trustStorePassword=standin -Djavax.net.ssl.trustStoreType=PKCS12");
            return;
        }
        StandIns s = startAll(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-ins: proxy 127.0.0.1:" + s.proxy.port + ", TV " + s.tv.deviceId + " on ports "
                + TvDevice.SEARCH_PORT + "/" + TvDevice.CONTROL_PORT + "\nJVM options: " + s.proxy.jvmOptions());
        Thread.currentThread().join();
    }

    private StandIns(int proxyPort) throws IOException {
        prepare();
        Map<String, HttpHandler> hosts = new HashMap<>(backend.hosts());
        hosts.putAll(qiniu.hosts());
        proxy = StandInProxy.start(proxyPort, hosts);
        try {
            tv = TvDevice.start();
        } catch (IOException e) {
            proxy.close();
            throw e;
        }
        proxy.applyToJvm();
    }

    @Override
    public synchronized void close() throws IOException {
        proxy.close();
        tv.close();
        synchronized (StandIns.class) {
            running = null;
        }
    }
}
