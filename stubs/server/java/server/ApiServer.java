/*
 * Stand-in for the app's API server: answers every request of retrofit.ApiStores with the
 * JSON the app reads ({"resultcode","resultmsg","resultvalue"}), and serves the pages, images and
 * video links its replies name. Users, codes, likes, comments, feedback and click counts live in
 * memory; content comes from stubs/server/data.json (system property server.data overrides it).
 * Start by hand: java -cp <classes>:<gson jar> server.ApiServer [port]   (default 8080)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.imageio.ImageIO;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Placeholder in data.json and in built links, replaced by the server's address in every reply. */
    private static final String BASE = "{base}";

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> items = new HashMap<>();       // articles, doctors, hospitals by id
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> avatars = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();      // by phone
    private final Map<String, String> codes = new HashMap<>();          // phone -> code
    private final Map<String, Set<String>> likes = new HashMap<>();     // aid -> uid/appid keys
    private final Map<String, List<String[]>> comments = new HashMap<>(); // aid -> {name, content}
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, Integer> clicks = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private int nextUid = 1001;

    static class User {
        String uid, phone, pwd, name, sex, face;
    }

    private ApiServer(int port) throws IOException {
        String file = System.getProperty("server.data", "stubs/server/data.json");
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        }
        load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The code last sent by "SMS" to that phone (what its owner reads on the phone). */
    public String sentCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ data

    private void load() {
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            String aid = str(a, "aid");
            def(a, "aimgurl", BASE + "img/a" + aid + ".png");
            def(a, "alink", BASE + "page/article?aid=" + aid);
            if (a.get("astyle").getAsInt() == 7 && !a.has("amultiimgurl")) {
                JsonArray imgs = new JsonArray();
                for (int i = 1; i <= 3; i++) imgs.add(BASE + "img/a" + aid + "_" + i + ".png");
                a.add("amultiimgurl", imgs);
            }
            items.put(aid, a);
        }
        for (JsonElement e : data.getAsJsonArray("doctors")) {
            JsonObject d = e.getAsJsonObject();
            String did = str(d, "did");
            def(d, "dimgurl", BASE + "img/d" + did + ".png");
            def(d, "dlink", BASE + "page/doctor?did=" + did);
            def(d, "dbusinesslink", consultLink(null, str(d, "ddiseasecategory")));
            items.put(did, d);
        }
        for (JsonElement e : data.getAsJsonArray("hospitals")) {
            JsonObject h = e.getAsJsonObject();
            String hid = str(h, "hid");
            def(h, "himgurl", BASE + "img/h" + hid + ".png");
            def(h, "hlink", BASE + "page/hospital?hid=" + hid);
            def(h, "hbusinesslink", consultLink(str(h, "hcity"), "癫痫"));
            items.put(hid, h);
        }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            def(c, "gimgurl", BASE + "img/g" + str(c, "gid") + ".png");
            categories.put(str(c, "gid"), c);
        }
        for (JsonElement e : data.getAsJsonArray("avatars")) {
            avatars.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            addUser(str(u, "utelphone"), str(u, "upwd"), str(u, "uname"), str(u, "usex"));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("clicks").entrySet()) {
            clicks.put(e.getKey(), e.getValue().getAsInt());
        }
    }

    private User addUser(String phone, String pwd, String name, String sex) {
        User u = new User();
        u.uid = Integer.toString(nextUid++);
        u.phone = phone;
        u.pwd = pwd;
        u.name = name;
        u.sex = sex;
        u.face = avatars.isEmpty() ? "" : str(avatars.values().iterator().next(), "imgurl");
        users.put(phone, u);
        return u;
    }

    private User userById(String uid) {
        for (User u : users.values()) {
            if (u.uid.equals(uid)) return u;
        }
        return null;
    }

    /** A list entry (ArticleItem shape): articles as they are, doctors astyle 9, hospitals astyle 10. */
    private JsonObject item(String id, String gtitle) {
        JsonObject src = items.get(id);
        if (src == null) throw new IllegalStateException("data.json names unknown item " + id);
        JsonObject o = src.deepCopy();
        if (o.has("did")) o.addProperty("astyle", 9);
        if (o.has("hid")) o.addProperty("astyle", 10);
        def(o, "gtitle", gtitle);
        return o;
    }

    private JsonArray list(JsonArray ids, String gtitle) {
        JsonArray out = new JsonArray();
        if (ids != null) {
            for (JsonElement id : ids) out.add(item(id.getAsString(), gtitle));
        }
        return out;
    }

    /** A category as listed at the top level: no nested lists. */
    private JsonObject top(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"gid", "gtitle", "gstyle", "gimgurl"}) o.add(k, c.get(k));
        return o;
    }

    /** A category with its articleItem[] or sglobalarticleitem[]. */
    private JsonObject full(JsonObject c) {
        JsonObject o = top(c);
        String title = str(c, "gtitle");
        if (c.has("items")) o.add("articleItem", list(c.getAsJsonArray("items"), title));
        if (c.has("subs")) {
            String style = str(c, "gstyle");
            String key = "5".equals(style) ? "doctorlist" : "7".equals(style) ? "shospitallist" : "articleItem";
            JsonArray subs = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("subs")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject so = new JsonObject();
                so.add("sgid", s.get("sgid"));
                so.add("sgtitle", s.get("sgtitle"));
                JsonArray l = new JsonArray();
                for (JsonElement id : s.getAsJsonArray("items")) {
                    // Doctor and Hospital beans take the stored fields as they are; list entries get astyle
                    l.add(key.equals("articleItem") ? item(id.getAsString(), title) : items.get(id.getAsString()).deepCopy());
                }
                so.add(key, l);
                if ("3".equals(style)) so.addProperty("sgisvideos", "1");
                subs.add(so);
            }
            o.add("sglobalarticleitem", subs);
        }
        return o;
    }

    // ------------------------------------------------------------------ API

    private JsonObject api(String name, Map<String, String> q) {
        switch (name) {
            case "aboutme":
                return ok("获取成功", "aboutme", data.get("aboutme"));
            case "home": {
                JsonObject h = data.getAsJsonObject("home");
                JsonArray cats = new JsonArray();
                for (JsonElement gid : h.getAsJsonArray("category")) cats.add(top(categories.get(gid.getAsString())));
                return ok("获取成功", "shuffling", list(h.getAsJsonArray("shuffling"), "首页"),
                        "category", cats,
                        "epilepsyrequired", full(categories.get(str(h, "epilepsyrequired"))),
                        "advertisement", item(str(h, "advertisement"), "首页"));
            }
            case "version":
                return ok("获取成功", "down", data.get("down"));
            case "keyword":
                // resultmsg is the time the keyword list last changed; the app rewrites its table when it differs
                return ok(str(data, "keywordtime"), "selkeyword", data.get("keywords"));
            case "login": {
                User u = users.get(q.get("utelphone"));
                if (u == null) return fail("该手机号未注册");
                if (!u.pwd.equals(q.get("upwd"))) return fail("密码错误");
                JsonObject user = new JsonObject();
                user.addProperty("uid", u.uid);
                user.addProperty("uname", u.name);
                user.addProperty("uface", u.face);
                user.addProperty("usex", u.sex);
                return ok("登录成功，欢迎您 ", "user", user);
            }
            case "getcode": {
                String phone = q.get("utelphone");
                if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
                if (q.get("isregister") != null && users.containsKey(phone)) return fail("该手机号已注册");
                if (q.get("isregister") == null && !users.containsKey(phone)) return fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);  // stands in for the SMS
                return ok("验证码已发送", "user", new JsonObject());  // the code is not in the reply
            }
            case "register": {
                String phone = q.get("utelphone");
                if (empty(phone) || empty(q.get("upwd")) || empty(q.get("uname")) || empty(q.get("ucode"))) {
                    return fail("注册信息不完整");
                }
                if (users.containsKey(phone)) return fail("该手机号已注册");
                if (!q.get("ucode").equals(codes.get(phone))) return fail("验证码错误");
                codes.remove(phone);
                addUser(phone, q.get("upwd"), q.get("uname"), q.get("usex"));
                return ok("注册成功", "registers", "registers");
            }
            case "matchcode": {
                String code = codes.get(q.get("utelphone"));
                if (code == null || !code.equals(q.get("ucode"))) return fail("验证码错误");
                return ok("验证成功");
            }
            case "fupdatepwd": {
                String phone = q.get("utelphone");
                User u = users.get(phone);
                if (u == null) return fail("该手机号未注册");
                String code = codes.get(phone);
                if (code == null || !code.equals(q.get("ucode"))) return fail("验证码错误");
                if (empty(q.get("upwd"))) return fail("新密码不能为空");
                u.pwd = q.get("upwd");
                codes.remove(phone);
                return ok("密码修改成功");
            }
            case "updateuname": {
                User u = userById(q.get("uid"));
                if (u == null) return fail("用户不存在");
                if (empty(q.get("uname"))) return fail("用户名不能为空");
                u.name = q.get("uname");
                return ok("用户名修改成功", "username", "username");
            }
            case "cpwd": {
                User u = userById(q.get("uid"));
                if (u == null) return fail("用户不存在");
                if (!u.pwd.equals(q.get("oldpwd"))) return fail("原密码错误");
                if (empty(q.get("newpwd"))) return fail("新密码不能为空");
                u.pwd = q.get("newpwd");
                return ok("密码修改成功", "userpwd", "userpwd");
            }
            case "headlist":
                return ok("获取成功", "uheadimglist", data.get("avatars"));
            case "updatehead": {
                JsonObject a = avatars.get(q.get("id"));
                if (a == null) return fail("头像不存在");
                User u = userById(q.get("uid"));
                if (u == null) return fail("用户不存在");
                u.face = str(a, "imgurl");
                return ok("头像更换成功", "reface", "reface");
            }
            case "feedback": {
                String content = q.get("content");
                if (content == null || content.trim().isEmpty()) return fail("反馈内容不能为空");
                feedback.add(content);
                return ok("感谢您的反馈");
            }
            case "like":
            case "islike": {
                String aid = q.get("aid");
                if (empty(aid)) return fail("文章不存在");
                String who = !empty(q.get("uid")) ? "u" + q.get("uid") : "a" + q.get("appid");
                Set<String> set = likes.computeIfAbsent(aid, k -> new HashSet<>());
                if (name.equals("islike")) return ok("获取成功", "islike", Boolean.toString(set.contains(who)));
                boolean liked = !set.remove(who);
                if (liked) set.add(who);
                return ok(liked ? "点赞成功" : "已取消点赞", "islike", Boolean.toString(liked));
            }
            case "comment": {
                String aid = q.get("aid");
                String content = q.get("content");
                if (empty(aid)) return fail("文章不存在");
                if (content == null || content.trim().isEmpty()) return fail("评论内容不能为空");
                User u = userById(q.get("uid"));
                comments.computeIfAbsent(aid, k -> new ArrayList<>()).add(new String[]{u == null ? "游客" : u.name, content});
                return ok("评论成功", "recomment", "recomment");
            }
            case "businesslinks":
                return ok("获取成功", "businesslink", consultLink(q.get("city"), q.get("diseasetype")));
            case "personalcenter":
                return counts("获取成功");
            case "clicknumber": {
                String type = q.get("type");
                if (type == null || !clicks.containsKey(type)) return fail("未知的统计类型");
                clicks.put(type, clicks.get(type) + 1);
                return counts("操作成功");
            }
            case "submitkey": {
                String key = q.get("key");
                if (key == null || key.trim().isEmpty()) return fail("请输入搜索关键字");
                JsonArray found = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("articles")) {
                    String title = str(e.getAsJsonObject(), "atitle");
                    if (title != null && title.contains(key.trim())) found.add(item(str(e.getAsJsonObject(), "aid"), "搜索"));
                }
                return ok(found.size() == 0 ? "没有找到相关内容" : "搜索成功", "articleItem", found);
            }
            case "doctorscheduling":
                return scheduling(q.get("date"), toInt(q.get("pageNo"), 1), toInt(q.get("pageSize"), 10));
            case "category": {
                String gid = q.get("gid");
                JsonArray out = new JsonArray();
                if (empty(gid)) {
                    for (JsonObject c : categories.values()) out.add(top(c));
                } else {
                    JsonObject c = categories.get(gid);
                    if (c == null) return fail("分类不存在");
                    out.add(full(c));
                }
                return ok("获取成功", "category", out);
            }
            case "recommend":
                return ok("获取成功", "articleItem", list(data.getAsJsonArray("recommend"), "推荐"));
            case "video":
                return ok("获取成功", "likevideo", list(data.getAsJsonArray("video"), "视频"));
            case "videoroom": {
                String aid = q.get("aid");
                JsonObject v = aid == null ? null : items.get(aid);
                if (v == null || !v.has("astyle") || v.get("astyle").getAsInt() != 8) return fail("视频不存在");
                JsonObject o = item(aid, "视频");
                o.addProperty("alink", BASE + "video/" + aid + ".mp4");
                JsonArray one = new JsonArray();
                one.add(o);
                return ok("获取成功", "articleItem", one);
            }
            case "appointment":
                return ok("获取成功", "appointment", BASE + "page/appointment");
            default:
                return null;
        }
    }

    private JsonObject counts(String msg) {
        return ok(msg, "appointmentnumber", clicks.get("appointment").toString(),
                "consultnumber", clicks.get("consult").toString(),
                "phonenumber", clicks.get("phone").toString());
    }

    /** One page of doctors; with a date (0 = Sunday … 6) only those on duty that weekday. */
    private JsonObject scheduling(String date, int pageNo, int pageSize) {
        if (empty(date)) date = null;
        if (date != null && !date.matches("[0-6]")) return fail("日期有误");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("doctors")) {
            JsonObject d = e.getAsJsonObject();
            if (date == null || weekdays(d).contains(date)) found.add(d);
        }
        JsonArray page = new JsonArray();
        int from = (Math.max(pageNo, 1) - 1) * Math.max(pageSize, 1);
        for (int i = from; i < found.size() && i < from + Math.max(pageSize, 1); i++) page.add(found.get(i).deepCopy());
        JsonObject g = new JsonObject();
        g.addProperty("gtitle", str(data, "schedulingtitle"));
        g.add("doctorlist", page);
        return ok(page.size() == 0 ? "暂无更多医生" : "获取成功", "recommenddoctor", g);
    }

    private static List<String> weekdays(JsonObject doctor) {
        List<String> out = new ArrayList<>();
        String s = str(doctor, "dschedulingdate");
        if (s != null) {
            for (String d : s.split(",")) out.add(d.trim());
        }
        return out;
    }

    private static String consultLink(String city, String diseasetype) {
        return BASE + "page/consult?city=" + enc(city) + "&diseasetype=" + enc(diseasetype);
    }

    private static JsonObject ok(String msg, Object... kv) {
        JsonObject value = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) value.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return reply("200", msg, value);
    }

    private static JsonObject fail(String msg) {
        return reply("201", msg, new JsonObject());
    }

    private static JsonObject reply(String code, String msg, JsonObject value) {
        JsonObject o = new JsonObject();
        o.addProperty("resultcode", code);
        o.addProperty("resultmsg", msg);
        o.add("resultvalue", value);
        return o;
    }

    // ------------------------------------------------------------------ pages

    private String page(String name, Map<String, String> q) {
        switch (name) {
            case "article": {
                JsonObject a = items.get(String.valueOf(q.get("aid")));
                if (a == null || !a.has("aid")) return null;
                StringBuilder b = new StringBuilder();
                b.append("<p style=\"color:#888\">").append(esc(str(a, "asource"))).append(" ").append(esc(str(a, "adate"))).append("</p>");
                b.append("<img src=\"").append(str(a, "aimgurl")).append("\" style=\"width:100%\">");
                b.append("<p>").append(esc(str(a, "adescribe"))).append("</p>");
                if (a.get("astyle").getAsInt() == 8) {
                    b.append("<p><a href=\"").append(BASE).append("video/").append(str(a, "aid")).append(".mp4\">播放视频</a></p>");
                }
                List<String[]> list = comments.get(str(a, "aid"));
                b.append("<h4>评论（").append(list == null ? 0 : list.size()).append("）</h4>");
                if (list != null) {
                    for (String[] c : list) b.append("<p><b>").append(esc(c[0])).append("：</b>").append(esc(c[1])).append("</p>");
                }
                return html(str(a, "atitle"), b.toString());
            }
            case "doctor": {
                JsonObject d = items.get(String.valueOf(q.get("did")));
                if (d == null || !d.has("did")) return null;
                StringBuilder days = new StringBuilder();
                for (String w : weekdays(d)) days.append(days.length() == 0 ? "周" : "、周").append("日一二三四五六".charAt(Integer.parseInt(w)));
                return html(str(d, "dname") + " " + str(d, "dposition"), "<img src=\"" + str(d, "dimgurl") + "\" width=\"96\">"
                        + "<p>" + esc(str(d, "dhospital")) + " " + esc(str(d, "dsection")) + "（" + esc(str(d, "dstatus")) + "）</p>"
                        + "<p>" + esc(str(d, "ddesc")) + "</p><p>出诊时间：" + days + "</p>"
                        + "<p><a href=\"" + str(d, "dbusinesslink") + "\">在线咨询</a></p>");
            }
            case "hospital": {
                JsonObject h = items.get(String.valueOf(q.get("hid")));
                if (h == null || !h.has("hid")) return null;
                return html(str(h, "hname"), "<img src=\"" + str(h, "himgurl") + "\" style=\"width:100%\">"
                        + "<p>" + esc(str(h, "hcity")) + " · " + esc(str(h, "hgrade")) + " · " + esc(str(h, "hnature"))
                        + " · " + esc(str(h, "htype")) + " · 评分 " + esc(str(h, "hscore")) + "</p><p>" + esc(str(h, "hdesc")) + "</p>"
                        + "<p><a href=\"" + str(h, "hbusinesslink") + "\">在线咨询</a></p>");
            }
            case "consult": {
                JsonObject p = data.getAsJsonObject("pages").getAsJsonObject("consult");
                String who = (empty(q.get("city")) ? "" : q.get("city") + " · ") + (empty(q.get("diseasetype")) ? "" : q.get("diseasetype"));
                return html(str(p, "title"), "<p><b>" + esc(who) + "</b></p>" + str(p, "body"));
            }
            default: {
                JsonElement p = data.getAsJsonObject("pages").get(name);
                if (p == null) return null;
                return html(str(p.getAsJsonObject(), "title"), str(p.getAsJsonObject(), "body"));
            }
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body style=\"font-family:sans-serif;padding:8px\"><h3>" + esc(title) + "</h3>"
                + body + "</body></html>";
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small solid-colour PNG, its colour taken from the name. */
    private byte[] png(String name) throws IOException {
        byte[] bytes = images.get(name);
        if (bytes == null) {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
            images.put(name, bytes);
        }
        return bytes;
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null && host.matches("[\\w.:\\-\\[\\]]+") ? "http://" + host + "/" : baseUrl();
            if (path.startsWith("/img/")) {
                send(ex, HttpURLConnection.HTTP_OK, "image/png", png(path.substring(5)));
            } else if (path.startsWith("/video/")) {
                // stand-in stream: no real video data
                send(ex, HttpURLConnection.HTTP_OK, "video/mp4", new byte[0]);
            } else if (path.startsWith("/page/")) {
                String html = page(path.substring(6), q);
                send(ex, html == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, "text/html; charset=utf-8",
                        (html == null ? html("页面不存在", "") : html).replace(BASE, base).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject r;
                try {
                    r = api(path.substring(1), q);
                } catch (RuntimeException e) {
                    r = reply("500", "服务器内部错误：" + e.getMessage(), new JsonObject());
                }
                int status = HttpURLConnection.HTTP_OK;
                if (r == null) {
                    r = reply("404", "未知的请求：" + path, new JsonObject());
                    status = HttpURLConnection.HTTP_NOT_FOUND;
                }
                send(ex, status, "application/json; charset=utf-8",
                        GSON.toJson(r).replace(BASE, base).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
        return q;
    }

    // ------------------------------------------------------------------ small helpers

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String enc(String s) {
        try {
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void def(JsonObject o, String key, String value) {
        if (!o.has(key)) o.addProperty(key, value);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
