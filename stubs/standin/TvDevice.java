// Stands in for the TV that the app finds on the local network and remote-controls
// (connect/ScannerPort.java, connect/ConnectActivity.kt). It listens on 127.0.0.1 only, on the search
// port 20307 (command 54 answered with re_connect; a bare connect and close is the app's scan probe)
// and the control port 20908. Frames both ways are a 4-byte big-endian length and a UTF-8 JSON body
// {"cmd":N,"data":"<string>"}, as connect/model/DefaultSendBean writes them. On the control port it
// answers the handshake 51 with its device_id and re_connect (1 when this phone's last session broke
// off without a tab sync), keeps the tabs the phone syncs (52) or resumes (55), hands them back with
// 53 when the phone disconnects, and records every frame it receives (mouse 1001-1008, keyboard 3002,
// gamepad 4001/4002, ...) for tests: received(), awaitCommand(cmd, ms). A test makes it send
// openKeyboard(id) (3001), closeKeyboard() (3003) and disconnect(urls, index) (53 with a UrlSyncBean).
// On its own: java -cp <classes and libs> standin.TvDevice
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TvDevice implements Closeable {
    public static final int SEARCH_PORT = 20307;
    public static final int CONTROL_PORT = 20908;

    /** One frame received on the control port. */
    public record Command(int cmd, String data) {
    }

    public final String deviceId = "tv-" + UUID.randomUUID();
    private final ServerSocket search, control;
    private final List<Command> received = new ArrayList<>();
    private final Set<String> brokenOff = ConcurrentHashMap.newKeySet();
    private List<String> pages = new ArrayList<>();
    private int currentIndex;
    private volatile DataOutputStream phone;
    private volatile boolean synced;

    public static TvDevice start() throws IOException {
        return new TvDevice();
    }

    public static void main(String[] args) throws Exception {
        TvDevice tv = start();
        System.out.println("TV stand-in " + tv.deviceId + " on 127.0.0.1:" + SEARCH_PORT + " and :" + CONTROL_PORT);
        Thread.currentThread().join();
    }

    private TvDevice() throws IOException {
        // Another loopback address (-Dstandin.tv.host=127.0.0.N) lets test JVMs run side by side.
        InetAddress lo = InetAddress.getByName(System.getProperty("standin.tv.host", "127.0.0.1"));
        if (!lo.isLoopbackAddress()) throw new IOException("the TV stand-in binds loopback only: " + lo);
        search = new ServerSocket(SEARCH_PORT, 50, lo);
        try {
            control = new ServerSocket(CONTROL_PORT, 50, lo);
        } catch (IOException e) {
            search.close();
            throw e;
        }
        accept(search, false);
        accept(control, true);
    }

    private void accept(ServerSocket server, boolean isControl) {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> session(s, isControl), "standin-tv-session");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException ignored) {
                }
            }
        }, "standin-tv-" + server.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    private void session(Socket s, boolean isControl) {
        String phoneId = null;
        DataOutputStream out = null;
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
            if (isControl) {
                phone = out;
                synced = false;
            }
            while (true) {
                int len;
                try {
                    len = in.readInt();
                } catch (IOException eof) {
                    break;
                }
                if (len < 0 || len > (1 << 20)) break;
                byte[] body = new byte[len];
                in.readFully(body);
                JsonObject frame = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                int cmd = frame.get("cmd").getAsInt();
                String data = frame.has("data") ? frame.get("data").getAsString() : "";
                if (!isControl) {
                    if (cmd == 54) {
                        String id = JsonParser.parseString(data).getAsJsonObject().get("device_id").getAsString();
                        JsonObject r = new JsonObject();
                        r.addProperty("re_connect", brokenOff.contains(id) ? 1 : 0);
                        write(out, 54, r.toString());
                    }
                    continue;
                }
                synchronized (this) {
                    received.add(new Command(cmd, data));
                    notifyAll();
                }
                switch (cmd) {
                    case 51 -> {
                        phoneId = JsonParser.parseString(data).getAsJsonObject().get("device_id").getAsString();
                        JsonObject r = new JsonObject();
                        r.addProperty("device_id", deviceId);
                        r.addProperty("re_connect", brokenOff.remove(phoneId) ? 1 : 0);
                        write(out, 51, r.toString());
                    }
                    case 52 -> {
                        JsonObject sync = JsonParser.parseString(data).getAsJsonObject();
                        List<String> urls = new ArrayList<>();
                        sync.getAsJsonArray("urls").forEach(u -> urls.add(u.getAsString()));
                        synchronized (this) {
                            pages = urls;
                            currentIndex = sync.has("current_index") ? sync.get("current_index").getAsInt() : 0;
                        }
                    }
                    case 53 -> {
                        synced = true;
                        write(out, 53, tabs());
                    }
                    default -> {
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (isControl && phone == out) {
                phone = null;
                if (phoneId != null && !synced) brokenOff.add(phoneId);
            }
        }
    }

    /** The open pages as a UrlSyncBean. */
    private synchronized String tabs() {
        JsonObject bean = new JsonObject();
        JsonArray urls = new JsonArray();
        pages.forEach(urls::add);
        bean.add("urls", urls);
        bean.addProperty("current_index", currentIndex);
        return bean.toString();
    }

    private static void write(DataOutputStream out, int cmd, String data) throws IOException {
        JsonObject frame = new JsonObject();
        frame.addProperty("cmd", cmd);
        frame.addProperty("data", data);
        writeBody(out, frame.toString());
    }

    private static void writeBody(DataOutputStream out, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }
    }

    /** Sends a frame to the connected phone. */
    public void send(int cmd, String data) throws IOException {
        DataOutputStream out = phone;
        if (out == null) throw new IOException("no phone connected");
        write(out, cmd, data);
    }

    /** Sends a frame whose body is this text as it stands, JSON or not. */
    public void sendBody(String text) throws IOException {
        DataOutputStream out = phone;
        if (out == null) throw new IOException("no phone connected");
        writeBody(out, text);
    }

    /** 3001: the TV's input field id wants text; the phone opens its keyboard. */
    public void openKeyboard(String inputId) throws IOException {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", inputId);
        send(3001, bean.toString());
    }

    /** 3003: the TV's input field lost focus; the phone closes its keyboard. */
    public void closeKeyboard() throws IOException {
        send(3003, "");
    }

    /** 53: the TV ends the session and hands its open pages back to the phone. */
    public void disconnect(List<String> urls, int currentIndex) throws IOException {
        synchronized (this) {
            pages = new ArrayList<>(urls);
            this.currentIndex = currentIndex;
        }
        synced = true;
        send(53, tabs());
    }

    /** The pages the TV has open (from the phone's last tab sync). */
    public synchronized List<String> pages() {
        return new ArrayList<>(pages);
    }

    public synchronized List<Command> received() {
        return new ArrayList<>(received);
    }

    public synchronized void clearReceived() {
        received.clear();
    }

    /** The first received frame with this cmd, waiting up to timeoutMs (real time) for one; null if none came. */
    public synchronized Command awaitCommand(int cmd, long timeoutMs) throws InterruptedException {
        for (long waited = 0; ; waited += 20) {
            for (Command c : received) if (c.cmd() == cmd) return c;
            if (waited >= timeoutMs) return null;
            wait(20);
        }
    }

    @Override
    public void close() throws IOException {
        search.close();
        control.close();
    }
}
