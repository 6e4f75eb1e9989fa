package unnamed;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.Displayes.Head_Screen;

/**
 * A bottom tab of Head_Screen: lists the styles of one string-array and opens the editor with the
 * tapped one. pos is the style type that Paregraph_Screen reads, alphabet the letters that a tiled
 * style replaces.
 */
public abstract class StyleListFragment extends ListFragment {

    private final int stylesArray;
    private final int pos;
    private final String alphabet;

    protected StyleListFragment(int stylesArray, int pos, String alphabet) {
        this.stylesArray = stylesArray;
        this.pos = pos;
        this.alphabet = alphabet;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(stylesArray)));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        String style = (String) list.getItemAtPosition(position);
        ((Head_Screen) getActivity()).changeActivity(style, style, "", alphabet, pos);
    }
}
