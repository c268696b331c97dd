/*
 * Shows a single-field text editor and hands the typed text back to the calling screen. onCreate
 * loads the starting text from an intent extra, focuses the field and opens the keyboard, and
 * wires a close button that finishes with no result and a done button that returns the text with
 * RESULT_OK. A TextWatcher chooses the typeface again after each edit. Views are fetched through
 * findViewCached, which keeps findViewById results in viewCache, and onDestroy hides the keyboard.
 */
package defPackage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.utils.Utils2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TextEditActivity extends AppCompatActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Used only as the measuring paint for the hasGlyphs check in applyFont; its size is set in
     * the constructor.
     */
    private final TextPaint textPaint = new TextPaint();

    public TextEditActivity() {
        textPaint.setTextSize(10.0F);
    }

    /**
     * A null Editable gives an empty string instead of a null extra. The returned text is not
     * trimmed, since trimming happens only for the font choice. Passing -1 is RESULT_OK.
     */
    private final void saveResultAndFinish() {
        EditText editText = (EditText) findViewCached(R.id.edit_text);
        Editable textEditor = editText.getText();
        String text = "";
        if (textEditor != null) {
            String textInput = textEditor.toString();
            if (textInput != null) text = textInput;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra(StringDecoder.decode(""), text);
        setResult(-1, resultIntent);
        finish();
    }

    private final void loadInitialText(Intent originIntent) {
        // The extra may be null, in which case the field is cleared and no font or cursor work is
        // done.
        String inText = originIntent.getStringExtra(StringDecoder.decode(""));
        ((EditText) findViewCached(R.id.edit_text)).setText(inText);
        if (inText != null) {
            applyFont(inText);
            EditText editText = (EditText) findViewCached(R.id.edit_text);
            // Puts the cursor after the loaded text: for "abc" the selection is set at 3, so
            // typing continues at the end.
            editText.setSelection(inText.length());
        }
    }

    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED and no data.
     */
    private static final void onCloseClicked(TextEditActivity self, View view) {
        Intrinsics.checkNotNullParameter(self, StringDecoder.decode(""));
        self.finish();
    }

    /**
     * Public static bridge through which the anonymous TextWatcher calls the private applyFont.
     */
    public static final void refreshTypeface(TextEditActivity self, String it) {
        self.applyFont(it);
    }

    // Uses the custom typeface only for text the default font cannot draw.
    private final void applyFont(String it) {
        // There are three outcomes. No custom font needed, or needed but textPaint can draw the
        // glyphs, both use the default typeface (null). Only text that needs it and lacks glyphs
        // gets the custom typeface.
        if (Utils2.INSTANCE.needsCustomFont(it)) {
            if (Utils2.INSTANCE.hasGlyphs(it, textPaint)) {
                ((EditText) findViewCached(R.id.edit_text)).setTypeface((Typeface) null);
            } else {
                ((EditText) findViewCached(R.id.edit_text)).setTypeface(Utils2.INSTANCE.getCustomTypeface());
            }
        } else {
            ((EditText) findViewCached(R.id.edit_text)).setTypeface((Typeface) null);
        }
    }

    private final void focusAndShowKeyboard() {
        ((EditText) findViewCached(R.id.edit_text)).requestFocus();
        // A null service throws here instead of skipping the keyboard.
        Object service = getSystemService(StringDecoder.decode(""));
        if (service == null) throw new NullPointerException(StringDecoder.decode(""));
        ((InputMethodManager) service).showSoftInput((View) (EditText) findViewCached(R.id.edit_text), 1);
    }

    private static final void onDoneClicked(TextEditActivity self, View view) {
        Intrinsics.checkNotNullParameter(self, StringDecoder.decode(""));
        self.saveResultAndFinish();
    }

    private final void cleanupOnDestroy() {
        hideKeyboard();
    }

    private final void hideKeyboard() {
        Object service = getSystemService(StringDecoder.decode(""));
        if (service == null) throw new NullPointerException(StringDecoder.decode(""));
        ((InputMethodManager) service).hideSoftInputFromWindow(((EditText) findViewCached(R.id.edit_text)) == null ? null : ((EditText) findViewCached(R.id.edit_text)).getWindowToken(), 0);
    }

    /**
     * Only successful lookups are cached: a missing id returns null and is searched again on the
     * next call. Callers here use the result directly, so every id they pass must exist in
     * activity_text_edit.
     */
    public View findViewCached(int id) {
        Map cache = this.viewCache;
        Object cached = this.viewCache.get(Integer.valueOf(id));
        View found;
        if (cached == null) {
            found = this.findViewById(id);
            View result = found;
            if (found == null) {
                return null;
            }
            found = (View) result;
            cache.put(Integer.valueOf(id), result);
            cached = found;
        }
        return (View) cached;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // On API level 26 and above this call is skipped and no orientation is requested here.
        if (Build.VERSION.SDK_INT < 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before any findViewCached call; before setContentView, findViewById finds
        // nothing and nothing is cached.
        setContentView(R.layout.activity_text_edit);

        Intent originIntent = getIntent();
        Intrinsics.checkNotNullExpressionValue(originIntent, StringDecoder.decode(""));
        loadInitialText(originIntent);
        focusAndShowKeyboard();

        ((ImageView) findViewCached(R.id.img_close))
                .setOnClickListener(view -> onCloseClicked(this, view));

        ((ImageView) findViewCached(R.id.img_done))
                .setOnClickListener(view -> onDoneClicked(this, view));

        EditText editText = (EditText) findViewCached(R.id.edit_text);
        Intrinsics.checkNotNullExpressionValue(editText, StringDecoder.decode(""));
        ((TextView) editText).addTextChangedListener((TextWatcher) (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = null;
                if (s != null) {
                    String it = s.toString();
                    if (it != null) {
                        CharSequence textTrim = StringsKt.trim((CharSequence) it);
                        if (textTrim != null) {
                            inputText = textTrim.toString();
                        }
                    }
                }
                // The trimmed text is used only to choose the font. Whitespace-only input such as
                // "  " trims to "" and resets to the default typeface, while other input passes
                // the trimmed text to applyFont.
                CharSequence sequence = (CharSequence) inputText;
                boolean isEmpty = sequence == null || sequence.length() == 0;
                if (isEmpty) {
                    ((EditText) TextEditActivity.this.findViewCached(R.id.edit_text)).setTypeface((Typeface) null);
                } else {
                    TextEditActivity.refreshTypeface(TextEditActivity.this, inputText);
                }
            }
        }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard using the window token of the cached EditText.
        cleanupOnDestroy();
    }

}
