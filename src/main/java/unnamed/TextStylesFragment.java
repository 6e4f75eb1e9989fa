package unnamed;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;

/**
 * Fancy alphabets, each tiled over the typed letters.
 */
public class TextStylesFragment extends StyleListFragment {

    public TextStylesFragment() {
        super(R.array.text_styles, 0, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }
}
