package unnamed;

import com.google.gson.JsonElement;

/**
 * The server's answer: its HTTP code and its JSON body.
 */
public class Response {

    private final retrofit2.Response<JsonElement> response;

    Response(retrofit2.Response<JsonElement> response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public JsonElement body() {
        return response.body();
    }
}
