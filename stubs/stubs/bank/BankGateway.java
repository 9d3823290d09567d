/*
 * Bank gateway stand-in (stubs.bank): a small working replacement of the bank gateway that the app
 * talks to (api/ApiServiceFactory.kt, app/bank/BankApi.java). Not part of the app.
 * A plain JDK HTTP server on the loopback address, base URL http://127.0.0.1:<port>/api/:
 *   GET banks/{code}                    the bank's public data, "code=..|name=..|publicKey=..|...";
 *   GET|POST forward/{bankCode}/{msg}   one operation: {msg} is the RSA-encrypted "k=v|k=v" message;
 *   POST download/{bankCode}/{msg}      a file, AES-GCM encrypted for the device.
 * Every reply but a file is HTTP 200 with {"httpStatus": ResultCode name, "response": text}; the text
 * is a ResponseResult name, a payload encrypted to the device key, or plain text before pairing.
 * Before an operation runs, its checks are made as the app's Operation enum lists them
 * (T: live session token, then R: regulations approved, then P: PIN right).
 * Besides the bank's API: GET /merchant/blik?code=..&amount=..&merchant=.. plays a shop taking a
 * BLIK payment (see BlikOperations); GET /web/login?login=.. plays the customer logging in to
 * internet banking, which waits on an authorization in the app (see ProfileOperations);
 * GET /bank/notice?login=..&title=..&text=.. plays the bank sending the customer a notice;
 * GET /fcm/pushes?token=.. hands out the pushes kept for a device's FCM token (see Pushes).
 * Start: java -cp <classes and jars> stubs.bank.BankGateway [--port N] [--seed FILE]
 * (port 8091 unless -Dstubs.bank.port or --port; 0 picks a free one); in a test: BankGateway.start(0, defaultSeed()).
 */
