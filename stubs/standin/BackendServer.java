// Stands in for the app's own backend (the hosts server.example, app.example, api.example,
// app.login.example, app.vendor.example, app.bulletin-host.example, app.service.example,
// app.browser.example, updates.example) and the web pages the app opens (those hosts plus
// docs.example, app.browser-vendor.example, h5.vendor.example). Every API answer is the envelope of
// network/Response.kt: {"code":200,"message":..,"body":..} on success, otherwise code 400/401/403/404
// with a message and a null body. A store kept in memory holds users, SMS codes, login tokens (sent
// by the app in the "token" header), works with their collectors and views, and feedback; a few
// works with generated PNGs (kept by QiniuServer) are seeded. The version offered to the update
// check comes from -Dstandin.version (default 2.0.2, the app's own), -Dstandin.versionCode and
// -Dstandin.forceUpdate, or from offerVersion(..).
// On its own (with the Qiniu stand-in for the images):
//   java -cp <classes and libs> standin.BackendServer [proxyPort]   (then use the printed -D options)
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class BackendServer implements HttpHandler {
    static final String[] HOSTS = {"server.example", "app.example", "api.example", "app.login.example", "app.vendor.example",
            "app.bulletin-host.example", "app.service.example", "app.browser.example", "updates.example", "docs.example",
            "app.browser-vendor.example", "h5.vendor.example"};
    private static final Map<String, String> PAGES = Map.of(
            "app.vendor.example/operation_description.html", "手势介绍",
            "app.browser-vendor.example/operation_description.html", "手势介绍",
            "app.browser-vendor.example/install_description.html", "电视端安装说明",
            "app.vendor.example/user_protocol.html", "用户协议",
            "docs.example/user_protocol.html", "用户协议",
            "app.vendor.example/conceal.html", "隐私权政策",
            "docs.example/conceal.html", "隐私权政策",
            "h5.vendor.example/", "作品编辑");

    static final class User {
        String userId, phone, nickName, headImage = "";
    }

    static final class Img {
        String describe, title, originUrl, thumbnailUrl;
    }

    static final class Work {
        String id, authorId, title, returnReason, aboutLink;
        List<Img> imageList = new ArrayList<>();
        int state = 30, views;
        final Set<String> collectors = new HashSet<>();
    }

    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final QiniuServer qiniu;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Work> works = new LinkedHashMap<>();
    private final Map<String, Integer> feedCursor = new HashMap<>();
    /** Feedback received by /v1/feed_back/add, as sent (plus userId when signed in). */
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    private int nextUser = 10001, nextWork = 1;
    private String version;
    private int versionCode;
    private boolean force;

    public BackendServer(QiniuServer qiniu) {
        this.qiniu = qiniu;
        offerVersion(System.getProperty("standin.version", "2.0.2"), Integer.getInteger("standin.versionCode", 0),
                Boolean.getBoolean("standin.forceUpdate"));
        seed();
    }

    public static void main(String[] args) throws Exception {
        QiniuServer qiniu = new QiniuServer();
        Map<String, HttpHandler> hosts = new HashMap<>(new BackendServer(qiniu).hosts());
        hosts.putAll(qiniu.hosts());
        StandInProxy proxy = StandInProxy.start(args.length > 0 ? Integer.parseInt(args[0]) : 0, hosts);
        System.out.println("Backend stand-in behind proxy 127.0.0.1:" + proxy.port + "\nJVM options: " + proxy.jvmOptions());
        Thread.currentThread().join();
    }

    public Map<String, HttpHandler> hosts() {
        Map<String, HttpHandler> m = new HashMap<>();
        for (String h : HOSTS) m.put(h, this);
        return m;
    }

    /** The update check offers this version (versionCode 0: its digits, as the manifest's 2.0.2 -> 202). */
    public synchronized void offerVersion(String version, int versionCode, boolean force) {
        this.version = version;
        this.versionCode = versionCode != 0 ? versionCode : code(version);
        this.force = force;
    }

    /** The code last sent by SMS to phone and not used yet, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Review result for a work: 10 under review, 20 returned with reason, 30 published. */
    public synchronized void review(String workId, int state, String reason) {
        Work w = work(workId);
        w.state = state;
        w.returnReason = reason;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = StandInProxy.host(ex), path = ex.getRequestURI().getPath();
        String title = PAGES.get(host + path);
        if (title != null) {
            StandInProxy.send(ex, 200, "text/html; charset=utf-8", html(title));
            return;
        }
        synchronized (this) {
            if (host.equals("updates.example") && path.equals(apkPath())) {
                StandInProxy.send(ex, 200, "application/vnd.android.package-archive", ("mbrowser " + version).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        JsonObject env = new JsonObject();
        int status = 200;
        try {
            JsonObject p = StandInProxy.params(ex);
            JsonElement body;
            synchronized (this) {
                body = api(path, p, signedIn(ex));
            }
            env.addProperty("code", 200);
            env.addProperty("message", "success");
            env.add("body", body);
        } catch (Refusal r) {
            env.addProperty("code", r.code);
            env.addProperty("message", r.getMessage());
            env.add("body", JsonNull.INSTANCE);
            if (r.code == 404 && r.getMessage().startsWith("接口")) status = 404;
        }
        StandInProxy.send(ex, status, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    private User signedIn(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((token == null || token.isEmpty()) && auth != null) token = auth.replaceFirst("^Bearer ", "");
        return token == null ? null : users.get(tokens.get(token));
    }

    private JsonElement api(String path, JsonObject p, User me) {
        switch (path) {
            case "/v1/login/getValidCode": {
                String phone = str(p, "phoneNum");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal(400, "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[standin] SMS to " + phone + ": 验证码 " + code);
                return new JsonPrimitive("验证码已发送");
            }
            case "/v1/login/login": {
                String phone = str(p, "phoneNumber"), code = str(p, "validCode");
                if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Refusal(400, "验证码错误");
                codes.remove(phone);
                User u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst()
                        .orElseGet(() -> newUser(phone, "用户" + phone.substring(phone.length() - 4), ""));
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u.userId);
                JsonObject o = new JsonObject();
                o.addProperty("token", token);
                o.addProperty("userId", u.userId);
                o.addProperty("nickName", u.nickName);
                o.addProperty("headImage", u.headImage);
                return o;
            }
            case "/v1/user/updateUserNameAndHeadImage": {
                login(me);
                String name = str(p, "nickName"), head = str(p, "headImage");
                if (name != null && name.isBlank()) throw new Refusal(400, "昵称不能为空");
                if (name != null) me.nickName = name;
                if (head == null) return new JsonPrimitive("修改成功");
                me.headImage = head.startsWith("http") ? head : "http://image.example/" + head;
                JsonObject o = new JsonObject();
                o.addProperty("headImage", me.headImage);
                o.addProperty("nickName", me.nickName);
                return o;
            }
            case "/v1/qiniu/getToken": {
                login(me);
                JsonObject o = new JsonObject();
                o.addProperty("token", QiniuServer.uploadToken(System.currentTimeMillis() / 1000 + 3600));
                return o;
            }
            case "/v1/feed_back/add": {
                String content = str(p, "content");
                if (content == null || content.isBlank()) throw new Refusal(400, "问题描述不能为空");
                JsonObject f = p.deepCopy();
                if (me != null) f.addProperty("userId", me.userId);
                feedback.add(f);
                return new JsonPrimitive("提交成功");
            }
            case "/v1/version_control/get_new_version": {
                String current = str(p, "current_version");
                boolean newer = current == null || compare(version, current) > 0;
                JsonObject o = new JsonObject();
                o.addProperty("apkUrl", "http://updates.example" + apkPath());
                o.addProperty("desc", newer ? "新版本 " + version + " 已发布" : "已是最新版本");
                o.addProperty("status", newer ? (force ? 2 : 1) : 0);
                o.addProperty("version", version);
                o.addProperty("version_code", versionCode);
                return o;
            }
            case "/v1/works/find": {
                List<Work> feed = list(w -> w.state == 30);
                if (feed.isEmpty()) throw new Refusal(404, "暂无作品");
                String who = me == null ? "" : me.userId;
                int at = feedCursor.merge(who, 1, Integer::sum) - 1;
                return entity(feed.get(at % feed.size()), me);
            }
            case "/v1/works/detail":
                return entity(work(str(p, "id")), me);
            case "/v1/works/collect": {
                login(me);
                Work w = work(str(p, "worksId"));
                if (intOf(p, "status", 1) == 1) w.collectors.add(me.userId);
                else w.collectors.remove(me.userId);
                return entity(w, me);
            }
            case "/v1/works/viewItem":
                work(str(p, "worksId")).views++;
                return new JsonPrimitive("ok");
            case "/v1/works/delete/mine":
                works.remove(own(work(str(p, "id")), me).id);
                return new JsonPrimitive("删除成功");
            case "/v1/works/mine/created":
                login(me);
                return page(list(w -> w.authorId.equals(me.userId)), p);
            case "/v1/works/mine/collection":
                login(me);
                return page(list(w -> w.collectors.contains(me.userId)), p);
            case "/v1/works/user/created": {
                String userId = str(p, "userId");
                return page(list(w -> w.authorId.equals(userId) && w.state == 30), p);
            }
            case "/v2/works/add": {
                login(me);
                Work w = new Work();
                w.authorId = me.userId;
                fill(w, p);
                w.id = String.valueOf(nextWork++);
                works.put(w.id, w);
                return new JsonPrimitive(w.id);
            }
            case "/v2/works/update": {
                Work w = own(work(str(p, "id")), me);
                fill(w, p);
                w.state = 30;
                w.returnReason = null;
                return new JsonPrimitive(w.id);
            }
            default:
                throw new Refusal(404, "接口不存在: " + path);
        }
    }

    private static void login(User me) {
        if (me == null) throw new Refusal(401, "请先登录");
    }

    private Work own(Work w, User me) {
        login(me);
        if (!w.authorId.equals(me.userId)) throw new Refusal(403, "只能修改自己的作品");
        return w;
    }

    private Work work(String id) {
        Work w = id == null ? null : works.get(id);
        if (w == null) throw new Refusal(404, "作品不存在");
        return w;
    }

    /** Works matching the filter, newest first. */
    private List<Work> list(Predicate<Work> filter) {
        List<Work> l = new ArrayList<>();
        for (Work w : works.values()) if (filter.test(w)) l.add(w);
        Collections.reverse(l);
        return l;
    }

    /** Title and images from CreatePowerPointActivity (title, imageList) or CreateBulletinActivity (item). */
    private void fill(Work w, JsonObject p) {
        List<Img> images = new ArrayList<>();
        String title = str(p, "title");
        if (p.has("item") && p.get("item").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("item")) {
                JsonObject i = e.getAsJsonObject();
                images.add(img(str(i, "imageUrl"), str(i, "title"), str(i, "describe")));
                if (title == null) title = str(i, "title");
            }
        } else if (p.has("imageList") && p.get("imageList").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("imageList")) images.add(img(e.getAsString(), null, null));
        }
        if (images.isEmpty() || images.stream().anyMatch(i -> i.originUrl == null)) throw new Refusal(400, "请上传图片");
        w.title = title == null ? "" : title;
        w.imageList = images;
    }

    private static Img img(String url, String title, String describe) {
        Img i = new Img();
        i.originUrl = url;
        i.thumbnailUrl = url == null ? null : url + "?imageView2/2/w/480";
        i.title = title;
        i.describe = describe;
        return i;
    }

    private JsonObject entity(Work w, User me) {
        User a = users.get(w.authorId);
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("authorId", w.authorId);
        o.addProperty("authorName", a == null ? "" : a.nickName);
        o.addProperty("authorImage", a == null ? "" : a.headImage);
        o.addProperty("title", w.title);
        o.addProperty("state", w.state);
        o.addProperty("returnReason", w.returnReason);
        o.addProperty("aboutLink", w.aboutLink);
        o.addProperty("collected", me != null && w.collectors.contains(me.userId) ? 1 : 0);
        o.add("imageList", gson.toJsonTree(w.imageList));
        return o;
    }

    private JsonObject page(List<Work> all, JsonObject p) {
        int no = Math.max(1, intOf(p, "pageNo", 1)), size = Math.max(1, intOf(p, "pageSize", 15)), n = all.size();
        JsonObject info = new JsonObject();
        info.addProperty("pageNo", String.valueOf(no));
        info.addProperty("pageSize", String.valueOf(size));
        info.addProperty("totalCount", String.valueOf(n));
        info.addProperty("totalPage", (n + size - 1) / size);
        JsonArray items = new JsonArray();
        for (Work w : all.subList(Math.min(n, (no - 1) * size), Math.min(n, no * size))) {
            JsonObject i = new JsonObject();
            i.addProperty("coverImage", w.imageList.get(0).thumbnailUrl);
            i.addProperty("id", w.id);
            i.addProperty("imageSize", String.valueOf(w.imageList.size()));
            i.addProperty("title", w.title);
            i.addProperty("collectCount", w.collectors.size());
            i.addProperty("state", w.state);
            items.add(i);
        }
        JsonObject o = new JsonObject();
        o.add("pageInfo", info);
        o.add("worksSimpleInfo", items);
        return o;
    }

    private String apkPath() {
        return "/apk/mbrowser-" + version + ".apk";
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(JsonObject p, String key, int fallback) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int code(String version) {
        String digits = version.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private static byte[] html(String title) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private User newUser(String phone, String name, String headImage) {
        User u = new User();
        u.userId = String.valueOf(nextUser++);
        u.phone = phone;
        u.nickName = name;
        u.headImage = headImage;
        users.put(u.userId, u);
        return u;
    }

    /** Two authors with avatars and three published works with generated slides. */
    private void seed() {
        qiniu.objects.put("seed_avatar_1.png", png(11, 160, 160));
        qiniu.objects.put("seed_avatar_2.png", png(12, 160, 160));
        User a = newUser("13800000001", "小明", "http://image.example/seed_avatar_1.png");
        User b = newUser("13800000002", "小红", "http://image.example/seed_avatar_2.png");
        seedWork(a, "城市夜景", "http://app.vendor.example/operation_description.html", "霓虹街道", "江边灯火", "高楼剪影");
        seedWork(b, "春日花园", null, "樱花小径", "郁金香花田");
        seedWork(a, "山间小路", null, "晨雾", "溪流", "林间", "远山");
    }

    private void seedWork(User author, String title, String aboutLink, String... slides) {
        Work w = new Work();
        w.id = String.valueOf(nextWork++);
        w.authorId = author.userId;
        w.title = title;
        w.aboutLink = aboutLink;
        for (int i = 0; i < slides.length; i++) {
            String key = "seed_work_" + w.id + "_" + (i + 1) + ".png";
            qiniu.objects.put(key, png(Integer.parseInt(w.id) * 7 + i, 640, 360));
            w.imageList.add(img("http://image.example/" + key, slides[i], title + " · 第" + (i + 1) + "张"));
        }
        works.put(w.id, w);
    }

    private static byte[] png(int seed, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (seed * 0.137f) % 1f;
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.45f, 0.95f), width, height, Color.getHSBColor((hue + 0.3f) % 1f, 0.6f, 0.55f)));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(255, 255, 255, 80));
        Random r = new Random(seed);
        for (int i = 0; i < 3 + seed % 4; i++) {
            int d = height / 4 + r.nextInt(height / 2);
            g.fillOval(r.nextInt(width) - d / 2, r.nextInt(height) - d / 2, d, d);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
