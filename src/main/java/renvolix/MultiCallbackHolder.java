package renvolix;

import okhttp3.Headers;

/**
 * One object standing for several small holders; kind picks the role. Built around one object it
 * keeps it as target for the callers that read it back; kind 9 collects request headers (OkHttp's
 * Headers.Builder).
 */
public final class MultiCallbackHolder implements WebErrorListener {
    public final int kind;
    public Object target;
    public Object config;
    public Object value;
    public Object wrapper;
    public final Headers.Builder headers;
    /** The error listener that the ad this holder serves sets (RewardVideoAdWrapper: its show listener). */
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> errorListener;

    public MultiCallbackHolder() {
        this(-1);
    }

    public MultiCallbackHolder(int kind) {
        this.kind = kind;
        this.headers = kind == 9 ? new Headers.Builder() : null;
    }

    public MultiCallbackHolder(Object target) {
        this.kind = -1;
        this.target = target;
        this.headers = null;
    }

    /** Hands an ad's error to the listener the holder keeps. */
    public final void notifyError(Object error) {
        if (this.errorListener != null) {
            this.errorListener.invoke(error);
        }
    }

    public final void addValue(String name, String value) {
        this.headers.add(name, value);
    }

    /**
     * Makes the held shader program (target) current, for a pass that sets no uniforms of its own.
     */
    public final void useProgram() {
        android.opengl.GLES20.glUseProgram(((TransitionShaderProgram) this.target).program);
    }

    public final Headers toStringArray() {
        return this.headers.build();
    }

    /**
     * The billing web page's error listener (WebAc's cached web view; target is a MultiRoleHolder
     * around the page): a certificate error asks the user first, as SslWebViewClient does; load
     * errors, reloads and finished pages need nothing more from the page.
     */
    @Override
    public final void onSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
        new android.app.AlertDialog.Builder(view.getContext())
                .setMessage(com.garrilia.story.android.R.string.ssl_error_prompt)
                .setPositiveButton(com.garrilia.story.android.R.string.confirm, new SslDialogClickListener(handler, 0))
                .setNegativeButton(com.garrilia.story.android.R.string.activity_cut_export_template_cancel, new SslDialogClickListener(handler, 1))
                .setOnCancelListener(dialog -> handler.cancel())
                .show();
    }

    @Override
    public final void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final void onPageLoaded(String title) {
    }
}
