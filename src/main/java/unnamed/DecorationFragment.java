package unnamed;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;

/**
 * Decorations wrapped around the typed text.
 */
public class DecorationFragment extends StyleListFragment {

    public DecorationFragment() {
        super(R.array.decoration_styles, 1, null);
    }
}