package stubs.bank;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BankGateway {
    public static final String DEFAULT_SEED = "stubs/stubs/bank/seed.json";
    /**
     * The clock that sessions and pending authorizations end by (ms): the wall clock, or the app's when the gateway
     * runs beside it under Robolectric (the tests and the start command set it), so they end when the app's time says so.
     */
    public static volatile java.util.function.LongSupplier clock = System::currentTimeMillis;

    /** Runs one operation. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    static final class Op {
        final boolean regulations;
        final boolean pin;
        final boolean token;
        final Handler handler;

        Op(String flags, Handler handler) {
            this.regulations = flags.contains("R");
            this.pin = flags.contains("P");
            this.token = flags.contains("T");
            this.handler = handler;
        }
    }

    /** One request on its way through the checks to its handler. */
    public static final class Call {
        public final BankData data;
        public final BankData.Bank bank;
        public final String operation;
        public final GatewayMessage message;
        /** The POST body (a JSON string literal is unwrapped), or null. */
        public final String body;
        public BankData.Session session;
        public BankData.Profile profile;
        public BankData.Customer customer;
        /** The key a payload reply is encrypted to; the profile's device key unless set. */
        public PublicKey replyKey;

        Call(BankData data, BankData.Bank bank, String operation, GatewayMessage message, String body) {
            this.data = data;
            this.bank = bank;
            this.operation = operation;
            this.message = message;
            this.body = body;
        }

        public String get(String key) {
            return message.get(key);
        }

        public <T> T json(String key, Class<T> type) throws IOException {
            String value = message.get(key);
            return value == null ? null : BankData.JSON.readValue(value, type);
        }

        public JsonNode json(String key) throws IOException {
            String value = message.get(key);
            return value == null ? BankData.JSON.missingNode() : BankData.JSON.readTree(value);
        }

        void bind(BankData.Profile profile) {
            this.profile = profile;
            this.customer = profile == null ? null : data.customer(profile.customerId);
        }
    }

    /** What an operation answers. */
    public static final class Reply {
        final String httpStatus;
        final String response;
        final Object payload;
        final byte[] file;

        private Reply(String httpStatus, String response, Object payload, byte[] file) {
            this.httpStatus = httpStatus;
            this.response = response;
            this.payload = payload;
            this.file = file;
        }

        /** A ResponseResult name with status OK. */
        public static Reply result(String responseResult) {
            return new Reply("OK", responseResult, null, null);
        }

        /** A payload, written as JSON and encrypted to the device key. */
        public static Reply encrypted(Object payload) {
            return new Reply("OK", null, payload, null);
        }

        /** Text sent as it is (pairing steps, catalogues without a device). */
        public static Reply plain(String text) {
            return new Reply("OK", text, null, null);
        }

        public static Reply status(String httpStatus, String response) {
            return new Reply(httpStatus, response, null, null);
        }

        public static Reply file(byte[] bytes) {
            return new Reply("OK", null, null, bytes);
        }
    }

    private final BankData data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Op> operations = new HashMap<>();
    private final Pushes pushes;
    private volatile boolean log = true;

    private BankGateway(BankData data, HttpServer server) {
        this.data = data;
        this.pushes = new Pushes(data);
        this.server = server;
        this.executor = Executors.newFixedThreadPool(4);
        ProfileOperations.register(this);
        AccountOperations.register(this);
        TransferOperations.register(this);
        ProductOperations.register(this);
        TaxVatOperations.register(this);
        BlikOperations.register(this);
        Documents.register(this);
        server.createContext("/api/", this::exchange);
        server.createContext("/merchant/blik", this::merchant);
        server.createContext("/files/privacy_policy.html", this::privacyPolicy);
        server.createContext("/web/login", this::webLogin);
        server.createContext("/bank/notice", this::notice);
        server.createContext("/fcm/pushes", this::pushes);
        server.setExecutor(executor);
    }

    /** Starts on 127.0.0.1:port (0: any free port) with the data of the seed file. */
    public static BankGateway start(int port, File seed) throws IOException, GeneralSecurityException {
        BankData data = BankData.load(seed);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BankGateway gateway = new BankGateway(data, server);
        server.start();
        return gateway;
    }

    /** The seed named by -Dstubs.bank.seed, else stubs/stubs/bank/seed.json under the working directory. */
    public static File defaultSeed() {
        return new File(System.getProperty("stubs.bank.seed", DEFAULT_SEED));
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("stubs.bank.port", 8091);
        File seed = defaultSeed();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) port = Integer.parseInt(args[i + 1]);
            else if ("--seed".equals(args[i])) seed = new File(args[i + 1]);
            else throw new IllegalArgumentException("usage: BankGateway [--port N] [--seed FILE]");
        }
        BankGateway gateway = start(port, seed);
        System.out.println("bank gateway stand-in listening at " + gateway.baseUrl() + " (seed " + seed + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public BankData data() {
        return data;
    }

    public void setLogging(boolean log) {
        this.log = log;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Adds an operation; flags as in the app's Operation enum: R, P, T. */
    void register(String operation, String flags, Handler handler) {
        operations.put(operation, new Op(flags, handler));
    }

    /**
     * A shop takes a BLIK payment with a customer's live six-digit code: a PENDING authorization is
     * made for the code's owner (the app finds it through getBlikActiveAuthId). The id, or null
     * when no live, unused code has that value.
     */
    public String blikPayment(String code, BigDecimal amount, String merchant) {
        synchronized (data) {
            String authId = BlikOperations.shopPayment(data, code, amount, merchant);
            lookForPushes();
            return authId;
        }
    }

    /** GET /merchant/blik?code=123456&amount=12.50&merchant=Shop: blikPayment over HTTP for a manual run. */
    private void merchant(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange);
            String authId = blikPayment(query.getOrDefault("code", ""), new BigDecimal(query.getOrDefault("amount", "0")),
                    query.getOrDefault("merchant", "Sklep"));
            byte[] text = (authId == null ? "no live code " + query.get("code") : "authorization " + authId).getBytes(StandardCharsets.UTF_8);
            send(exchange, authId == null ? 404 : 200, "text/plain; charset=UTF-8", text);
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * The customer with this login logs in to internet banking: a PENDING login authorization is
     * made for the app to accept or reject. Its id, or null for an unknown login.
     */
    public String webLogin(String login) {
        synchronized (data) {
            String authId = ProfileOperations.webLogin(data, login);
            lookForPushes();
            return authId;
        }
    }

    /** The pushes (RemoteMessage data, one per paired device) that tell the devices of a pending authorization. */
    public java.util.List<Map<String, String>> authorizationPushes(String authId) throws Exception {
        synchronized (data) {
            return ProfileOperations.authorizationPushes(data, authId);
        }
    }

    /** GET /web/login?login=JKOWALSKI: webLogin over HTTP for a manual run. */
    private void webLogin(HttpExchange exchange) throws IOException {
        try {
            String raw = exchange.getRequestURI().getRawQuery();
            String login = raw == null || !raw.startsWith("login=") ? "" : URLDecoder.decode(raw.substring(6), StandardCharsets.UTF_8);
            String authId = webLogin(login);
            byte[] text = (authId == null ? "no such login " + login : "authorization " + authId).getBytes(StandardCharsets.UTF_8);
            send(exchange, authId == null ? 404 : 200, "text/plain; charset=UTF-8", text);
        } finally {
            exchange.close();
        }
    }

    /**
     * GET /bank/notice?login=JKOWALSKI&title=..&text=..: the bank sends the customer with this login a notice; it is
     * listed in the customer's notices and pushed to the customer's devices.
     */
    private void notice(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange);
            String login = query.getOrDefault("login", "");
            String noticeId;
            synchronized (data) {
                noticeId = ProfileOperations.notice(data, login, query.getOrDefault("title", ""), query.getOrDefault("text", ""));
                lookForPushes();
            }
            byte[] text = (noticeId == null ? "no such login " + login : "notice " + noticeId).getBytes(StandardCharsets.UTF_8);
            send(exchange, noticeId == null ? 404 : 200, "text/plain; charset=UTF-8", text);
        } finally {
            exchange.close();
        }
    }

    /** The parameters of a door's query, decoded. */
    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Keeps the pushes for what the bank has to tell since the last look (the caller holds the data's lock). */
    private void lookForPushes() {
        try {
            pushes.look(data, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET /fcm/pushes?token=..: the pushes kept for the device with that FCM token, as a JSON array of their data. */
    private void pushes(HttpExchange exchange) throws IOException {
        try {
            String raw = exchange.getRequestURI().getRawQuery();
            String token = raw == null || !raw.startsWith("token=") ? "" : URLDecoder.decode(raw.substring(6), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=UTF-8", BankData.JSON.writeValueAsBytes(pushes.take(token)));
        } finally {
            exchange.close();
        }
    }

    /** GET /files/privacy_policy.html: the bank's privacy policy page (the app fetches it from the gateway's host). */
    private void privacyPolicy(HttpExchange exchange) throws IOException {
        try {
            send(exchange, 200, "text/html; charset=UTF-8", String.valueOf(data.settings.privacyPolicy).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---- HTTP

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring("/api/".length());
            String[] parts = path.split("/", 3);
            String body = readBody(exchange);
            Reply reply;
            Call call = null;
            synchronized (data) {
                if (parts.length == 2 && "banks".equals(parts[0])) {
                    reply = bankDetails(parts[1]);
                } else if (parts.length == 3 && ("forward".equals(parts[0]) || "download".equals(parts[0]))) {
                    BankData.Bank bank = data.bank(parts[1]);
                    call = bank == null ? null : open(bank, parts[2], body);
                    reply = bank == null ? Reply.status("NOT_FOUND", "BANK_DETAILS_NOT_FOUND")
                            : call == null ? Reply.status("BAD_REQUEST", "WRONG_INPUT") : run(call);
                } else {
                    reply = null;
                }
                lookForPushes();
            }
            if (reply == null) {
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
            } else if (reply.file != null) {
                send(exchange, 200, "application/octet-stream", reply.file);
            } else if ("download".equals(parts[0])) {
                // a download that fails is not a file: any non-2xx status makes the app report it
                send(exchange, 400, "application/json", envelope(reply, call));
            } else {
                send(exchange, 200, "application/json; charset=UTF-8", envelope(reply, call));
            }
            if (log) {
                System.out.println("[bank] " + exchange.getRequestMethod() + " " + parts[0]
                        + (call == null ? "" : " " + call.operation) + " -> "
                        + (reply == null ? "404" : reply.file != null ? "file " + reply.file.length + " bytes"
                        : reply.httpStatus + " " + (reply.payload != null ? "<encrypted payload>" : reply.response)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (bytes.length == 0) {
            return null;
        }
        String body = new String(bytes, StandardCharsets.UTF_8).trim();
        // Retrofit's Jackson converter sends a String body as a JSON string literal
        if (body.startsWith("\"")) {
            body = BankData.JSON.readValue(body, String.class);
        }
        return "null".equals(body) ? null : body;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private byte[] envelope(Reply reply, Call call) throws Exception {
        String response = reply.response;
        if (reply.payload != null) {
            PublicKey key = call.replyKey != null ? call.replyKey
                    : call.profile != null ? call.profile.devicePublicKey : null;
            response = key == null ? "DEVICE_PUBLIC_KEY_NOT_FOUND"
                    : GatewayCrypto.encrypt(BankData.JSON.writeValueAsString(reply.payload), key);
        }
        Map<String, String> envelope = new java.util.LinkedHashMap<>();
        envelope.put("httpStatus", reply.httpStatus);
        envelope.put("response", response);
        return BankData.JSON.writeValueAsBytes(envelope);
    }

    // ---- the gateway

    private Reply bankDetails(String code) {
        BankData.Bank bank = data.bank(code);
        if (bank == null) {
            return Reply.status("NOT_FOUND", "BANK_DETAILS_NOT_FOUND");
        }
        return Reply.plain("code=" + bank.code + "|name=" + bank.name + "|publicKey=" + bank.publicKey
                + "|minPinLength=" + bank.minPinLength + "|maxPinLength=" + bank.maxPinLength
                + "|modifyTime=" + bank.modifyTime);
    }

    /** Decrypts the message with the bank's key; null when it can't be read. */
    private Call open(BankData.Bank bank, String message, String body) {
        try {
            GatewayMessage parsed = GatewayMessage.parse(GatewayCrypto.decryptMessage(message, bank.keys.getPrivate()));
            return new Call(data, bank, parsed.get("operation"), parsed, body);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private Reply run(Call call) throws Exception {
        Op op = operations.get(call.operation);
        if (op == null) {
            return Reply.result(call.operation == null ? "WRONG_INPUT" : "OPERATION_NOT_ALLOWED");
        }
        if (op.token) {
            BankData.Session session = data.sessions.get(call.get("token"));
            long now = clock.getAsLong();
            if (session == null || session.expiresAt < now || !data.profiles.containsKey(session.profileId)) {
                if (session != null) data.sessions.remove(session.token);
                return Reply.result("SESSION_TIMEOUT");
            }
            session.expiresAt = now + data.settings.sessionLength * 1000L;
            call.session = session;
            call.bind(data.profiles.get(session.profileId));
        } else if (call.get("profileId") != null) {
            BankData.Profile profile = data.profiles.get(call.get("profileId"));
            if (profile != null && profile.bankCode.equals(call.bank.code)) {
                call.bind(profile);
            }
        }
        if (op.regulations && (call.customer == null || !call.customer.approvedAll(data.regulations))) {
            return Reply.result("REGULATION_NOT_APPROVED");
        }
        if (op.pin) {
            Reply refused = checkPin(call, call.get("pin"));
            if (refused != null) {
                return refused;
            }
        }
        return op.handler.handle(call);
    }

    /**
     * Null when the PIN is right (the failures are reset). Otherwise the failure is counted and
     * the reply is UNAUTHORIZED with the attempts left; at the limit the device binding is
     * deleted and the reply says so.
     */
    static Reply checkPin(Call call, String pin) {
        BankData.Profile profile = call.profile;
        if (profile == null || !"ACTIVE".equals(profile.state)) {
            return Reply.result("PROFILE_NOT_FOUND");
        }
        if (pin != null && (GatewayCrypto.sameText(pin, profile.pinVerifier)
                || GatewayCrypto.sameText(GatewayCrypto.sha512Hex(pin), profile.pinVerifier))) {
            profile.failedPins = 0;
            return null;
        }
        profile.failedPins++;
        int left = call.data.settings.maxPinAttempts - profile.failedPins;
        if (left <= 0) {
            call.data.deleteProfile(profile.profileId);
            return Reply.status("UNAUTHORIZED", "TOO_MANY_BAD_PIN_PROFILE_DELETE");
        }
        return Reply.status("UNAUTHORIZED", String.valueOf(left));
    }
}
