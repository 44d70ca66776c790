/*
 * Stand-in for the game's server, which can't be had. A plain quest server on the JDK's HTTP server
 * with Jackson for JSON: it answers every path of the app's ApiService under /api/v4/, registers
 * and logs in players with JWTs, serves the quests of data/quests.json and their images under
 * /media/, records reports, answers and scores, and computes scores from what it recorded.
 * Purchases stay in force: it answers unpaid, so no quest is ever unlocked by it.
 */
package server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start it with start(port) (0 takes a free port) and point the app's api_url at getApiUrl(),
 * "http://127.0.0.1:PORT/api/v4/". Every path but api-token-auth/, api-token-refresh/, sign_up and
 * the images needs the header "Authorization: JWT <token>" with a valid, unexpired token, else 401.
 */
public class QuestServer {

    public static final String BASE_PATH = "/api/v4/";
    public static final String MEDIA_PATH = "/media/";
    public static final int DEFAULT_PORT = 8000;
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";

    /**
     * An expired token is still refreshed for this long after the login it descends from.
     */
    private static final long REFRESH_WINDOW_SECONDS = 7 * 24 * 3600;
    private static final Pattern ANSWER_PATH = Pattern.compile("questpoint/(\\d+)/challenge/(\\d+)/(answer|file)");
    private static final Pattern MEDIA_NAME = Pattern.compile("[A-Za-z0-9_-]+\\.(png|jpg|jpeg)");

    private final ObjectMapper mMapper = new ObjectMapper();
    private final QuestData mData;
    private final Jwt mJwt;
    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private volatile long mTokenTtlSeconds = 3600;

    /**
     * Guarded by this.
     */
    private final List<Account> mAccounts = new ArrayList<>();
    private final List<Report> mReports = new ArrayList<>();
    private final List<Answer> mAnswers = new ArrayList<>();
    private final List<PointScore> mPointScores = new ArrayList<>();
    private final List<ChallengeScore> mChallengeScores = new ArrayList<>();
    private final List<CodeAttempt> mCodeAttempts = new ArrayList<>();

