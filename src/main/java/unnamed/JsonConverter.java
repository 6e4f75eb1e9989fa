package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Gives a response body back as JSON text.
 */
public class JsonConverter {

    public String convert(JsonElement body) {
        return new Gson().toJson(body);
    }
}
