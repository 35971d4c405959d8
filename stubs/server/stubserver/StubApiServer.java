// A stand-in for the property company's API server, for running and testing the app on this machine.
// Data comes from stubs/server/data.json (or -Dstub.data=PATH), files from the "files" folder beside it.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.codehaus.jackson.map.ObjectMapper;

public class StubApiServer {
    private static final ObjectMapper JSON = new ObjectMapper();
    private final HttpServer http;
    private final Path files;
    private final List<Map<String, Object>> users, pms, events;
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();

    @SuppressWarnings("unchecked")
    private StubApiServer(int port) throws IOException {
        Path data = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
        Map<String, Object> d = JSON.readValue(data.toFile(), Map.class);
        users = (List<Map<String, Object>>) d.get("users");
        pms = (List<Map<String, Object>>) d.get("pms");
        events = (List<Map<String, Object>>) d.get("events");
        files = data.toAbsolutePath().resolveSibling("files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubApiServer start(int port) throws IOException { return new StubApiServer(port); }
    public int getPort() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); }
    public String apiUrl() { return "http://127.0.0.1:" + getPort() + "/%s"; }

    private synchronized void handle(HttpExchange ex) throws IOException {
        // A path like "//lm/x.htm" parses as a URI with authority "lm", so take the raw request target.
        String path = URLDecoder.decode(ex.getRequestURI().toString().replaceFirst("[?#].*", ""), StandardCharsets.UTF_8).replaceAll("/+", "/");
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            Path f = files.resolve(name);
            if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(f)) {
                send(ex, 404, "text/plain", "not found".getBytes());
            } else {
                String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
                send(ex, 200, Map.of("png", "image/png", "jpg", "image/jpeg", "wav", "audio/wav", "amr", "audio/amr")
                        .getOrDefault(ext, "application/octet-stream"), Files.readAllBytes(f));
            }
            return;
        }
        if (!path.startsWith("/lm/")) {
            send(ex, 404, "application/json; charset=UTF-8", JSON.writeValueAsBytes(map("code", 404, "msg", "接口不存在")));
            return;
        }
        Map<String, Object> reply;
        try {
            reply = map("code", 200, "msg", "操作成功", "data", api(path, form(ex), ex));
        } catch (SecurityException e) {
            reply = map("code", 401, "msg", "token失效");
        } catch (NumberFormatException e) {
            reply = map("code", 500, "msg", "参数错误");
        } catch (IllegalArgumentException e) {
            reply = map("code", 500, "msg", e.getMessage());
        } catch (RuntimeException | IOException e) {
            reply = map("code", 500, "msg", "参数错误");
        }
        send(ex, 200, "application/json; charset=UTF-8", JSON.writeValueAsBytes(reply));
    }

    private Object api(String path, Map<String, String> p, HttpExchange ex) {
        if (path.equals("/lm/login.htm")) {
            Map<String, Object> u = users.stream().filter(x -> x.get("mobile").equals(p.get("username"))
                    && x.get("password").equals(p.get("password"))).findFirst().orElseThrow(() -> fail("用户名或密码错误"));
            sessions.values().removeIf(v -> v == u);
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, u);
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "").toUpperCase() + "; Path=/");
            return map("token", token, "communityId", u.get("communityId"), "userType", u.get("userType"),
                    "realName", u.get("realName"), "mobile", u.get("mobile"));
        }
        Map<String, Object> u = sessions.get(p.get("token"));
        if (u == null) throw new SecurityException();
        long community = num(u, "communityId", 0);
        boolean manager = num(u, "userType", 0) == 2;
        switch (path) {
            case "/lm/logout.htm":
                sessions.remove(p.get("token"));
                return map("msg", "注销成功", "status", true);
            case "/lm/profile/change.htm": {
                String name = p.getOrDefault("realName", "").trim();
                if (name.isEmpty()) throw fail("姓名不能为空");
                u.put("realName", name);
                pms.stream().filter(w -> u.containsKey("pmId") && w.get("pmId").equals(u.get("pmId"))).forEach(w -> w.put("pmName", name));
                return null;
            }
            case "/lm/password/change.htm": {
                String newPassword = p.getOrDefault("newPassword", "");
                if (!u.get("password").equals(p.get("oldPassword"))) throw fail("原密码错误");
                if (newPassword.isEmpty()) throw fail("新密码不能为空");
                if (!newPassword.equals(p.get("repeatPassword"))) throw fail("两次输入的新密码不一致");
                u.put("password", newPassword);
                return null;
            }
            case "/lm/pms.htm":
                return pms.stream().filter(w -> num(w, "communityId", 0) == community)
                        .map(w -> map("pmId", w.get("pmId"), "pmName", w.get("pmName"))).collect(Collectors.toList());
            case "/lm/message/unread.htm":
                return Stream.iterate(1, t -> t + 1).limit(8).map(t -> map("id", t, "eventType", t, "msgNum",
                        events(community).filter(e -> num(e, "eventType", 0) == t && num(e, "flowStatus", 0) <= 2).count()))
                        .collect(Collectors.toList());
            case "/lm/info/list.htm": {
                int type = Integer.parseInt(p.getOrDefault("eventType", "0"));
                boolean handled = "1".equals(p.get("handleStatus"));
                int pageNo = Integer.parseInt(p.getOrDefault("pageNo", "1")), pageSize = Integer.parseInt(p.getOrDefault("pageSize", "10"));
                List<Integer> flows = manager ? (handled ? List.of(3, 4, 5, 7) : List.of(1, 2)) : (handled ? List.of(4, 5) : List.of(3));
                List<Map<String, Object>> found = events(community)
                        .filter(e -> type == 0 || num(e, "eventType", 0) == type)
                        .filter(e -> flows.contains((int) num(e, "flowStatus", 0)))
                        .filter(e -> manager || Objects.equals(e.get("pmId"), u.get("pmId")))
                        .sorted(Comparator.comparingLong((Map<String, Object> e) -> num(e, "createTimestamp", 0))
                                .thenComparingLong(e -> num(e, "id", 0)).reversed())
                        .collect(Collectors.toList());
                return map("total", found.size(), "list", found.stream().skip((long) Math.max(pageNo - 1, 0) * pageSize).limit(pageSize)
                        .map(e -> map("id", e.get("id"), "name", e.get("name"), "payType", num(e, "payType", 0),
                                "payment", dbl(e, "payment", -1), "createTimestamp", num(e, "createTimestamp", 0),
                                "finishTimestamp", num(e, "finishTimestamp", -1), "userName", e.get("userName"),
                                "userPhone", e.get("userPhone"), "userAddress", e.get("userAddress"),
                                "recordStatus", orders(e).isEmpty() ? 0 : 1, "flowStatus", e.get("flowStatus"), "eventType", e.get("eventType")))
                        .collect(Collectors.toList()));
            }
            case "/lm/info/detail.htm": {
                Map<String, Object> e = event(p.get("id"), community);
                long type = num(e, "eventType", 0);
                if (type <= 2) {
                    return map("servicer", worker(e), "urlPrefix", "http://127.0.0.1:" + getPort() + "/files/",
                            "images", e.getOrDefault("images", ""), "voices", e.getOrDefault("voices", ""), "content", e.getOrDefault("content", ""));
                }
                if (type == 3) {
                    return map("name", e.get("name"), "billType", num(e, "billType", 0), "detailList", list(e, "detailList").stream()
                                    .map(l -> map("ton", str(l, "ton"), "currentCharge", str(l, "currentCharge"), "historyCharge", str(l, "historyCharge"),
                                            "name", str(l, "name"), "payment", dbl(l, "payment", 0), "remaingingDays", str(l, "remaingingDays"),
                                            "carNo", str(l, "carNo"), "carPosType", str(l, "carPosType"))).collect(Collectors.toList()),
                            "houseArea", dbl(e, "houseArea", 0), "houseAreaUnit", "平方米", "unitPrice", dbl(e, "unitPrice", 0),
                            "unitPriceUnit", "平方米·月", "worker", worker(e));
                }
                return map("name", e.get("name"), "remark", str(e, "remark"), "num", num(e, "num", 1), "time", str(e, "time"), "servicer", worker(e));
            }
            case "/lm/task/assign.htm": {
                Map<String, Object> e = event(p.get("id"), community);
                int pmId = Integer.parseInt(p.get("pmId"));
                if (pmId == -1) {
                    e.put("flowStatus", 7);
                } else {
                    pms.stream().filter(w -> num(w, "pmId", 0) == pmId && num(w, "communityId", 0) == community)
                            .findFirst().orElseThrow(() -> fail("工作人员不存在"));
                    e.put("pmId", pmId);
                    e.put("flowStatus", 3);
                }
                return null;
            }
            case "/lm/task/finish.htm": {
                Map<String, Object> e = event(p.get("id"), community);
                e.put("flowStatus", 4);
                e.put("finishTimestamp", System.currentTimeMillis());
                return null;
            }
            case "/lm/task/continue.htm":
                return orders(event(p.get("parentId"), community)).stream().map(o -> map("name", str(o, "name"),
                        "remark", str(o, "remark"), "time", str(o, "time"), "payment", dbl(o, "payment", 0), "payType", num(o, "payType", 0)))
                        .collect(Collectors.toList());
            case "/lm/push/register.htm":
                u.put("clientId", p.get("clientId"));
                return null;
            default:
                throw fail("接口不存在");
        }
    }

    private Stream<Map<String, Object>> events(long community) {
        return events.stream().filter(e -> num(e, "communityId", 0) == community);
    }

    private Map<String, Object> event(String id, long community) {
        int n = Integer.parseInt(id);
        return events(community).filter(e -> num(e, "id", 0) == n).findFirst().orElseThrow(() -> fail("事件不存在"));
    }

    private String worker(Map<String, Object> e) {
        return pms.stream().filter(w -> w.get("pmId").equals(e.get("pmId"))).map(w -> (String) w.get("pmName")).findFirst().orElse("");
    }

    private static List<Map<String, Object>> orders(Map<String, Object> e) { return list(e, "continueOrders"); }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String k) {
        return (List<Map<String, Object>>) m.getOrDefault(k, List.of());
    }

    private static long num(Map<String, Object> m, String k, long def) { return ((Number) m.getOrDefault(k, def)).longValue(); }
    private static double dbl(Map<String, Object> m, String k, double def) { return ((Number) m.getOrDefault(k, def)).doubleValue(); }
    private static String str(Map<String, Object> m, String k) { return String.valueOf(m.getOrDefault(k, "")); }
    private static IllegalArgumentException fail(String msg) { return new IllegalArgumentException(msg); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher cs = Pattern.compile("charset=\"?([^;\"\\s]+)", Pattern.CASE_INSENSITIVE).matcher(type);
        String charset = cs.find() ? cs.group(1) : "UTF-8";
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String pair : (body + "&" + (query == null ? "" : query)).split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], charset), kv.length > 1 ? URLDecoder.decode(kv[1], charset) : "");
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
