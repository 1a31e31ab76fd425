// Replacement for the vault's backend (not available): a local HTTP server for ApiService's calls.
// Keeps users by email in memory; sends no mail: the verification code is printed and kept for
// codeFor(email). Tokens are HS256 JWTs whose payload holds the user's fields. storage-size and
// sync read the user's objects from the S3 replacement (ListObjectsV2 signed with its credentials).
// Run: start(port)/stop() in-process, or main [port] (default 8080).
package com.dorberia.galleryvault.api;

import com.dorberia.galleryvault.aws_s3.VaultNDK;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

public class BackendServer {
    private static final String BUCKET = "ptb-gallery-vault";
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    private final Map<String, Account> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private HttpServer server;

    static class Account {
        String id, email, status, subscription;
    }

    static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public BackendServer() {
        random.nextBytes(secret);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new BackendServer().start(port);
        System.out.println("Backend on http://127.0.0.1:" + port + "/ ; S3 at " + s3Endpoint());
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The last code issued to this email, or null. */
    public String codeFor(String email) {
        Account account = users.get(email);
        return account == null ? null : codes.get(account.id);
    }

    private static String s3Endpoint() {
        return System.getProperty("s3proxy.endpoint", "http://127.0.0.1:9000").replaceAll("/+$", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            route(exchange.getRequestMethod() + " " + path, exchange, body, out);
        } catch (Failure failure) {
            status = failure.status;
            out.put("message", failure.getMessage());
        } catch (Exception e) {
            status = 500;
            out.put("message", String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void route(String call, HttpExchange exchange, String body, Map<String, Object> out) throws Exception {
        if (call.startsWith("GET refresh-token/")) {
            String id = call.substring("GET refresh-token/".length());
            Account account = users.values().stream().filter(a -> a.id.equals(id)).findFirst().orElseThrow(() -> new Failure(404, "User not found"));
            out.put("message", "Token refreshed");
            out.put("token", jwt(account));
            return;
        }
        switch (call) {
            case "POST send-verification-email": {
                JsonElement email = JsonParser.parseString(body).getAsJsonObject().get("email");
                if (email == null || !email.getAsString().contains("@")) throw new Failure(400, "A valid email is required");
                Account account = users.computeIfAbsent(email.getAsString(), e -> {
                    Account a = new Account();
                    a.id = UUID.randomUUID().toString();
                    a.email = e;
                    a.status = "unverified";
                    return a;
                });
                String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
                codes.put(account.id, code);
                System.out.println("Verification code for " + account.email + ": " + code);
                out.put("message", "Verification code sent to " + account.email);
                out.put("token", jwt(account));
                break;
            }
            case "POST verify-code": {
                Account account = authorised(exchange);
                JsonElement code = JsonParser.parseString(body).getAsJsonObject().get("code");
                if (code == null || !code.getAsString().equals(codes.get(account.id))) throw new Failure(400, "Invalid verification code");
                codes.remove(account.id);
                account.status = "verified";
                out.put("message", "Email verified");
                out.put("token", jwt(account));
                break;
            }
            case "PUT subscription": {
                Account account = authorised(exchange);
                account.subscription = null;
                for (String pair : body.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2 && kv[0].equals("subscription")) account.subscription = URLDecoder.decode(kv[1], "UTF-8");
                }
                out.put("message", "Subscription saved");
                out.put("token", jwt(account));
                out.put("data", storage(account));
                break;
            }
            case "GET storage-size":
                out.put("message", "Storage size");
                out.put("data", storage(authorised(exchange)));
                break;
            case "POST sync": {
                Account account = authorised(exchange);
                Set<String> local = new HashSet<>();
                JsonElement tree = JsonParser.parseString(body).getAsJsonObject().get("usersJSON");
                if (tree != null && tree.isJsonObject()) collect(tree.getAsJsonObject(), "", local);
                List<String> addFile = new ArrayList<>();
                String prefix = "users-data/" + account.id + "/";
                for (String[] object : listObjects(prefix)) {
                    String relative = object[0].substring(prefix.length());
                    if (!local.contains(relative)) addFile.add(relative);
                }
                out.put("message", "Sync done");
                out.put("addFile", addFile);
                break;
            }
            default:
                throw new Failure(404, "No such endpoint: " + call);
        }
    }

    private void collect(JsonObject folder, String path, Set<String> into) {
        for (Map.Entry<String, JsonElement> entry : folder.entrySet()) {
            if (entry.getKey().equals("/")) {
                for (JsonElement file : entry.getValue().getAsJsonArray()) into.add(path + file.getAsJsonObject().get("file").getAsString());
            } else if (entry.getValue().isJsonObject()) {
                collect(entry.getValue().getAsJsonObject(), path + entry.getKey() + "/", into);
            }
        }
    }

    private Map<String, Object> storage(Account account) throws Exception {
        long total = 0;
        for (String[] object : listObjects("users-data/" + account.id + "/")) total += Long.parseLong(object[1]);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalSize", total);
        return data;
    }

    private Account authorised(HttpExchange exchange) throws Exception {
        String token = exchange.getRequestHeaders().getFirst("x-auth-token");
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3 || !parts[2].equals(sign(parts[0] + "." + parts[1]))) throw new Failure(401, "Unauthorized");
        String id = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
        return users.values().stream().filter(a -> a.id.equals(id)).findFirst().orElseThrow(() -> new Failure(401, "Unauthorized"));
    }

    private String jwt(Account account) throws Exception {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String unsigned = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "." + encoder.encodeToString(gson.toJson(account).getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + sign(unsigned);
    }

    private String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** [key, size] of every object under prefix, read page by page from the S3 replacement. */
    private List<String[]> listObjects(String prefix) throws Exception {
        List<String[]> objects = new ArrayList<>();
        String next = null;
        do {
            String query = "list-type=2&prefix=" + URLEncoder.encode(prefix, "UTF-8") + (next == null ? "" : "&continuation-token=" + URLEncoder.encode(next, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) new URL(s3Endpoint() + "/" + BUCKET + "/?" + query).openConnection();
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(VaultNDK.credential().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(("GET\n\n\n" + date + "\n/" + BUCKET + "/").getBytes(StandardCharsets.UTF_8)));
            connection.setRequestProperty("Date", date);
            connection.setRequestProperty("Authorization", "AWS " + VaultNDK.identity() + ":" + signature);
            if (connection.getResponseCode() != 200) throw new IOException("S3 listing failed: HTTP " + connection.getResponseCode());
            Element result = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(connection.getInputStream()).getDocumentElement();
            NodeList contents = result.getElementsByTagName("Contents");
            for (int i = 0; i < contents.getLength(); i++) {
                Element object = (Element) contents.item(i);
                objects.add(new String[]{text(object, "Key"), text(object, "Size")});
            }
            next = "true".equals(text(result, "IsTruncated")) ? text(result, "NextContinuationToken") : null;
        } while (next != null);
        return objects;
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }
}
