/*
 * Stand-in for the game's server, which can't be had: part of the quest-server stand-in (see
 * QuestServer). Reads the quests it serves from data/quests.json and checks that they hang
 * together.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * quests.json holds four lists, each served as it stands: "quests" (packages/general),
 * "questpoints" (packages/questpoints), "challenges" (packages/challenges) and
 * "challenges_options" (packages/challenges_options), with the keys the app's model classes read.
 * Images are paths from the host root, "/media/name.png", served from the media directory beside
 * the data file.
 */
class QuestData {

    final ArrayNode quests;
    final ArrayNode questPoints;
    final ArrayNode challenges;
    final ArrayNode options;
    final File mediaDir;

    private final Map<Long, JsonNode> mQuests = new HashMap<>();
    private final Map<Long, JsonNode> mQuestPoints = new HashMap<>();
    private final Map<Long, JsonNode> mChallenges = new HashMap<>();

    QuestData(File dataDir, ObjectMapper mapper) throws IOException {
        File file = new File(dataDir, "quests.json");
        JsonNode root = mapper.readTree(file);
        quests = list(root, "quests", file);
        questPoints = list(root, "questpoints", file);
        challenges = list(root, "challenges", file);
        options = list(root, "challenges_options", file);
        mediaDir = new File(dataDir, "media");

        index(quests, mQuests, "quest");
        index(questPoints, mQuestPoints, "quest point");
        index(challenges, mChallenges, "challenge");
        for (JsonNode quest : quests) {
            checkImage(quest, "image");
            checkImage(quest, "imageMap");
        }
        for (JsonNode point : questPoints) {
            refers(point, "package", mQuests);
            checkImage(point, "image");
        }
        for (JsonNode challenge : challenges) {
            refers(challenge, "point", mQuestPoints);
            checkImage(challenge, "image");
        }
        for (JsonNode option : options) {
            refers(option, "challenge", mChallenges);
        }
    }

    JsonNode quest(long id) {
        return mQuests.get(id);
    }

    JsonNode questPoint(long id) {
        return mQuestPoints.get(id);
    }

    JsonNode challenge(long id) {
        return mChallenges.get(id);
    }

    List<JsonNode> pointsOf(long questId) {
        List<JsonNode> points = new ArrayList<>();
        for (JsonNode point : questPoints) {
            if (point.path("package").asLong() == questId) {
                points.add(point);
            }
        }
        return points;
    }

    private static ArrayNode list(JsonNode root, String name, File file) throws IOException {
        JsonNode list = root.get(name);
        if (list == null || !list.isArray()) {
            throw new IOException(file + ": no list \"" + name + "\"");
        }
        return (ArrayNode) list;
    }

    private static void index(ArrayNode list, Map<Long, JsonNode> byId, String what) throws IOException {
        for (JsonNode item : list) {
            if (!item.path("id").isIntegralNumber()) {
                throw new IOException("a " + what + " without a numeric id: " + item);
            }
            if (byId.put(item.get("id").asLong(), item) != null) {
                throw new IOException("two of " + what + " id " + item.get("id"));
            }
        }
    }

    private static void refers(JsonNode item, String key, Map<Long, JsonNode> targets) throws IOException {
        if (!targets.containsKey(item.path(key).asLong())) {
            throw new IOException("\"" + key + "\" of " + item + " names nothing in the data");
        }
    }

    private void checkImage(JsonNode item, String key) throws IOException {
        JsonNode image = item.get(key);
        if (image == null || image.isNull()) {
            return;
        }
        String path = image.asText();
        if (!path.startsWith(QuestServer.MEDIA_PATH)
                || !new File(mediaDir, path.substring(QuestServer.MEDIA_PATH.length())).isFile()) {
            throw new IOException("\"" + key + "\" of " + item.path("id") + ": no image " + path + " in " + mediaDir);
        }
    }
}
