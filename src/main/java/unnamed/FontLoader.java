/*
 * Caches asset typefaces by name for the life of the process, so each font file is read from the
 * assets once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a font from the assets once and keeps it.
 */
public class FontLoader {

    private static final Map<String, Typeface> fonts = new HashMap<>();

    /**
     * Synchronized because the shared map is a plain HashMap.
     */
    public static synchronized Typeface get(Context context, String assetName) {
        Typeface font = fonts.get(assetName);
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), assetName);
            fonts.put(assetName, font);
        }
        return font;
    }
}
