package unnamed;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;

/**
 * Pieces of text art, shown as they are.
 */
public class ArtPicsFragment extends StyleListFragment {

    public ArtPicsFragment() {
        super(R.array.art_pics, 3, null);
    }
}
