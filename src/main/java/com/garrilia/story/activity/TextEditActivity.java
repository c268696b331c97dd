/*
 * Edits the string passed in the "data" extra in a text field that gets focus and the soft
 * keyboard as soon as it opens. updateTypeface picks the field's typeface. Text that Utils2
 * rejects, or that the measuring paint can draw, keeps the default. Otherwise a font is loaded
 * from Utils2.defaultFontPath. The view binding is created lazily on first getBinding call, two
 * buttons get TextEditClickListener with indices 0 and 1, and a text watcher is attached; the
 * keyboard is hidden again in onDestroy.
 */
package com.garrilia.story.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.PaintCompat;
import com.garrilia.story.utils.Utils2;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityTextEditBinding;

import renvolix.ActivityTextEditBindingFactory;
import renvolix.FragmentExtensionsKt;
import renvolix.InputTextWatcher;
import kotlin.Lazy;
import renvolix.TextEditClickListener;

public final class TextEditActivity extends AppCompatActivity {
    public static final int initialFlag;
    public final Object binding$delegate = FragmentExtensionsKt.lazyViewModel(this, ActivityTextEditBindingFactory.BIND_FACTORY);
    /**
     * Used only for the glyph check in updateTypeface and never drawn with; the constructor gives
     * it a text size of 10.
     */
    public final TextPaint paint = new TextPaint();

    public TextEditActivity() {
        this.paint.setTextSize(10.0F);
    }

    public final ActivityTextEditBinding getBinding() {
        return (ActivityTextEditBinding) ((Lazy) this.binding$delegate).getValue();
    }

    /**
     * Results: text Utils2 rejects gets a null (default) typeface, as does empty or drawable text;
     * any other text gets the font file, or null if no usable path exists.
     */
    public final void updateTypeface(String text) {
        boolean needsFont = Utils2.INSTANCE.isValidFontPath(text);
        Typeface typeface = null;
        if (needsFont) {
            boolean hasGlyph;
            // An empty string counts as drawable, so it keeps the default typeface without calling
            // hasGlyph.
            if (text.length() == 0) {
                hasGlyph = true;
            } else {
                hasGlyph = PaintCompat.hasGlyph(this.paint, text);
            }
            if (hasGlyph) {
                this.getBinding().c.setTypeface((Typeface) null);
                return;
            }

            // Reached only when the paint lacks a glyph for the text, so a font file is tried
            // instead.
            TextView editText = this.getBinding().c;
            String fontPath = Utils2.INSTANCE.defaultFontPath();
            if (fontPath != null) {
                try {
                    // A null or empty path skips loading and leaves typeface null.
                    if (fontPath.length() != 0) {
                        typeface = Typeface.createFromFile(fontPath);
                    }
                } catch (Exception e) {
                    // keep the default typeface when the font file cannot be loaded
                }
            }
            editText.setTypeface(typeface);
        } else {
            this.getBinding().c.setTypeface((Typeface) null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 26 the screen is locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        this.setContentView(R.layout.activity_text_edit);
        // The extra may be absent; a null text then leaves the field empty and skips both the
        // typeface update and the cursor placement.
        String text = this.getIntent().getStringExtra("data");
        this.getBinding().c.setText(text);
        if (text != null) {
            this.updateTypeface(text);
            // Places the cursor after the last character.
            this.getBinding().c.setSelection(text.length());
        }

        this.getBinding().c.requestFocus();
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        Object inputService = this.getSystemService("input_method");
        ((InputMethodManager) inputService).showSoftInput(this.getBinding().c, 1);
        this.getBinding().d.setOnClickListener(new TextEditClickListener(this, 0));
        this.getBinding().e.setOnClickListener(new TextEditClickListener(this, 1));
        this.getBinding().c.addTextChangedListener(new InputTextWatcher(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses the field's window token to close the keyboard opened in onCreate.
        Object inputService = this.getSystemService("input_method");
        ((InputMethodManager) inputService).hideSoftInputFromWindow(this.getBinding().c.getWindowToken(), 0);
    }

    static {
        initialFlag = 0;
    }
}
