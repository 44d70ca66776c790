/*
 * Stand-in for the game's server, which can't be had: part of the quest-server stand-in (see
 * QuestServer). Reads the quests it serves from data/quests.json.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * quests.json holds four lists, each served as it stands: "quests" (packages/general),
 * "questpoints" (packages/questpoints), "challenges" (packages/challenges) and
 * "challenges_options" (packages/challenges_options), with the keys the app's model classes read.
 * Images are paths from the host root, "/media/name.png", served from the media directory beside
 * the data file.
 */
class QuestData {

    final JsonNode quests;
    final JsonNode questPoints;
    final JsonNode challenges;
    final JsonNode options;
    final File mediaDir;

    QuestData(File dataDir, ObjectMapper mapper) throws IOException {
        JsonNode root = mapper.readTree(new File(dataDir, "quests.json"));
        quests = root.get("quests");
        questPoints = root.get("questpoints");
        challenges = root.get("challenges");
        options = root.get("challenges_options");
        mediaDir = new File(dataDir, "media");
    }

    JsonNode questPoint(long id) {
        return find(questPoints, id);
    }

    JsonNode challenge(long id) {
        return find(challenges, id);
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

    private static JsonNode find(JsonNode list, long id) {
        for (JsonNode item : list) {
            if (item.path("id").asLong() == id) {
                return item;
            }
        }
        return null;
    }
}
