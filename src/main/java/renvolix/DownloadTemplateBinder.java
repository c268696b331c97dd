/*
 * Binds an inflated download-template dialog view to a DialogDownloadTemplateBinding, as a
 * one-argument function object used through BINDER. invoke looks up eleven required children by ID
 * in a fixed order and stops at the first missing one, then reports its full resource name through
 * ErrorReporter.throwNullPointer. Five of them (iv_cancel, pb, tv_primary_msg, tv_retry,
 * tv_secondary_msg) are checked for presence only. The root and the other six go into the binding.
 */
package renvolix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogDownloadTemplateBinding;
import com.garrilia.story.widget.DownloadTemplateView;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DownloadTemplateBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Arity 1 plus the owner, name and JVM descriptor make this reference present itself as the
     * static DialogDownloadTemplateBinding.bind(View).
     */
    public static final DownloadTemplateBinder BINDER = new DownloadTemplateBinder(1, DialogDownloadTemplateBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogDownloadTemplateBinding;", 0);

    public DownloadTemplateBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1) {
        // The root view must be a ConstraintLayout; the cast when the binding is built throws
        // ClassCastException otherwise.
        final View param = (View) p1;
        // ID of the view checked last, reported when it is missing
        int missingId = R.id.fl_bottom;
        var fl_bottom = (FrameLayout) ViewBindings.findChildViewById(param, R.id.fl_bottom);

        // Before each lookup, missingId is set to the ID about to be searched, so a failed lookup
        // leaves that ID in place; for example, if tv_retry is absent, the loop stops with
        // missingId equal to R.id.tv_retry and the message names it.
        if (fl_bottom != null) {
            missingId = R.id.iv_cancel;
            var iv_cancel = (ImageView) ViewBindings.findChildViewById(param, R.id.iv_cancel);
            if (iv_cancel != null) {
                missingId = R.id.ll_functions;
                var ll_functions = (LinearLayout) ViewBindings.findChildViewById(param, R.id.ll_functions);
                if (ll_functions != null) {
                    missingId = R.id.ll_recommend_download;
                    var ll_recommend_download = (LinearLayout) ViewBindings.findChildViewById(param, R.id.ll_recommend_download);
                    if (ll_recommend_download != null) {
                        missingId = R.id.pb;
                        // Presence check only; the found view is not kept.
                        if ((DownloadTemplateView) ViewBindings.findChildViewById(param, R.id.pb) != null) {
                            missingId = R.id.rv_recommend_download;
                            var rv_recommend_download = (RecyclerView) ViewBindings.findChildViewById(param, R.id.rv_recommend_download);
                            if (rv_recommend_download != null) {
                                missingId = R.id.tv_bottom_func;
                                var tv_bottom_func = (TextView) ViewBindings.findChildViewById(param, R.id.tv_bottom_func);
                                if (tv_bottom_func != null) {
                                    missingId = R.id.tv_primary_msg;
                                    if ((TextView) ViewBindings.findChildViewById(param, R.id.tv_primary_msg) != null) {
                                        missingId = R.id.tv_retry;
                                        if ((TextView) ViewBindings.findChildViewById(param, R.id.tv_retry) != null) {
                                            missingId = R.id.tv_secondary_msg;
                                            if ((TextView) ViewBindings.findChildViewById(param, R.id.tv_secondary_msg) != null) {
                                                missingId = R.id.tv_top_func;
                                                var tv_top_func = (TextView) ViewBindings.findChildViewById(param, R.id.tv_top_func);
                                                if (tv_top_func != null) {
                                                    // Reached only when all eleven lookups succeed.
                                                    return new DialogDownloadTemplateBinding((ConstraintLayout) param, fl_bottom, ll_functions, ll_recommend_download, rv_recommend_download, tv_bottom_func, tv_top_func);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full "package:type/entry" form of the ID.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + param.getResources().getResourceName(missingId));
        // If throwNullPointer returns, invoke returns null.
        return null;
    }
}
