// Stand-in for the app's backend (not available): an HTTP server on localhost serving the presenters' four
// calls from users.tsv beside it, in memory. No SMS gateway: a reset code goes to standard output.
// Run alone from the project root: java stubs/backend/Backend.java [port]
package backend;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;

public class Backend {
    /** Columns: id, mobile, password, token, inviter's id, sign-up time, verification state (1, 2, 3). */
    public static final List<String[]> users = new ArrayList<>();
    /** The reset code last sent to each mobile, until it is used. */
    public static final Map<String, String> codes = new HashMap<>();
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        for (String line : Files.readAllLines(Paths.get("stubs/backend/users.tsv"))) {
            if (!line.startsWith("#")) users.add(line.split("\t"));
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/user/", Backend::handle);
        server.start();
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) p.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        byte[] body = answer(ex.getRequestURI().getPath().substring(6), p).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(body[0] == '{' ? 200 : 404, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static synchronized String answer(String call, Map<String, String> p) {
        String mobile = p.get("mobile");
        String[] user = find(1, mobile);
        switch (call) {
            case "sendResetCode":
                if (user == null) return refuse("该手机号未注册");
                String code = String.format("%06d", new SecureRandom().nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("SMS to " + mobile + ": reset code " + code);
                return ok("true");
            case "resetPassword":
                if (user == null) return refuse("该手机号未注册");
                if (p.get("code") == null || !p.get("code").equals(codes.get(mobile))) return refuse("验证码错误");
                String password = p.getOrDefault("password", "");
                if (password.isEmpty() || !password.equals(p.get("confirmPassword"))) return refuse("两次密码不一致");
                user[2] = password;
                codes.remove(mobile);
                return ok(q(mobile));
        }
        user = find(0, p.get("userId"));
        if (user == null || !user[3].equals(p.get("token"))) return refuse("登录已失效，请重新登录");
        switch (call) {
            case "inviteFriends":
                StringBuilder list = new StringBuilder();
                int count = 0;
                for (String[] u : users) {
                    if (!u[4].equals(user[0])) continue;
                    list.append(count++ == 0 ? "" : ",").append("{\"mobile\":").append(q(u[1]))
                            .append(",\"registTime\":").append(q(u[5])).append(",\"verifyStatus\":").append(q(u[6])).append('}');
                }
                return ok("{\"count\":" + count + ",\"list\":[" + list + "]}");
            case "linkInfo":
                String link = "http://localhost:" + server.getAddress().getPort() + "/register?inviter=" + user[0];
                return ok("{\"appLingInfoUrl\":" + q(link) + ",\"appLinkImage\":\"invite.png\",\"appLinkInfoSlogan\":"
                        + q("邀请好友一起来") + ",\"appLinkInfoTest\":" + q(user[1].substring(0, 3) + "****邀请你注册") + "}");
        }
        return "no such call";
    }

    private static String[] find(int column, String value) {
        for (String[] u : users) {
            if (u[column].equals(value)) return u;
        }
        return null;
    }

    private static String ok(String data) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String refuse(String msg) {
        return "{\"code\":1,\"msg\":" + q(msg) + "}";
    }

    private static String q(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
