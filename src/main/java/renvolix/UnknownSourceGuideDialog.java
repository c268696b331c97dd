/*
 * Dialog that names a system setting for the user, preferring the Settings app's own label for it.
 * onCreate takes a default title from this app's strings, and below API 26 a summary as well. It
 * then tries to replace the title with a string from the com.android.settings package, with the
 * key chosen by API level. Finally it fills the content text and the banner with the title and
 * summary.
 */
package renvolix;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.garrilia.story.android.R;

import okhttp3.internal.BannerImageView;

public final class UnknownSourceGuideDialog extends Dialog {
    public String switchSummary;
    public String switchTitle;

    public UnknownSourceGuideDialog(Context context) {
        super(context);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView
            // runs.
            window.requestFeature(1);
            // Colour 0 is fully transparent, so only the layout's own background shows, over
            // content dimmed to half.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.5f);
        }
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.nox_unknown_source_guide);
        findViewById(R.id.app_update_guide_ok).setOnClickListener(new ClickDispatcher2(this, 25));
        Context context = getContext();
        this.switchTitle = context.getString(R.string.app_update_guide_switch_title);
        // From API 26 onward switchSummary stays null, and the banner keeps whatever summary it
        // already had.
        if (Build.VERSION.SDK_INT < 26) {
            this.switchSummary = context.getString(R.string.app_update_guide_switch_summary);
        }
        try {
            Resources resourcesForApplication = context.getPackageManager().getResourcesForApplication("com.android.settings");
            if (Build.VERSION.SDK_INT >= 26) {
                this.switchTitle = resourcesForApplication.getString(resourcesForApplication.getIdentifier("external_source_switch_title", "string", "com.android.settings"));
            } else {
                this.switchTitle = resourcesForApplication.getString(resourcesForApplication.getIdentifier("install_applications", "string", "com.android.settings"));
            }
        } catch (Exception unused) {
        }
        ((TextView) findViewById(R.id.guide_dialog_content)).setText(getContext().getResources().getString(R.string.nox_guide_text_content, this.switchTitle));
        BannerImageView bannerImageView = (BannerImageView) findViewById(R.id.guide_banner);
        String str = this.switchTitle;
        String str2 = this.switchSummary;
        bannerImageView.d = str;
        // The summary is passed on only when non-empty, while the title is always assigned.
        if (!TextUtils.isEmpty(str2)) {
            bannerImageView.e = str2;
        }
        bannerImageView.b();
    }
}
