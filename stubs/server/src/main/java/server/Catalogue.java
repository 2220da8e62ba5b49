package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The catalogue data the real server holds (the current app version, the advertisement, and what
 * later areas add: templates, packages, banks, places...), read once at start from
 * stubs/server/catalogue.json.
 */
final class Catalogue {

    private Catalogue() {
    }

    static JsonObject read(File file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** The catalogue's list under the name (empty when it has none). */
    static JsonArray list(JsonObject catalogue, String name) {
        JsonElement e = catalogue.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }
}
