/*
 * Hosts the main screen: a toolbar with a side drawer, a bottom bar that swaps five content
 * fragments into one container, and a floating bubble that leads to Baloon_Screen. setupViews runs
 * once from onCreate. It builds an interstitial only when the device is online, using the id
 * Hold_Screen saved under "FACE_ENTERSIAL". It then wires the drawer, bubble and bottom bar and
 * shows the text-styles fragment first. Fragments are created the first time they are selected and
 * kept in fields for reuse, while changeActivity hands a chosen style to Paregraph_Screen through
 * intent extras.
 */
package com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.Displayes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import softpro.naseemali.ShapedNavigationView;

import unnamed.AdHelper;
import unnamed.ArtPicsFragment;
import unnamed.EmojiFragment;
import unnamed.DecorationFragment;
import unnamed.TextStylesFragment;
import unnamed.NumberFragment;
import unnamed.PrefsHelper;

public class Head_Screen extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ShapedNavigationView sideNavigation;
    private ArtPicsFragment artPicsFragment;
    private BottomNavigationView bottomNavigation;
    private DecorationFragment decorationFragment;
    private NumberFragment numberFragment;
    private TextStylesFragment textStylesFragment;
    private EmojiFragment emojiFragment;
    private ImageView bubble;
    /**
     * Stays null when the device was offline during setupViews, which is why the bubble click and
     * onDestroy check it first.
     */
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.head_screen);
        setupViews();
    }

    /**
     * The extra keys here are the ones Paregraph_Screen reads in onCreate, so a rename must happen
     * on both sides. pos becomes its "type", which picks the preview mode: 0 or 2 restyle per
     * character, 1 wraps the text, and 3 shows the passed style text unchanged.
     */
    public void changeActivity(String content, String string, String text_in, String myString, int pos) {
        Intent intent = new Intent(this, Paregraph_Screen.class);
        intent.putExtra("style_content", content);
        intent.putExtra("style_string", string);
        intent.putExtra("content", text_in);
        intent.putExtra("type", pos);
        intent.putExtra("normalStyle", myString);
        this.startActivity(intent);
    }

    private void setupViews() {

        if (AdHelper.isInternetOn(Head_Screen.this)) {

            // Falls back to an empty id when Hold_Screen has stored none under this key.
            String appIdString = PrefsHelper.getString(getApplicationContext(), "FACE_ENTERSIAL", "");


            interstitialAd = new InterstitialAd(this, appIdString);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Dismissal is the onward route after the bubble shows an ad: Baloon_Screen
                    // opens, and a new load begins so a later tap can show an ad again.
                    startActivity(new Intent(Head_Screen.this, Baloon_Screen.class));
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Loading is asynchronous; until it completes isAdLoaded is false and the bubble opens
            // Baloon_Screen directly.
            interstitialAd.loadAd();

        }


        Toolbar toolbar = findViewById(R.id.instbr);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.dour_loutes);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        // Matches the toolbar's drawer icon to whether the drawer is currently open or closed.
        toggle.syncState();

        sideNavigation = findViewById(R.id.side_wies);
        sideNavigation.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colours instead of one shared tint.
        sideNavigation.setItemIconTintList(null);
        bubble = findViewById(R.id.img_bubble);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches end at Baloon_Screen: when the ad is shown, starting it is
                // deferred to onInterstitialDismissed.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    {
                        interstitialAd.show();
                    }
                } else {
                    startActivity(new Intent(Head_Screen.this, Baloon_Screen.class));

                }


            }
        });

        // Below Lollipop the bubble is hidden, and because it is INVISIBLE rather than GONE it
        // still takes its layout space.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bubble.setVisibility(View.INVISIBLE);
        }


        NavigationView navigationView = findViewById(R.id.side_wies);
        navigationView.setNavigationItemSelectedListener(this);


        bottomNavigation = findViewById(R.id.scroll_down);
        bottomNavigation.setOnNavigationItemSelectedListener(bottomNavListener);
        // As with the side menu, a null tint list leaves the bottom icons in their own colours.
        bottomNavigation.setItemIconTintList(null);


        // Created here so the first screen shows text styles; the listener's null check for this
        // tab then finds it already set.
        textStylesFragment = new TextStylesFragment();
        showFragment(textStylesFragment);

    }

    /**
     * Each case creates its fragment on first use and caches it in a field, so returning to a tab
     * reuses that instance. Returning true marks the item selected; an unknown id returns false
     * and leaves the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener =

            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.bottom_textstyles:
                            if (textStylesFragment == null) {
                                textStylesFragment = new TextStylesFragment();
                            }
                            showFragment(textStylesFragment);
                            return true;

                        case R.id.bottom_number:
                            if (numberFragment == null) {
                                numberFragment = new NumberFragment();
                            }
                            showFragment(numberFragment);

                            return true;

                        case R.id.bottom_decoration:
                            if (decorationFragment == null) {
                                decorationFragment = new DecorationFragment();
                            }
                            showFragment(decorationFragment);
                            return true;

                        case R.id.bottom_artpics:
                            if (artPicsFragment == null) {
                                artPicsFragment = new ArtPicsFragment();
                            }
                            showFragment(artPicsFragment);
                            return true;

                        case R.id.bottom_emoji:
                            if (emojiFragment == null) {
                                emojiFragment = new EmojiFragment();
                            }
                            showFragment(emojiFragment);
                            return true;
                    }
                    return false;
                }
            };

    /**
     * replace removes whatever fragment is in the container before adding this one. The
     * transaction is not added to the back stack, so back leaves the screen instead of stepping
     * through tabs.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fm_folders, fragment);
        ft.commit();
    }


    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so back only leaves the screen once the drawer is shut.
        DrawerLayout drawer = findViewById(R.id.dour_loutes);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item selection sets the side navigation's shape type before the default
        // handling runs.
        sideNavigation.getSettings().setShapeType(6);
        return super.onOptionsItemSelected(item);
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        String packageName = getPackageName();
        int id = item.getItemId();
        // nav_home does nothing of its own and falls through to closing the drawer.
        if (id == R.id.nav_home) {
        } else if (id == R.id.nav_rate) {
            try {
                // Tries the store app's market URI first; if no app handles it,
                // ActivityNotFoundException sends the same details page to a browser through the
                // web URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }

        } else if (id == R.id.nav_moreapp) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")));
            }

        } else if (id == R.id.nav_bubble) {
            // Online, the activity start is passed to AdHelper as a callback; offline,
            // Baloon_Screen opens at once.
            if (AdHelper.getInstance().isInternetOn(Head_Screen.this)) {

                AdHelper.getInstance().displayInterstitial(Head_Screen.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(Head_Screen.this, Baloon_Screen.class));
                    }
                });


            } else {

                startActivity(new Intent(Head_Screen.this, Baloon_Screen.class));
            }
        } else if (id == R.id.nav_share) {
            // Shares this app's store page link as plain text through the system chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
            startActivity(Intent.createChooser(sendIntent, "Share URL"));

        } else if (id == R.id.nav_send) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/exampleapps/home")));

        }
        // Every item, handled or not, closes the drawer and returns true, so the tapped item shows
        // as selected.
        DrawerLayout drawer = findViewById(R.id.dour_loutes);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    protected void onDestroy() {
        // interstitialAd exists only if the device was online in setupViews, hence the null check;
        // destroy releases it before the activity goes.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
