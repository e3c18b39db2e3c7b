// Starts every stand-in server in this JVM and points the JVM at them: the app's backend
// (BackendServer) and Qiniu (QiniuServer) behind the loopback proxy (StandInProxy), and the TV
// (TvDevice on 127.0.0.1:20307/20908). startAll() sets http(s).proxyHost/proxyPort and
// javax.net.ssl.trustStore(Password/Type) for this JVM, and, when the JVM was started with
// -Djdk.net.hosts.file=<file>, writes that file (the machine's /etc/hosts plus every served name on
// 127.0.0.1) so that no name lookup, not even a stray one outside the proxy, asks a DNS server.
// Call it before the app builds its first HTTP client (OkHttp reads the trust store then).
// Each server on its own: java -cp <classes and libs> standin.BackendServer|QiniuServer|TvDevice;
// all of them: java -Djdk.net.hosts.file=target/standin-hosts -cp <classes and libs> standin.StandIns [proxyPort]
package standin;

import com.sun.net.httpserver.HttpHandler;

import java.io.Closeable;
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

    public static void main(String[] args) throws Exception {
        StandIns s = startAll(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-ins: proxy 127.0.0.1:" + s.proxy.port + ", TV " + s.tv.deviceId + " on 127.0.0.1:"
                + TvDevice.SEARCH_PORT + "/" + TvDevice.CONTROL_PORT + "\nJVM options: " + s.proxy.jvmOptions());
        Thread.currentThread().join();
    }

    private StandIns(int proxyPort) throws IOException {
        Map<String, HttpHandler> hosts = new HashMap<>(backend.hosts());
        hosts.putAll(qiniu.hosts());
        proxy = StandInProxy.start(proxyPort, hosts);
        try {
            tv = TvDevice.start();
        } catch (IOException e) {
            proxy.close();
            throw e;
        }
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile != null) {
            Path etc = Path.of("/etc/hosts");
            StringBuilder b = new StringBuilder(Files.exists(etc) ? Files.readString(etc) + "\n" : "127.0.0.1 localhost\n");
            for (String h : proxy.hostNames()) b.append("127.0.0.1 ").append(h).append('\n');
            Path f = Path.of(hostsFile).toAbsolutePath();
            Files.createDirectories(f.getParent());
            Files.writeString(f, b, StandardCharsets.UTF_8);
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
