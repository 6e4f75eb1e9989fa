/*
 * Drives Paregraph_Screen under Robolectric for each style type. open builds the screen from
 * intent extras, and the tests type into edt_text and read the styled result from font_kont. They
 * then press its buttons and check the clipboard, the started intents, the toasts and the
 * native-ad strip.
 */
package com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.Displayes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;
import com.facebook.ads.NativeAdScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * The same 52 letters upper-cased, so tiling maps each letter to its capital. In "ab C!", a
     * becomes A and C stays C, while the space and "!" pass through because LETTERS lacks them.
     */
    private static final String UPPER_ALPHABET = LETTERS.toUpperCase();

    private Paregraph_Screen editor;

    /** Opens the editor with the extras that Head_Screen.changeActivity puts. */
    private void open(int type, String style, String alphabet) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Paregraph_Screen.class)
                .putExtra("style_content", style).putExtra("style_string", style).putExtra("content", "")
                .putExtra("type", type).putExtra("normalStyle", alphabet);
        // setup() takes the activity through create, start and resume, so its views are ready for
        // input.
        editor = Robolectric.buildActivity(Paregraph_Screen.class, intent).setup().get();
    }

    private EditText input() {
        return editor.findViewById(R.id.edt_text);
    }

    private String output() {
        return ((TextView) editor.findViewById(R.id.font_kont)).getText().toString();
    }

    @Test
    public void typedTextIsTiledOrWrappedAndClearShowsThePlaceholder() {
        open(0, UPPER_ALPHABET, LETTERS);
        input().setText("ab C!");
        assertEquals("AB C!", output());
        editor.findViewById(R.id.closes).performClick();
        assertEquals("", input().getText().toString());
        // Clearing the input falls back to the placeholder, which is tiled like typed text.
        assertEquals("PREVIEW TEXT", output());

        open(1, "★彡", null);
        // Type 1 wraps the text in the style and in the style reversed, shown here around the
        // placeholder before anything is typed.
        assertEquals("★彡Preview Text彡★", output());
        input().setText("hi");
        assertEquals("★彡hi彡★", output());
    }

    @Test
    public void numbersTakeDigitsAndArtKeepsItsContent() {
        open(2, "⓪①②③④⑤⑥⑦⑧⑨", "0123456789");
        assertEquals(InputType.TYPE_CLASS_NUMBER, input().getInputType());
        // With empty input the digit style is shown whole. Typing "42" then picks the characters
        // at index 4 and index 2.
        assertEquals("⓪①②③④⑤⑥⑦⑧⑨", output());
        input().setText("42");
        assertEquals("④②", output());

        open(3, "ʕ•ᴥ•ʔ", null);
        // Type 3 hides the input box and shows the style as it is.
        assertEquals(View.GONE, editor.findViewById(R.id.enput_box).getVisibility());
        assertEquals("ʕ•ᴥ•ʔ", output());
    }

    @Test
    public void copyAndShareSendTheStyledText() {
        open(0, UPPER_ALPHABET, LETTERS);
        input().setText("hey");
        editor.findViewById(R.id.press_kop).performClick();
        ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HEY", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        editor.findViewById(R.id.next_share).performClick();
        // next_share starts the plain ACTION_SEND directly, not wrapped in a chooser.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("HEY", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppNeedsItsPackage() {
        open(0, UPPER_ALPHABET, LETTERS);
        input().setText("yo");
        editor.findViewById(R.id.chates).performClick();
        // With no com.whatsapp package the editor only shows a toast. Once that package is
        // installed, it starts a chooser around a send aimed at that package.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(editor.getPackageManager()).installPackage(whatsApp);
        editor.findViewById(R.id.chates).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("YO", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theNativeAdStripUsesTheStoredPlacement() {
        open(0, UPPER_ALPHABET, LETTERS);
        // Running the main looper lets posted ad work finish before the strip's children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout strip = editor.findViewById(R.id.rote);
        int views = strip.getChildCount();

        PrefsHelper.setString(editor, "FACE_UNIQUES", "placement");
        open(0, UPPER_ALPHABET, LETTERS);
        shadowOf(Looper.getMainLooper()).idle();
        strip = editor.findViewById(R.id.rote);
        // Storing a native placement adds exactly one view, a NativeAdScrollView, at the end of
        // the strip.
        assertEquals(views + 1, strip.getChildCount());
        assertTrue(strip.getChildAt(views) instanceof NativeAdScrollView);
    }
}
