package unnamed;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;

/**
 * Emoji lines, shown as they are.
 */
public class EmojiFragment extends StyleListFragment {

    public EmojiFragment() {
        super(R.array.emoji_styles, 3, null);
    }
}
