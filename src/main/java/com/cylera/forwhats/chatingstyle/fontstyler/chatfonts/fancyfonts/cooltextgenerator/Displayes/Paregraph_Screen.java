/*
 * Shows one text style applied to the user's text and lets the result be copied or shared. When
 * online, onCreate requests five native ads into a scroll view, then wires the buttons, reads the
 * style extras sent by Head_Screen.changeActivity and calls updatePreview. updatePreview restyles
 * inputText according to styleType and writes the result to outputView. The copy, share and chat
 * buttons all act on styledText, so they send whatever was last previewed, and the text watcher
 * feeds each edit back through updatePreview once textReady is set.
 */
package com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.Displayes;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

import unnamed.AdHelper;
import unnamed.PrefsHelper;

public class Paregraph_Screen extends AppCompatActivity {

    TextView outputView;
    int styleType;
    RelativeLayout inputBox;
    EditText editText;
    String inputText;
    String styledText, styleString;
    /**
     * Letters a to z then A to Z; a character's position here picks its slice of the style string.
     * onCreate replaces it with the "normalStyle" extra.
     */
    private String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    ImageView backArrow, clearButton;
    ProgressBar progressBar;
    ImageButton shareButton, whatsappButton, copyButton;
    boolean isPush = false;
    private NativeAdScrollView adScrollView;
    private NativeAdsManager nativeAdsManager;
    /**
     * Stays false until the first updatePreview, so the watcher ignores the initial setText in
     * onCreate and the preview is built once, by the call at the end of onCreate.
     */
    boolean textReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.font_controller);



        if (AdHelper.isInternetOn(Paregraph_Screen.this)) {
            String app_id = PrefsHelper.getString(Paregraph_Screen.this,"FACE_UNIQUES","");
            // Uses the native ad id Hold_Screen saved under "FACE_UNIQUES"; the 5 is the number of
            // ads requested.
            nativeAdsManager = new NativeAdsManager(Paregraph_Screen.this, app_id, 5);

            nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {

                    // The scroll view is added only once ads arrive; on an error nothing is added
                    // and the layout stays without ads.
                    adScrollView = new NativeAdScrollView(Paregraph_Screen.this, nativeAdsManager, NativeAdView.Type.HEIGHT_300);

                    ((LinearLayout) findViewById(R.id.rote)).addView(adScrollView);



                }

                @Override
                public void onAdError(AdError adError) {

                }
            });

            nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);


        }


        outputView = findViewById(R.id.font_kont);
        shareButton = findViewById(R.id.next_share);
        copyButton = findViewById(R.id.press_kop);
        whatsappButton = findViewById(R.id.chates);
        backArrow = findViewById(R.id.ricv_arro);
        progressBar = findViewById(R.id.rot);


        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inputBox = findViewById(R.id.enput_box);
        editText = findViewById(R.id.edt_text);
        clearButton = findViewById(R.id.closes);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With inputText empty, updatePreview substitutes its placeholder rather than
                // showing an empty preview.
                inputText = "";
                editText.setText("");
                updatePreview();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("a", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("a", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("a", "afterTextChanged");
                if (textReady) {

                    // Reads the whole field each time, so the preview follows the current text
                    // rather than the single edit.
                    inputText = editText.getText().toString();
                    updatePreview();
                }
            }
        });


        Intent intent = getIntent();
        if (intent != null) {
            styledText = intent.getStringExtra("style_content");
            styleString = intent.getStringExtra("style_string");
            inputText = intent.getStringExtra("content");
            alphabet = intent.getStringExtra("normalStyle");
            styleType = intent.getIntExtra("type", 0);
            // Shows the passed style text at once; for type 3 this stays the output, since
            // updatePreview only restyles types 0, 1 and 2.
            outputView.setText(styledText);
            isPush = intent.getBooleanExtra("isPush", false);
            Log.e("content", inputText);
        }

        // Type 2 styles digits, so the keyboard is limited to numbers.
        if (styleType == 2) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        }

        // Type 3 takes no input: its box is hidden and inputText isn't copied into the field.
        if (styleType == 3) {
            inputBox.setVisibility(View.GONE);
        } else {
            editText.setText(inputText);
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareText(styledText);
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(styledText);
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWhatsApp(styledText);
            }
        });
        updatePreview();
    }

    private void updatePreview() {
        textReady = true;
        // Empty input gets placeholder text, which is also kept in inputText; type 2 uses the ten
        // digits instead, matching its numeric keyboard.
        if (inputText == null || inputText.length() == 0) {
            inputText = "Preview Text";
            if (styleType == 2) {
                Log.e("text", "etf");
                inputText = "0123456789";
            }
        }

        if (styleType == 0 || styleType == 2) {
            // Types 0 and 2 share the per-character slice lookup, while type 1 wraps the whole
            // text.
            styledText = tileStyle(inputText, styleString);
        }

        if (styleType == 1) {
            styledText = wrapStyle(inputText, styleString);
        }

        outputView.setText(styledText);
    }

    private String wrapStyle(String s, String style) {
        // The style goes before the text and mirrored after it; with style "*~" and text "hi", the
        // result is "*~hi~*".
        String reversedStyle = new StringBuffer(style).reverse().toString();
        return style + s + reversedStyle;
    }

    // Each character found in the alphabet is replaced by its equal-length slice of the style string
    private String tileStyle(String s, String style) {
        String result = "";
        Log.e("abc", s + " " + style);
        for (int i = 0; i < s.length(); i++) {
            int aIndex = alphabetIndex(s.charAt(i));
            if (aIndex >= 0) {
                // Slice length is the integer quotient of style length by alphabet length. For
                // example, a 104-char style over the 52-letter alphabet gives 2, so 'c' at index 2
                // maps to style characters 4 up to 6, end exclusive.
                int unitStyleLength = style.length() / alphabet.length();
                Log.e("tile", style + " " + unitStyleLength + " " + style.length() + " " + aIndex + " " + unitStyleLength);
                result += style.substring(aIndex * unitStyleLength, aIndex * unitStyleLength + unitStyleLength);
            } else {
                // Characters outside the alphabet, such as spaces or digits when the alphabet
                // holds only letters, pass through unchanged.
                result += s.charAt(i);
            }
        }

        return result;
    }


    /**
     * Linear search that returns the first matching position, or -1 when the character is absent;
     * with duplicates, the earliest position wins.
     */
    private int alphabetIndex(Character s) {
        int result = -1;
        for (int i = 0; i < alphabet.length(); i++) {
            char c = alphabet.charAt(i);
            if (s == c) {
                result = i;
                break;
            }
        }
        return result;
    }

    private void shareWhatsApp(String text) {
        if (text == null) {
            return;
        }
        Log.e("a", text);
        PackageManager pm = this.getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            // getPackageInfo throws NameNotFoundException when that package isn't installed, which
            // jumps to the toast before any intent is started.
            pm.getPackageInfo("com.whatsapp", 0);
            // setPackage limits the send to that one app, even though it is still wrapped in a
            // chooser.
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(waIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_LONG).show();
        }
    }

    private void shareText(String text) {
        if (text == null) {
            return;
        }
        Log.e("a", text);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        // Sent without a chooser, so the system picks the handler or asks the user itself.
        startActivity(sendIntent);

    }

    private void copyToClipboard(String text) {
        if (text == null) {
            return;
        }
        Log.e("a", text);
        // Below Honeycomb only the older android.text ClipboardManager is used, and it takes plain
        // text; newer versions store a ClipData clip instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied text", text);
            clipboard.setPrimaryClip(clip);
        }

        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {

        // When opened with "isPush" true, back goes to Head_Screen instead of the previous
        // screen. changeActivity never sets it, so it defaults to false.
        if (isPush) {
            startActivity(new Intent(Paregraph_Screen.this, Head_Screen.class));
            finish();
        } else {
            super.onBackPressed();
        }

    }
}
