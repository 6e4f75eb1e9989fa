package unnamed;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;

/**
 * Fancy digits, tiled over the typed digits.
 */
public class NumberFragment extends StyleListFragment {

    public NumberFragment() {
        super(R.array.number_styles, 2, "0123456789");
    }
}
