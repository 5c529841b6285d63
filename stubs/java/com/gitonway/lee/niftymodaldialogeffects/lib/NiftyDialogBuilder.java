// Stand-in for the NiftyDialogEffects library (not served by any registry): a working dialog with
// a coloured panel, an icon, a title (R.id.alertTitle), a message (R.id.message), a custom view and
// two buttons that show once they have a text. Effects and durations are kept, not animated.
package com.gitonway.lee.niftymodaldialogeffects.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class NiftyDialogBuilder extends Dialog {

    private Effectstype effect = Effectstype.Slit;
    private int duration;

    public NiftyDialogBuilder(Context context) {
        super(context);
        setContentView(R.layout.nifty_dialog_layout);
    }

    public static NiftyDialogBuilder getInstance(Context context) {
        return new NiftyDialogBuilder(context);
    }

    public NiftyDialogBuilder withTitle(CharSequence title) {
        ((TextView) findViewById(R.id.alertTitle)).setText(title);
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence message) {
        ((TextView) findViewById(R.id.message)).setText(message);
        return this;
    }

    public NiftyDialogBuilder withIcon(int drawableResId) {
        ImageView icon = findViewById(R.id.icon);
        icon.setImageResource(drawableResId);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withDialogColor(String color) {
        findViewById(R.id.parentPanel).setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype effect) {
        this.effect = effect;
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        return withButtonText(R.id.button1, text);
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        return withButtonText(R.id.button2, text);
    }

    private NiftyDialogBuilder withButtonText(int id, CharSequence text) {
        Button button = findViewById(id);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        findViewById(R.id.button1).setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        findViewById(R.id.button2).setOnClickListener(click);
        return this;
    }

    /**
     * Inflates the layout into the dialog's custom panel, replacing what was there.
     */
    public NiftyDialogBuilder setCustomView(int resId, Context context) {
        ViewGroup panel = findViewById(R.id.customPanel);
        panel.removeAllViews();
        LayoutInflater.from(context).inflate(resId, panel, true);
        return this;
    }
}
