/*
 * Gathers helpers for its subclasses, most of them one-line pass-throughs: effect types from
 * About, network state from Utils and repeated toasts from UserRegister. Its own code copies text
 * to the clipboard and animates a background colour. It has no fields, so the helpers carry no
 * shared state and can be called in any order.
 */
package com.valbevia.spgtechnologies.hndmexico.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.valbevia.spgtechnologies.hndmexico.UserRegister;
import com.valbevia.spgtechnologies.hndmexico.extras.About;
import com.valbevia.spgtechnologies.hndmexico.utils.Utils;

/**
 * Base of the map screens: dialog effects, clipboard, connection check and toasts.
 */
public class UniversalFragment extends Fragment {

    public Effectstype getEffectstype(boolean random) {
        return About.getEffectstype(random);
    }

    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // newPlainText takes the label first; here the same text serves as both label and content,
        // and the new clip replaces whatever was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /**
     * Flashes the view's background from one colour to the other, to show that it was copied.
     */
    public void transitionColor(final TextView textView, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        // The blend runs for 700 ms and the background stays on the "to" colour once the animation
        // ends.
        animator.setDuration(700);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setBackgroundColor((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public boolean itHasConnection(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    public void showToast(Context context, String toast, int times, int duration) {
        UserRegister.showToast(context, toast, times, duration);
    }
}
