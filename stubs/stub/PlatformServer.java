package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN, not the real thing: a plain in-memory replacement of the SDK's platform server (a
 * sign-in and billing service that is not rebuilt here), for the tests and the README's example.
 * It listens on 127.0.0.1 with a free port; the SDK reaches it through the UNION_SERVER meta-data.
 * It answers every path that AccountHttpHelper and PayHttpHelper post to, in their
 * {"state":1,"data":{...}} / {"state":0,"msg":"..."} form, from the accounts, tokens, SMS codes,
 * phones, identities and orders it keeps. App settings (app/active, app/config) are what a test
 * puts into {@link #config}; SMS codes are not sent anywhere, a test reads them with
 * {@link #smsCode}.
 */
public class PlatformServer {

    /** 账号 */
    private static class Account {
        int id;
        String username;
        String password;
        String phone = "";
        String realName = "";
        String idCard = "";
    }

    /** app/active 下发的应用配置：logo, kf, lk, sec, lp, fl, contact；由测试设置 */
    public final JSONObject config = new JSONObject();
    /** 最近一次请求的参数 */
    public volatile Map<String, String> lastParams;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> authorizeCodes = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Map<String, String>> orders = new HashMap<>();
    private int nextId = 10001;

    private PlatformServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        try {
            config.put("logo", 1).put("kf", 0).put("lk", "").put("sec", -1).put("lp", "").put("fl", 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PlatformServer start() throws IOException {
        PlatformServer platformServer = new PlatformServer();
        platformServer.server.start();
        return platformServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** 写进 UNION_SERVER 的地址 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** 最近一次发往该手机号的验证码 */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseForm(exchange.getRequestBody());
        lastParams = params;
        String reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), params).toString();
        } catch (JSONException e) {
            reply = "{\"state\":0,\"msg\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> p) throws JSONException {
        String type = path.substring(path.lastIndexOf('/') + 1);
        Account user = tokens.get(p.get("access_token"));
        if (path.startsWith("/app/") && empty(p.get("appid"))) {
            return fail("缺少appid");
        }
        switch (path) {
            case "/app/active":
                return ok(new JSONObject(config.toString()));
            case "/app/config":
                return ok(new JSONObject().put("logo", config.getInt("logo")));
            case "/account/quick": {
                Account account = createAccount("zk" + nextId, String.format("%06d", random.nextInt(1000000)));
                return ok(new JSONObject().put("username", account.username).put("password", account.password));
            }
            case "/account/register":
                if (empty(p.get("username")) || empty(p.get("password"))) {
                    return fail("账号和密码不能为空");
                }
                if (accounts.containsKey(p.get("username"))) {
                    return fail("账号已存在");
                }
                createAccount(p.get("username"), p.get("password"));
                return ok(new JSONObject());
            case "/account/authorize": {
                Account account = accounts.get(p.get("username"));
                if (account == null) {
                    return fail("账号不存在");
                }
                if (!account.password.equals(p.get("password"))) {
                    return fail("密码错误");
                }
                String code = UUID.randomUUID().toString();
                authorizeCodes.put(code, account);
                return ok(new JSONObject().put("authorize_code", code));
            }
            case "/account/token": {
                Account account = authorizeCodes.remove(p.get("authorize_code"));
                if (account == null) {
                    return fail("授权码无效");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, account);
                return ok(new JSONObject().put("username", account.username).put("access_token", token)
                        .put("expires_in", 7200).put("id", account.id));
            }
            case "/":
                // checkSMSCode
                return checkCode(p) ? ok(new JSONObject()) : fail("验证码错误");
            default:
                break;
        }
        if (path.startsWith("/sms/")) {
            if (empty(p.get("phone"))) {
                return fail("手机号不能为空");
            }
            smsCodes.put(p.get("phone"), String.format("%06d", random.nextInt(1000000)));
            return ok(new JSONObject().put("type", type));
        }
        if (path.equals("/code/forgot")) {
            Account account = null;
            for (Account a : accounts.values()) {
                if (a.phone.equals(p.get("phone"))) {
                    account = a;
                }
            }
            if (account == null || !checkCode(p)) {
                return fail(account == null ? "该手机号未绑定账号" : "验证码错误");
            }
            account.password = p.get("new_password");
            return ok(new JSONObject());
        }
        // 以下接口都需要有效的 access_token
        if (user == null) {
            return fail("token无效");
        }
        switch (path) {
            case "/profile/overview":
                return ok(new JSONObject().put("id", user.id).put("username", user.username)
                        .put("is_bind_phone", !user.phone.isEmpty()).put("phone", user.phone)
                        .put("is_bind_identity", !user.idCard.isEmpty()).put("real_name", user.realName)
                        .put("id_card", user.idCard).put("rm", user.phone.isEmpty() ? 1 : 0));
            case "/profile/isBindPhone":
                return ok(new JSONObject().put("is_bind_phone", !user.phone.isEmpty()));
            case "/profile/isBindIdentity":
                return ok(new JSONObject().put("is_bind_identity", !user.idCard.isEmpty()));
            case "/profile/bindIdentity":
                if (empty(p.get("real_name")) || empty(p.get("id_card"))) {
                    return fail("请填写姓名和身份证号");
                }
                user.realName = p.get("real_name");
                user.idCard = p.get("id_card");
                return ok(new JSONObject());
            case "/profile/passwordReset":
                if (!user.password.equals(p.get("raw_password"))) {
                    return fail("原密码错误");
                }
                user.password = p.get("new_password");
                return ok(new JSONObject());
            case "/code/bindPhone":
            case "/code/unbindPhone":
                if (!checkCode(p)) {
                    return fail("验证码错误");
                }
                user.phone = path.equals("/code/bindPhone") ? p.get("phone") : "";
                return ok(new JSONObject());
            default:
                break;
        }
        if (path.startsWith("/pay/")) {
            if (empty(p.get("out_trade_no"))) {
                return fail("缺少订单号");
            }
            String order = "ZK" + (orders.size() + 1) + System.currentTimeMillis();
            orders.put(order, p);
            return ok(new JSONObject().put("order", order).put("pay_type", type)
                    .put("out_trade_no", p.get("out_trade_no")).put("total_charge", p.get("total_charge")));
        }
        return fail("未知接口 " + path);
    }

    private Account createAccount(String username, String password) {
        Account account = new Account();
        account.id = nextId++;
        account.username = username;
        account.password = password;
        accounts.put(username, account);
        return account;
    }

    // 验证码用过即作废
    private boolean checkCode(Map<String, String> p) {
        String code = smsCodes.get(p.get("phone"));
        if (code == null || !code.equals(p.get("code"))) {
            return false;
        }
        smsCodes.remove(p.get("phone"));
        return true;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("state", 1).put("data", data);
    }

    private static JSONObject fail(String msg) throws JSONException {
        return new JSONObject().put("state", 0).put("msg", msg);
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : buffer.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
