// Stand-in for the Titanic library's Titanic (not served): start() sets a repeating wave going on the
// text, here a rise and fall of its opacity.
package com.romainpiel.titanic.library;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class Titanic {

    public void start(TitanicTextView textView) {
        ObjectAnimator wave = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0.3f);
        wave.setDuration(1000);
        wave.setRepeatCount(ValueAnimator.INFINITE);
        wave.setRepeatMode(ValueAnimator.REVERSE);
        wave.start();
    }
}
