package renvolix

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.garrilia.story.android.R
import com.garrilia.story.statistics.logClick

/**
 * The unlock panel's legal links, as the subscription pages' own listeners open them: type 1 opens
 * the user agreement, any other value the privacy policy, in a browser.
 */
class LinkClickListener(val context: Context, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = if (type == 1) {
            logClick("cl_terms")
            MediaUtil.getUserAgreementUrl()
        } else {
            logClick("cl_privacy")
            MediaUtil.getPrivacyPolicyUrl()
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                ToastUtils.show(context, R.string.no_browser, 0)
            }
        } catch (exception: Exception) {
        }
    }
}
