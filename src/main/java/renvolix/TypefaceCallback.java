package renvolix;

import android.graphics.Typeface;

public final class TypefaceCallback extends TypefaceLoadCallback {

    public final TypefaceHolder owner;
    public final Typeface hmm;
    public boolean cancelled;

    public TypefaceCallback(TypefaceHolder owner, Typeface hmm) {
        this.hmm = hmm;
        this.owner = owner;
    }

    @Override
    public final void onTypefaceRetrievalFailed(int reason) {
        if (!cancelled) {
            this.owner.applyTypeface(hmm);
        }
    }

    @Override
    public final void onFontReceived(Typeface s, boolean cached) {
        if (!cancelled) {
            this.owner.applyTypeface(s);
        }
    }
}
