package com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.Displayes;

import android.os.Bundle;

/**
 * The bubble's screen: the editor set to bubble letters, the circled a..z then A..Z, tiled over the
 * typed text.
 */
public class Baloon_Screen extends Paregraph_Screen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("style_string", "ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ")
                .putExtra("normalStyle", "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
                .putExtra("content", "")
                .putExtra("type", 0);
        super.onCreate(savedInstanceState);
    }
}
