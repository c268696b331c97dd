/*
 * Link span for policy text: type 0 opens the user agreement URL and any other type opens the
 * privacy policy URL. It uses an ACTION_VIEW intent, and a no_browser toast is shown when no
 * activity can handle it. Both types draw the same grey underlined link.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garrilia.story.android.R;

public final class UrlClickableSpan extends ClickableSpan {

    public final int type;
    public final Context context;

    public UrlClickableSpan(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // Only 0 selects the user agreement; 1, 2 or a negative type all open the privacy policy.
        switch (type) {
            case 0: {
                String url = MediaUtil.getUserAgreementUrl();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // Checking resolveActivity first avoids starting an intent that nothing can
                    // handle; the user sees a toast instead.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showToastForDuration(context, R.string.no_browser, 0);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                String url = MediaUtil.getPrivacyPolicyUrl();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showToastForDuration(context, R.string.no_browser, 0);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // Both branches draw alike. super runs first to set the link color and underline, and the
        // fixed opaque grey 0xFF8B8B8C then replaces that color.
        switch (type) {
            case 0:
                super.updateDrawState(ds);
                ds.setColor(0xFF8B8B8C);
                ds.setUnderlineText(true);
                break;
            default:
                super.updateDrawState(ds);
                ds.setColor(0xFF8B8B8C);
                ds.setUnderlineText(true);
                break;
        }
    }
}