    private QuestServer(int port, File dataDir) throws IOException {
        mData = new QuestData(dataDir, mMapper);
        mJwt = new Jwt(mMapper);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "quest-server");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
    }

    /**
     * Reads its data from stubs/server/data under the working directory (the project root when
     * Maven runs the tests).
     */
    public static QuestServer start(int port) throws IOException {
        return start(port, new File(DEFAULT_DATA_DIR));
    }

    public static QuestServer start(int port, File dataDir) throws IOException {
        QuestServer server = new QuestServer(port, dataDir);
        server.mServer.start();
        return server;
    }

    /**
     * Arguments: [port, default 8000] [data directory, default stubs/server/data]. Runs until the
     * process is stopped.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : DEFAULT_DATA_DIR);
        QuestServer server = start(port, dataDir);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Quest server stand-in at " + server.getApiUrl() + " (data: " + dataDir.getAbsolutePath() + ")");
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /**
     * The value for the app's api_url setting. It ends with a slash, as Retrofit requires.
     */
    public String getApiUrl() {
        return "http://127.0.0.1:" + getPort() + BASE_PATH;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * Lifetime of the tokens issued from now on; 3600 at start. Zero or less issues tokens that
     * are already expired, which the server refuses on every path but api-token-refresh/.
     */
    public void setTokenTtlSeconds(long seconds) {
        mTokenTtlSeconds = seconds;
    }

    public synchronized List<Account> getAccounts() {
        return Collections.unmodifiableList(new ArrayList<>(mAccounts));
    }

    public synchronized List<Report> getReports() {
        return Collections.unmodifiableList(new ArrayList<>(mReports));
    }

    public synchronized List<Answer> getAnswers() {
        return Collections.unmodifiableList(new ArrayList<>(mAnswers));
    }

    public synchronized List<PointScore> getPointScores() {
        return Collections.unmodifiableList(new ArrayList<>(mPointScores));
    }

    public synchronized List<ChallengeScore> getChallengeScores() {
        return Collections.unmodifiableList(new ArrayList<>(mChallengeScores));
    }

    public synchronized List<CodeAttempt> getCodeAttempts() {
        return Collections.unmodifiableList(new ArrayList<>(mCodeAttempts));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(MEDIA_PATH)) {
                serveImage(exchange, path.substring(MEDIA_PATH.length()));
            } else if (path.startsWith(BASE_PATH)) {
                route(exchange, path.substring(BASE_PATH.length()));
            } else {
                throw new ClientError(404, detail("Not found."));
            }
        } catch (ClientError e) {
            if (e.status == 401) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "JWT realm=\"api\"");
            }
            sendJson(exchange, e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, detail("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String route) throws IOException, ClientError {
        Matcher answer = ANSWER_PATH.matcher(route);
        String method;
        switch (route) {
            case "packages/general":
            case "packages/questpoints":
            case "packages/challenges":
            case "packages/challenges_options":
            case "packages/unlock":
                method = "GET";
                break;
            case "api-token-auth/":
            case "api-token-refresh/":
            case "sign_up":
            case "packages":
            case "report":
            case "score":
            case "score/qp":
            case "score/challenge":
                method = "POST";
                break;
            default:
                if (!answer.matches()) {
                    throw new ClientError(404, detail("Not found."));
                }
                method = "POST";
        }
        if (!method.equals(exchange.getRequestMethod())) {
            throw new ClientError(405, detail("Method \"" + exchange.getRequestMethod() + "\" not allowed."));
        }

        switch (route) {
            case "api-token-auth/":
                logIn(exchange);
                return;
            case "api-token-refresh/":
                refresh(exchange);
                return;
            case "sign_up":
                signUp(exchange);
                return;
            default:
                break;
        }

        Account user = authorize(exchange);
        switch (route) {
            case "packages/general":
                sendJson(exchange, 200, mData.quests);
                break;
            case "packages/questpoints":
                sendJson(exchange, 200, mData.questPoints);
                break;
            case "packages/challenges":
                sendJson(exchange, 200, mData.challenges);
                break;
            case "packages/challenges_options":
                sendJson(exchange, 200, mData.options);
                break;
            case "packages/unlock":
                // The quests the player has bought: the stand-in sells nothing, so none.
                sendJson(exchange, 200, mMapper.createArrayNode());
                break;
            case "packages":
                sendCode(exchange, user);
                break;
            case "report":
                report(exchange, user);
                break;
            case "score":
                score(exchange, user);
                break;
            case "score/qp":
                scorePoint(exchange, user);
                break;
            case "score/challenge":
                scoreChallenge(exchange, user);
                break;
            default:
                answer(exchange, user, Long.parseLong(answer.group(1)), Long.parseLong(answer.group(2)),
                        "file".equals(answer.group(3)));
        }
    }

    /**
     * Body {"email", "password"}. Right: {"user": {"id", "name", "email"}, "token"}. Wrong: 400.
     */
    private void logIn(HttpExchange exchange) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        String email = text(body, "email");
        String password = text(body, "password");
        if (isBlank(email) || isBlank(password)) {
            throw new ClientError(400, errors("non_field_errors", "Must include \"email\" and \"password\"."));
        }
        Account account = findAccount(email);
        if (account == null || !account.hasPassword(password)) {
            throw new ClientError(400, errors("non_field_errors", "Unable to log in with provided credentials."));
        }
        sendJson(exchange, 200, session(account, now()));
    }

    /**
     * Body {"name", "email", "password"}. New email: 201 with {"user", "token"}. An email already
     * registered: 200 with {"user": null, "token": null}, as the app expects.
     */
    private void signUp(HttpExchange exchange) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        String name = text(body, "name");
        String email = text(body, "email");
        String password = text(body, "password");
        ObjectNode problems = mMapper.createObjectNode();
        if (isBlank(name)) {
            problems.putArray("name").add("This field may not be blank.");
        }
        if (isBlank(email)) {
            problems.putArray("email").add("This field may not be blank.");
        } else if (!email.trim().matches("[^@\\s]+@[^@\\s]+")) {
            problems.putArray("email").add("Enter a valid email address.");
        }
        if (isBlank(password)) {
            problems.putArray("password").add("This field may not be blank.");
        }
        if (problems.size() > 0) {
            throw new ClientError(400, problems);
        }

        Account account;
        synchronized (this) {
            if (findAccount(email) != null) {
                ObjectNode refusal = mMapper.createObjectNode();
                refusal.putNull("user");
                refusal.putNull("token");
                refusal.put("detail", "This email is already registered.");
                sendJson(exchange, 200, refusal);
                return;
            }
            account = new Account(mAccounts.size() + 1, name.trim(), email.trim(), password);
            mAccounts.add(account);
        }
        sendJson(exchange, 201, session(account, now()));
    }

    /**
     * Body {"token"}: a token this server signed, expired or not, within the refresh window of its
     * login. Answers {"token"} with a fresh expiry.
     */
    private void refresh(HttpExchange exchange) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        String token = text(body, "token");
        if (isBlank(token)) {
            throw new ClientError(400, errors("token", "This field may not be blank."));
        }
        JsonNode payload;
        try {
            payload = mJwt.verify(token.trim());
        } catch (Jwt.InvalidTokenException e) {
            throw new ClientError(400, errors("non_field_errors", e.getMessage()));
        }
        long origIat = payload.path("orig_iat").asLong();
        if (origIat + REFRESH_WINDOW_SECONDS < now()) {
            throw new ClientError(400, errors("non_field_errors", "Refresh has expired."));
        }
        Account account = findAccount(payload.get("user_id").asInt());
        if (account == null) {
            throw new ClientError(400, errors("non_field_errors", "User doesn't exist."));
        }
        ObjectNode reply = mMapper.createObjectNode();
        reply.put("token", mJwt.issue(account.id, account.email, origIat, mTokenTtlSeconds));
        sendJson(exchange, 200, reply);
    }

    private Account authorize(HttpExchange exchange) throws ClientError {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.trim().isEmpty()) {
            throw new ClientError(401, detail("Authentication credentials were not provided."));
        }
        String[] parts = header.trim().split("\\s+");
        if (!parts[0].equalsIgnoreCase("JWT")) {
            throw new ClientError(401, detail("Authentication credentials were not provided."));
        }
        if (parts.length != 2) {
            throw new ClientError(401, detail("Invalid Authorization header. Expected \"JWT <token>\"."));
        }
        JsonNode payload;
        try {
            payload = mJwt.verify(parts[1]);
        } catch (Jwt.InvalidTokenException e) {
            throw new ClientError(401, detail(e.getMessage()));
        }
        if (Jwt.isExpired(payload)) {
            throw new ClientError(401, detail("Signature has expired."));
        }
        Account account = findAccount(payload.get("user_id").asInt());
        if (account == null) {
            throw new ClientError(401, detail("Invalid signature."));
        }
        return account;
    }

    /**
     * Body {"global_code", "team_code"}. Recorded, and refused: {"success": false}.
     */
    private void sendCode(HttpExchange exchange, Account user) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        synchronized (this) {
            mCodeAttempts.add(new CodeAttempt(user.id, text(body, "global_code"), text(body, "team_code")));
        }
        ObjectNode reply = mMapper.createObjectNode();
        reply.put("success", false);
        reply.put("detail", "This code does not unlock any quest.");
        sendJson(exchange, 200, reply);
    }

    /**
     * Body {"latitude", "longitude"}. 201 with the report echoed and its id.
     */
    private void report(HttpExchange exchange, Account user) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        double latitude = number(body, "latitude", 90);
        double longitude = number(body, "longitude", 180);
        int id;
        synchronized (this) {
            mReports.add(new Report(user.id, latitude, longitude));
            id = mReports.size();
        }
        ObjectNode reply = mMapper.createObjectNode();
        reply.put("id", id);
        reply.put("latitude", latitude);
        reply.put("longitude", longitude);
        sendJson(exchange, 201, reply);
    }

    /**
     * answer: JSON body {"mTextAnswer", "mLat", "mLon", "quest_point_id", "activity_type",
     * "is_valid", "datetime"}. file: multipart with the same keys as JSON in the part
     * "answer_data", and the photo in the part "image". 201 with {"id", "quest_point_id",
     * "challenge_id"}.
     */
    private void answer(HttpExchange exchange, Account user, long pointId, long challengeId, boolean withImage)
            throws IOException, ClientError {
        JsonNode challenge = mData.challenge(challengeId);
        if (mData.questPoint(pointId) == null || challenge == null) {
            throw new ClientError(404, detail("Not found."));
        }
        if (challenge.path("point").asLong() != pointId) {
            throw new ClientError(400, detail("Challenge " + challengeId + " is not at quest point " + pointId + "."));
        }

        JsonNode body;
        String imageName = null;
        byte[] image = null;
        if (withImage) {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            List<Multipart.Part> parts;
            try {
                parts = Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"), raw);
            } catch (IOException e) {
                throw new ClientError(400, detail(e.getMessage()));
            }
            Multipart.Part data = null;
            for (Multipart.Part part : parts) {
                if ("answer_data".equals(part.name)) {
                    data = part;
                } else if ("image".equals(part.name) && !isBlank(part.filename)) {
                    imageName = part.filename;
                    image = part.data;
                }
            }
            if (data == null) {
                throw new ClientError(400, errors("answer_data", "This field is required."));
            }
            if (image == null || image.length == 0) {
                throw new ClientError(400, errors("image", "No file was submitted."));
            }
            body = parseJson(data.data);
        } else {
            body = readJson(exchange);
        }

        JsonNode bodyPoint = body.get("quest_point_id");
        if (bodyPoint != null && !bodyPoint.isNull() && bodyPoint.asLong() != pointId) {
            throw new ClientError(400, errors("quest_point_id", "Does not match the quest point of the path."));
        }
        Answer recorded = new Answer(user.id, pointId, challengeId, text(body, "mTextAnswer"),
                nullableNumber(body, "mLat"), nullableNumber(body, "mLon"), body.path("activity_type").asInt(),
                body.path("is_valid").asBoolean(), text(body, "datetime"), imageName, image);
        int id;
        synchronized (this) {
            mAnswers.add(recorded);
            id = mAnswers.size();
        }
        ObjectNode reply = mMapper.createObjectNode();
        reply.put("id", id);
        reply.put("quest_point_id", pointId);
        reply.put("challenge_id", challengeId);
        sendJson(exchange, 201, reply);
    }

    /**
     * Body {"quest_id"}. Answers {"score"}: the player's score for that quest.
     */
    private void score(HttpExchange exchange, Account user) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        long questId = body.path("quest_id").asLong();
        if (mData.quest(questId) == null) {
            throw new ClientError(404, detail("Not found."));
        }
        sendJson(exchange, 200, scoreReply(questScore(user.id, questId)));
    }

    /**
     * Body {"quest_point", "latitude", "longitude", "datetime", "challenge_id", "is_valid"}: the
     * player reached the point and, when challenge_id is not 0, answered its challenge right or
     * wrong. Answers {"score"} for the point's quest.
     */
    private void scorePoint(HttpExchange exchange, Account user) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        long pointId = body.path("quest_point").asLong();
        JsonNode point = mData.questPoint(pointId);
        if (point == null) {
            throw new ClientError(400, errors("quest_point", "Invalid pk \"" + pointId + "\" - object does not exist."));
        }
        long challengeId = body.path("challenge_id").asLong();
        if (challengeId != 0) {
            JsonNode challenge = mData.challenge(challengeId);
            if (challenge == null || challenge.path("point").asLong() != pointId) {
                throw new ClientError(400, errors("challenge_id", "No challenge " + challengeId + " at quest point " + pointId + "."));
            }
        }
        PointScore recorded = new PointScore(user.id, pointId, challengeId, body.path("is_valid").asBoolean(),
                number(body, "latitude", 90), number(body, "longitude", 180), text(body, "datetime"));
        synchronized (this) {
            mPointScores.add(recorded);
        }
        sendJson(exchange, 200, scoreReply(questScore(user.id, point.path("package").asLong())));
    }

    /**
     * Body {"challenge_id", "latitude", "longitude", "dt", "points"}; the app sends it with every
     * field at its default. Recorded; it carries no right or wrong, so it does not count. Answers
     * {"score"} for the quest of the challenge, 0 when the challenge is not known.
     */
    private void scoreChallenge(HttpExchange exchange, Account user) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        long challengeId = body.path("challenge_id").asLong();
        ChallengeScore recorded = new ChallengeScore(user.id, challengeId, body.path("latitude").asDouble(),
                body.path("longitude").asDouble(), body.path("points").asInt(), text(body, "dt"));
        synchronized (this) {
            mChallengeScores.add(recorded);
        }
        int score = 0;
        JsonNode challenge = mData.challenge(challengeId);
        if (challenge != null) {
            long questId = mData.questPoint(challenge.path("point").asLong()).path("package").asLong();
            score = questScore(user.id, questId);
        }
        sendJson(exchange, 200, scoreReply(score));
    }

    /**
     * From the player's score/qp records: each point of the quest with a record gives its
     * point_value once, and the latest record naming the point's challenge adds the challenge's
     * points when right and takes them off when wrong, as the app counts locally.
     */
    private synchronized int questScore(int userId, long questId) {
        int score = 0;
        for (JsonNode point : mData.pointsOf(questId)) {
            long pointId = point.path("id").asLong();
            boolean reached = false;
            PointScore answered = null;
            for (PointScore record : mPointScores) {
                if (record.userId == userId && record.questPointId == pointId) {
                    reached = true;
                    if (record.challengeId != 0) {
                        answered = record;
                    }
                }
            }
            if (reached) {
                score += point.path("point_value").asInt();
            }
            if (answered != null) {
                int points = mData.challenge(answered.challengeId).path("points").asInt();
                score += answered.valid ? points : -points;
            }
        }
        return score;
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException, ClientError {
        File file = new File(mData.mediaDir, name);
        if (!"GET".equals(exchange.getRequestMethod()) || !MEDIA_NAME.matcher(name).matches() || !file.isFile()) {
            throw new ClientError(404, detail("Not found."));
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private ObjectNode session(Account account, long origIat) {
        ObjectNode reply = mMapper.createObjectNode();
        ObjectNode user = reply.putObject("user");
        user.put("id", account.id);
        user.put("name", account.name);
        user.put("email", account.email);
        reply.put("token", mJwt.issue(account.id, account.email, origIat, mTokenTtlSeconds));
        return reply;
    }

    private ObjectNode scoreReply(int score) {
        ObjectNode reply = mMapper.createObjectNode();
        reply.put("score", score);
        return reply;
    }

    private synchronized Account findAccount(String email) {
        for (Account account : mAccounts) {
            if (account.email.equalsIgnoreCase(email.trim())) {
                return account;
            }
        }
        return null;
    }

    private synchronized Account findAccount(int id) {
        for (Account account : mAccounts) {
            if (account.id == id) {
                return account;
            }
        }
        return null;
    }

    private JsonNode readJson(HttpExchange exchange) throws IOException, ClientError {
        return parseJson(exchange.getRequestBody().readAllBytes());
    }

    private JsonNode parseJson(byte[] bytes) throws IOException, ClientError {
        JsonNode body;
        try {
            body = mMapper.readTree(bytes);
        } catch (JsonProcessingException e) {
            throw new ClientError(400, detail("JSON parse error - " + e.getOriginalMessage()));
        }
        if (body == null || !body.isObject()) {
            throw new ClientError(400, detail("Expected a JSON object."));
        }
        return body;
    }

    private void sendJson(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = mMapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private ObjectNode detail(String message) {
        ObjectNode body = mMapper.createObjectNode();
        body.put("detail", message);
        return body;
    }

    private ObjectNode errors(String key, String message) {
        ObjectNode body = mMapper.createObjectNode();
        body.putArray(key).add(message);
        return body;
    }

    private static String text(JsonNode body, String key) {
        JsonNode value = body.get(key);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static Double nullableNumber(JsonNode body, String key) {
        JsonNode value = body.get(key);
        return value != null && value.isNumber() ? value.asDouble() : null;
    }

    /**
     * A number between -limit and limit, or a 400 naming the key.
     */
    private double number(JsonNode body, String key, double limit) throws ClientError {
        JsonNode value = body.get(key);
        if (value == null || !value.isNumber()) {
            throw new ClientError(400, errors(key, "A valid number is required."));
        }
        if (Math.abs(value.asDouble()) > limit) {
            throw new ClientError(400, errors(key, "Must be between -" + (int) limit + " and " + (int) limit + "."));
        }
        return value.asDouble();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static class ClientError extends Exception {
        final int status;
        final JsonNode body;

        ClientError(int status, JsonNode body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /**
     * A registered player. The password is kept only as a salted SHA-256 hash.
     */
    public static final class Account {
        private final int id;
        private final String name;
        private final String email;
        private final byte[] salt = new byte[16];
        private final byte[] passwordHash;

        Account(int id, String name, String email, String password) {
            this.id = id;
            this.name = name;
            this.email = email;
            new SecureRandom().nextBytes(salt);
            this.passwordHash = hash(password);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        boolean hasPassword(String password) {
            return MessageDigest.isEqual(passwordHash, hash(password));
        }

        private byte[] hash(String password) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(salt);
                return digest.digest(password.getBytes(StandardCharsets.UTF_8));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A position sent to report.
     */
    public static final class Report {
        private final int userId;
        private final double latitude;
        private final double longitude;

        Report(int userId, double latitude, double longitude) {
            this.userId = userId;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public int getUserId() {
            return userId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * An answer sent to questpoint/{qp}/challenge/{ch}/answer, or to .../file, which also carries
     * the photo (getImageName and getImage are null for a flat answer).
     */
    public static final class Answer {
        private final int userId;
        private final long questPointId;
        private final long challengeId;
        private final String textAnswer;
        private final Double lat;
        private final Double lon;
        private final int activityType;
        private final boolean valid;
        private final String datetime;
        private final String imageName;
        private final byte[] image;

        Answer(int userId, long questPointId, long challengeId, String textAnswer, Double lat, Double lon,
               int activityType, boolean valid, String datetime, String imageName, byte[] image) {
            this.userId = userId;
            this.questPointId = questPointId;
            this.challengeId = challengeId;
            this.textAnswer = textAnswer;
            this.lat = lat;
            this.lon = lon;
            this.activityType = activityType;
            this.valid = valid;
            this.datetime = datetime;
            this.imageName = imageName;
            this.image = image;
        }

        public int getUserId() {
            return userId;
        }

        public long getQuestPointId() {
            return questPointId;
        }

        public long getChallengeId() {
            return challengeId;
        }

        public String getTextAnswer() {
            return textAnswer;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLon() {
            return lon;
        }

        public int getActivityType() {
            return activityType;
        }

        public boolean isValid() {
            return valid;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getImageName() {
            return imageName;
        }

        public byte[] getImage() {
            return image;
        }
    }

    /**
     * A score/qp record: the point reached and, unless challengeId is 0, its challenge answered.
     */
    public static final class PointScore {
        private final int userId;
        private final long questPointId;
        private final long challengeId;
        private final boolean valid;
        private final double latitude;
        private final double longitude;
        private final String datetime;

        PointScore(int userId, long questPointId, long challengeId, boolean valid, double latitude,
                   double longitude, String datetime) {
            this.userId = userId;
            this.questPointId = questPointId;
            this.challengeId = challengeId;
            this.valid = valid;
            this.latitude = latitude;
            this.longitude = longitude;
            this.datetime = datetime;
        }

        public int getUserId() {
            return userId;
        }

        public long getQuestPointId() {
            return questPointId;
        }

        public long getChallengeId() {
            return challengeId;
        }

        public boolean isValid() {
            return valid;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getDatetime() {
            return datetime;
        }
    }

    /**
     * A score/challenge record, as sent.
     */
    public static final class ChallengeScore {
        private final int userId;
        private final long challengeId;
        private final double latitude;
        private final double longitude;
        private final int points;
        private final String dt;

        ChallengeScore(int userId, long challengeId, double latitude, double longitude, int points, String dt) {
            this.userId = userId;
            this.challengeId = challengeId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.points = points;
            this.dt = dt;
        }

        public int getUserId() {
            return userId;
        }

        public long getChallengeId() {
            return challengeId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getPoints() {
            return points;
        }

        public String getDt() {
            return dt;
        }
    }

    /**
     * An unlock code sent to packages; each one is refused.
     */
    public static final class CodeAttempt {
        private final int userId;
        private final String globalCode;
        private final String teamCode;

        CodeAttempt(int userId, String globalCode, String teamCode) {
            this.userId = userId;
            this.globalCode = globalCode;
            this.teamCode = teamCode;
        }

        public int getUserId() {
            return userId;
        }

        public String getGlobalCode() {
            return globalCode;
        }

        public String getTeamCode() {
            return teamCode;
        }
    }
}
