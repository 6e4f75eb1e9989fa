/*
 * Drives Head_Screen under Robolectric. The tests cover its bottom tabs, each of which opens
 * Paregraph_Screen with the tapped style, the drawer's menu items and the intents they start, back
 * handling, and the bubble button, which goes through AdHelper's interstitial. A fresh home is
 * built before each test, and idle() must follow any step that moves the drawer or posts work.
 */
package com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.Displayes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.AdHelper;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private Head_Screen home;
    private DrawerLayout drawer;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(Head_Screen.class).setup().get();
        drawer = home.findViewById(R.id.dour_loutes);
    }

    /** Lets a second pass. Robolectric draws no frames, so the drawer's slide is finished by hand. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        // Runs anything that finishing the slide posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openDrawer() {
        drawer.openDrawer(Gravity.START);
        idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    /** Taps the first style of the tab that is shown and returns the editor intent it starts. */
    private Intent tapFirstStyle(Class<?> tab, int type, String alphabet) {
        // fm_folders holds the tab being shown, so the class check proves the tab switch took
        // effect.
        ListFragment fragment = (ListFragment) home.getSupportFragmentManager().findFragmentById(R.id.fm_folders);
        assertEquals(tab, fragment.getClass());
        ListView list = fragment.getListView();
        assertTrue(list.getCount() > 1);
        String style = (String) list.getItemAtPosition(0);
        // Clicking the row runs StyleListFragment.onListItemClick, which starts the editor through
        // changeActivity.
        shadowOf(list).performItemClick(0);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Paregraph_Screen.class.getName(), editor.getComponent().getClassName());
        assertEquals(type, editor.getIntExtra("type", -1));
        assertEquals(style, editor.getStringExtra("style_string"));
        assertEquals(style, editor.getStringExtra("style_content"));
        assertEquals(alphabet, editor.getStringExtra("normalStyle"));
        assertEquals("", editor.getStringExtra("content"));
        if (alphabet != null) {
            // A tiled style's length must be a multiple of the alphabet's. For example, a style
            // whose 52 letters are surrogate pairs is 104 chars long, and 104 % 52 is 0.
            for (int i = 0; i < list.getCount(); i++) {
                assertEquals(0, ((String) list.getItemAtPosition(i)).length() % alphabet.length());
            }
        }
        return editor;
    }

    @Test
    public void eachTabListsItsStylesAndATapOpensTheEditorInThatStyle() {
        Intent editor = tapFirstStyle(unnamed.TextStylesFragment.class, 0, LETTERS);
        Paregraph_Screen screen = Robolectric.buildActivity(Paregraph_Screen.class, editor).setup().get();
        ((EditText) screen.findViewById(R.id.edt_text)).setText("Hi!");
        // The first text style maps letters to surrogate pairs, so "H" and "i" become two chars
        // each, while "!" lies outside the alphabet and is kept.
        assertEquals("\uD835\uDC07\uD835\uDC22!", ((TextView) screen.findViewById(R.id.font_kont)).getText().toString());

        BottomNavigationView tabs = home.findViewById(R.id.scroll_down);
        // Each row holds a menu item id, the tab's fragment class, the style type the editor gets,
        // and the alphabet, or null for untiled tabs.
        Object[][] others = {{R.id.bottom_number, unnamed.NumberFragment.class, 2, "0123456789"},
                {R.id.bottom_decoration, unnamed.DecorationFragment.class, 1, null},
                {R.id.bottom_artpics, unnamed.ArtPicsFragment.class, 3, null},
                {R.id.bottom_emoji, unnamed.EmojiFragment.class, 3, null}};
        for (Object[] tab : others) {
            tabs.setSelectedItemId((Integer) tab[0]);
            idle();
            tapFirstStyle((Class<?>) tab[1], (Integer) tab[2], (String) tab[3]);
        }
    }

    /** Picks a drawer item with the drawer open, checks that it closed, returns what was started. */
    private Intent pick(int item) {
        openDrawer();
        ((NavigationView) home.findViewById(R.id.side_wies)).getMenu().performIdentifierAction(item, 0);
        idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerItemsStartTheirIntentsAndCloseTheDrawer() {
        String market = "market://details?id=" + home.getPackageName();
        String web = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        // Home starts nothing, so no intent is recorded.
        assertNull(pick(R.id.nav_home));
        assertEquals(market, pick(R.id.nav_rate).getDataString());

        // With activity checks on, starting an intent that nothing resolves throws, so the market
        // link fails. Only the web link has a registered browser, and the expected web result
        // shows that the screen falls back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(view, browser);
        assertEquals(web, pick(R.id.nav_rate).getDataString());
        // Turned off again so the remaining picks need no resolvers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        assertEquals("https://play.google.com/store/apps/developer?id=Example+Apps", pick(R.id.nav_moreapp).getDataString());
        // Share starts a chooser whose wrapped send carries the web link.
        Intent share = pick(R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(web, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://sites.google.com/view/exampleapps/home", pick(R.id.nav_send).getDataString());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        openDrawer();
        // With the drawer open, back only closes it and the activity stays.
        home.onBackPressed();
        idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
    }

    @Test
    public void theBubbleOpensBubbleLettersWithOrWithoutALoadedInterstitial() {
        home.findViewById(R.id.img_bubble).performClick();
        Intent bubble = shadowOf(home).getNextStartedActivity();
        assertEquals(Baloon_Screen.class.getName(), bubble.getComponent().getClassName());
        Baloon_Screen letters = Robolectric.buildActivity(Baloon_Screen.class, bubble).setup().get();
        ((EditText) letters.findViewById(R.id.edt_text)).setText("Hi 5");
        // 'H' is at index 33 of the normal alphabet, so it takes style char 33. '5' is not in the
        // alphabet and is kept.
        assertEquals("Ⓗⓘ 5", ((TextView) letters.findViewById(R.id.font_kont)).getText().toString());

        // No placement was stored before this point, so the first click found no loaded ad and
        // started the screen at once. Now a placement is stored and home is rebuilt.
        PrefsHelper.setString(home, "FACE_ENTERSIAL", "placement");
        home = Robolectric.buildActivity(Head_Screen.class).setup().get();
        AdHelper.getInstance().loadintertialads(home);
        // The load result is posted to the main looper, so idling lets the ad become loaded before
        // the click.
        idle();
        home.findViewById(R.id.img_bubble).performClick();
        // show() reports displayed and dismissed straight away, so the parked callback still
        // starts the bubble screen.
        assertEquals(Baloon_Screen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // home was rebuilt, so pick needs the new home's drawer.
        drawer = home.findViewById(R.id.dour_loutes);
        // That show cleared the ad's loaded flag, so the drawer's bubble item takes the no-ad
        // path.
        assertEquals(Baloon_Screen.class.getName(), pick(R.id.nav_bubble).getComponent().getClassName());
    }
}
