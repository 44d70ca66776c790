/*
 * Stand-in for the game's server, which can't be had. A plain quest server on the JDK's HTTP server
 * with Jackson for JSON: it answers every path of the app's ApiService under /api/v4/, registers
 * and logs in players with JWTs (java-jwt), serves the quests of data/quests.json and their images
 * under /media/, records reports, answers and scores, and computes scores from what it recorded.
 * Purchases stay in force: it answers unpaid, so no quest is ever unlocked by it.
 */
package server;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.fileupload.MultipartStream;
import org.apache.commons.fileupload.ParameterParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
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

    private static final Pattern ANSWER_PATH = Pattern.compile("questpoint/(\\d+)/challenge/(\\d+)/(answer|file)");

    private final ObjectMapper mMapper = new ObjectMapper();
    private final QuestData mData;
    private final Algorithm mAlgorithm;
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
    private final List<JsonNode> mChallengeScores = new ArrayList<>();
    private final List<CodeAttempt> mCodeAttempts = new ArrayList<>();

    private QuestServer(int port, File dataDir) throws IOException {
        mData = new QuestData(dataDir, mMapper);
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        mAlgorithm = Algorithm.HMAC256(key);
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

    /**
     * The value for the app's api_url setting. It ends with a slash, as Retrofit requires.
     */
    public String getApiUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + BASE_PATH;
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
        return new ArrayList<>(mAccounts);
    }

    public synchronized List<Report> getReports() {
        return new ArrayList<>(mReports);
    }

    public synchronized List<Answer> getAnswers() {
        return new ArrayList<>(mAnswers);
    }

    public synchronized List<PointScore> getPointScores() {
        return new ArrayList<>(mPointScores);
    }

    /**
     * The bodies of the score/challenge requests, as sent.
     */
    public synchronized List<JsonNode> getChallengeScores() {
        return new ArrayList<>(mChallengeScores);
    }

    public synchronized List<CodeAttempt> getCodeAttempts() {
        return new ArrayList<>(mCodeAttempts);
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
            sendJson(exchange, e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, detail("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String route) throws IOException, ClientError {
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

        Matcher answer = ANSWER_PATH.matcher(route);
        boolean isAnswer = answer.matches();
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
                sendCode(exchange);
                break;
            case "report":
                report(exchange);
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
                if (!isAnswer) {
                    throw new ClientError(404, detail("Not found."));
                }
                answer(exchange, Long.parseLong(answer.group(2)), "file".equals(answer.group(3)));
        }
    }

    /**
     * Body {"email", "password"}. Right: {"user": {"id", "name", "email"}, "token"}. Wrong: 400.
     */
    private void logIn(HttpExchange exchange) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        Account account = findAccount(text(body, "email"));
        if (account == null || !account.password.equals(text(body, "password"))) {
            throw new ClientError(400, errors("non_field_errors", "Unable to log in with provided credentials."));
        }
        sendJson(exchange, 200, session(account));
    }

    /**
     * Body {"name", "email", "password"}. New email: 201 with {"user", "token"}. An email already
     * registered: 200 with {"user": null, "token": null}, as the app expects.
     */
    private void signUp(HttpExchange exchange) throws IOException {
        JsonNode body = readJson(exchange);
        String email = text(body, "email");
        Account account;
        synchronized (this) {
            if (findAccount(email) != null) {
                ObjectNode refusal = mMapper.createObjectNode();
                refusal.putNull("user");
                refusal.putNull("token");
                sendJson(exchange, 200, refusal);
                return;
            }
            account = new Account(mAccounts.size() + 1, text(body, "name"), email, text(body, "password"));
            mAccounts.add(account);
        }
        sendJson(exchange, 201, session(account));
    }

    /**
     * Body {"token"}: a token this server signed, expired or not. Answers {"token"} with a fresh
     * expiry.
     */
    private void refresh(HttpExchange exchange) throws IOException, ClientError {
        JsonNode body = readJson(exchange);
        Account account;
        try {
            DecodedJWT token = JWT.decode(text(body, "token"));
            mAlgorithm.verify(token);
            account = findAccount(token.getClaim("user_id").asInt());
        } catch (JWTVerificationException e) {
            throw new ClientError(400, errors("non_field_errors", "Error decoding signature."));
        }
        ObjectNode reply = mMapper.createObjectNode();
        reply.put("token", token(account));
        sendJson(exchange, 200, reply);
    }

    private Account authorize(HttpExchange exchange) throws ClientError {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = null;
        if (header != null && header.startsWith("JWT ")) {
            try {
                DecodedJWT token = JWT.require(mAlgorithm).build().verify(header.substring(4));
                account = findAccount(token.getClaim("user_id").asInt());
            } catch (JWTVerificationException e) {
                throw new ClientError(401, detail(e.getMessage()));
            }
        }
        if (account == null) {
            throw new ClientError(401, detail("Authentication credentials were not provided."));
        }
        return account;
    }

    /**
     * Body {"global_code", "team_code"}. Recorded, and refused: {"success": false}.
     */
    private void sendCode(HttpExchange exchange) throws IOException {
        JsonNode body = readJson(exchange);
        synchronized (this) {
            mCodeAttempts.add(new CodeAttempt(text(body, "global_code"), text(body, "team_code")));
        }
        ObjectNode reply = mMapper.createObjectNode();
        reply.put("success", false);
        sendJson(exchange, 200, reply);
    }

    /**
     * Body {"latitude", "longitude"}. Recorded; 201.
     */
    private void report(HttpExchange exchange) throws IOException {
        JsonNode body = readJson(exchange);
        synchronized (this) {
            mReports.add(new Report(body.path("latitude").asDouble(), body.path("longitude").asDouble()));
        }
        sendJson(exchange, 201, mMapper.createObjectNode());
    }

    /**
     * answer: JSON body {"mTextAnswer", "mLat", "mLon", "quest_point_id", "activity_type",
     * "is_valid", "datetime"}. file: multipart with the same keys as JSON in the part
     * "answer_data", and the photo in the part "image". Recorded; 201.
     */
    private void answer(HttpExchange exchange, long challengeId, boolean withImage) throws IOException {
        JsonNode body;
        String imageName = null;
        byte[] image = null;
        if (withImage) {
            String boundary = new ParameterParser().parse(exchange.getRequestHeaders().getFirst("Content-Type"), ';').get("boundary");
            MultipartStream parts = new MultipartStream(exchange.getRequestBody(), boundary.getBytes(StandardCharsets.ISO_8859_1), 4096, null);
            body = null;
            for (boolean more = parts.skipPreamble(); more; more = parts.readBoundary()) {
                // OkHttp writes Content-Disposition as the part's first header line.
                Map<String, String> headers = new ParameterParser().parse(parts.readHeaders().split("\r\n")[0], ';');
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                parts.readBodyData(data);
                if ("answer_data".equals(headers.get("name"))) {
                    body = mMapper.readTree(data.toByteArray());
                } else if ("image".equals(headers.get("name"))) {
                    imageName = headers.get("filename");
                    image = data.toByteArray();
                }
            }
        } else {
            body = readJson(exchange);
        }

        Answer recorded = new Answer(challengeId, text(body, "mTextAnswer"), body.path("activity_type").asInt(),
                imageName, image);
        synchronized (this) {
            mAnswers.add(recorded);
        }
        sendJson(exchange, 201, mMapper.createObjectNode());
    }

    /**
     * Body {"quest_id"}. Answers {"score"}: the player's score for that quest.
     */
    private void score(HttpExchange exchange, Account user) throws IOException {
        JsonNode body = readJson(exchange);
        sendJson(exchange, 200, scoreReply(questScore(user.id, body.path("quest_id").asLong())));
    }

    /**
     * Body {"quest_point", "latitude", "longitude", "datetime", "challenge_id", "is_valid"}: the
     * player reached the point and, when challenge_id is not 0, answered its challenge right or
     * wrong. Answers {"score"} for the point's quest.
     */
    private void scorePoint(HttpExchange exchange, Account user) throws IOException {
        JsonNode body = readJson(exchange);
        long pointId = body.path("quest_point").asLong();
        PointScore recorded = new PointScore(user.id, pointId, body.path("challenge_id").asLong(),
                body.path("is_valid").asBoolean());
        synchronized (this) {
            mPointScores.add(recorded);
        }
        sendJson(exchange, 200, scoreReply(questScore(user.id, mData.questPoint(pointId).path("package").asLong())));
    }

    /**
     * Body {"challenge_id", "latitude", "longitude", "dt", "points"}; the app sends it with every
     * field at its default. Recorded; it carries no right or wrong, so it does not count. Answers
     * {"score"} for the quest of the challenge, 0 when the challenge is not known.
     */
    private void scoreChallenge(HttpExchange exchange, Account user) throws IOException {
        JsonNode body = readJson(exchange);
        synchronized (this) {
            mChallengeScores.add(body);
        }
        int score = 0;
        JsonNode challenge = mData.challenge(body.path("challenge_id").asLong());
        if (challenge != null) {
            score = questScore(user.id, mData.questPoint(challenge.path("point").asLong()).path("package").asLong());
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
        if (!file.isFile()) {
            throw new ClientError(404, detail("Not found."));
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private ObjectNode session(Account account) {
        ObjectNode reply = mMapper.createObjectNode();
        ObjectNode user = reply.putObject("user");
        user.put("id", account.id);
        user.put("name", account.name);
        user.put("email", account.email);
        reply.put("token", token(account));
        return reply;
    }

    /**
     * Signed HS256, with the claims user_id and email, and an expiry mTokenTtlSeconds from now.
     */
    private String token(Account account) {
        return JWT.create()
                .withClaim("user_id", account.id)
                .withClaim("email", account.email)
                .withIssuedAt(new Date())
                .withExpiresAt(new Date(System.currentTimeMillis() + mTokenTtlSeconds * 1000))
                .sign(mAlgorithm);
    }

    private ObjectNode scoreReply(int score) {
        ObjectNode reply = mMapper.createObjectNode();
        reply.put("score", score);
        return reply;
    }

    private synchronized Account findAccount(String email) {
        for (Account account : mAccounts) {
            if (account.email.equalsIgnoreCase(email)) {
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

    private JsonNode readJson(HttpExchange exchange) throws IOException {
        return mMapper.readTree(exchange.getRequestBody());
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
     * A registered player.
     */
    public static final class Account {
        private final int id;
        private final String name;
        private final String email;
        private final String password;

        Account(int id, String name, String email, String password) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.password = password;
        }

        public int getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * A position sent to report.
     */
    public static final class Report {
        private final double latitude;
        private final double longitude;

        Report(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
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
        private final long challengeId;
        private final String textAnswer;
        private final int activityType;
        private final String imageName;
        private final byte[] image;

        Answer(long challengeId, String textAnswer, int activityType, String imageName, byte[] image) {
            this.challengeId = challengeId;
            this.textAnswer = textAnswer;
            this.activityType = activityType;
            this.imageName = imageName;
            this.image = image;
        }

        public long getChallengeId() {
            return challengeId;
        }

        public String getTextAnswer() {
            return textAnswer;
        }

        public int getActivityType() {
            return activityType;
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

        PointScore(int userId, long questPointId, long challengeId, boolean valid) {
            this.userId = userId;
            this.questPointId = questPointId;
            this.challengeId = challengeId;
            this.valid = valid;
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
    }

    /**
     * An unlock code sent to packages; each one is refused.
     */
    public static final class CodeAttempt {
        private final String globalCode;
        private final String teamCode;

        CodeAttempt(String globalCode, String teamCode) {
            this.globalCode = globalCode;
            this.teamCode = teamCode;
        }

        public String getGlobalCode() {
            return globalCode;
        }

        public String getTeamCode() {
            return teamCode;
        }
    }
}
