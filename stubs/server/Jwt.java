/*
 * Stand-in for the game's server, which can't be had: part of the quest-server stand-in (see
 * QuestServer). Issues and checks its JSON Web Tokens, signed HS256 with a key made at start.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Tokens are header.payload.signature, each part base64url without padding. The payload holds
 * user_id, email, iat, exp (seconds since the epoch) and orig_iat, the time of the login the token
 * descends from, which bounds how long refreshing may go on.
 */
class Jwt {

    static class InvalidTokenException extends Exception {
        InvalidTokenException(String message) {
            super(message);
        }
    }

    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    private final ObjectMapper mMapper;
    private final byte[] mKey = new byte[32];

    Jwt(ObjectMapper mapper) {
        mMapper = mapper;
        new SecureRandom().nextBytes(mKey);
    }

    String issue(int userId, String email, long origIat, long ttlSeconds) {
        long now = System.currentTimeMillis() / 1000;
        ObjectNode payload = mMapper.createObjectNode();
        payload.put("user_id", userId);
        payload.put("email", email);
        payload.put("iat", now);
        payload.put("exp", now + ttlSeconds);
        payload.put("orig_iat", origIat);
        try {
            String signingInput = encode(HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                    + encode(mMapper.writeValueAsBytes(payload));
            return signingInput + "." + encode(sign(signingInput));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks the form, the algorithm and the signature, not the expiry: the caller decides whether
     * an expired token is still good for what it asks (a refresh takes one).
     */
    JsonNode verify(String token) throws InvalidTokenException {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            throw new InvalidTokenException("Error decoding signature.");
        }
        try {
            JsonNode header = mMapper.readTree(decode(parts[0]));
            if (!"HS256".equals(header.path("alg").asText())) {
                throw new InvalidTokenException("Error decoding signature.");
            }
            byte[] expected = sign(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, decode(parts[2]))) {
                throw new InvalidTokenException("Error decoding signature.");
            }
            JsonNode payload = mMapper.readTree(decode(parts[1]));
            if (payload == null || !payload.path("user_id").isIntegralNumber()
                    || !payload.path("exp").isIntegralNumber()) {
                throw new InvalidTokenException("Error decoding signature.");
            }
            return payload;
        } catch (IOException | IllegalArgumentException e) {
            throw new InvalidTokenException("Error decoding signature.");
        }
    }

    static boolean isExpired(JsonNode payload) {
        return payload.path("exp").asLong() <= System.currentTimeMillis() / 1000;
    }

    private byte[] sign(String signingInput) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mKey, "HmacSHA256"));
            return mac.doFinal(signingInput.getBytes(StandardCharsets.US_ASCII));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] decode(String part) {
        return Base64.getUrlDecoder().decode(part);
    }
}
