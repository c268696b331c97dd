/*
 * Binds an inflated music screen view to ActivityMusicBinding as a Kotlin function reference to
 * ActivityMusicBinding.bind with arity 1, shared through INSTANCE. invoke looks up seven child
 * views in a fixed order and builds the binding only when all of them exist. When a lookup fails,
 * the failing view's id is remembered and reported through ErrorReporter.throwNullPointer with its
 * resource name.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityMusicBinding;
import com.garrilia.story.widget.NoScrollViewPager;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MusicBindingFunction extends FunctionReferenceImpl implements ParamFunction {

    public MusicBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public static final MusicBindingFunction INSTANCE = new MusicBindingFunction(1, ActivityMusicBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityMusicBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        // missingId starts as the first id, so a failure of the first lookup is already recorded
        // without any later assignment.
        int missingId = R.id.constraint_music_tab;
        int extractTabId = R.id.extract_music_tab;
        int backId = R.id.iv_music_back;
        int audioLocalId = R.id.tv_audio_local;
        int musicNetId = R.id.tv_music_net;
        int videoLocalId = R.id.tv_video_local;
        int pagerId = R.id.view_pager_music;
        View view = (View) o;


        // Each nested lookup runs only after the previous one succeeded, and each else branch
        // overwrites missingId with the id of the lookup that failed.
        LinearLayout constraintTab = ViewBindings.findChildViewById(view, missingId);
        if (constraintTab != null) {
            LinearLayout extractTab = ViewBindings.findChildViewById(view, extractTabId);
            if (extractTab != null) {
                ImageView backButton = ViewBindings.findChildViewById(view, backId);
                if (backButton != null) {
                    TextView audioLocal = ViewBindings.findChildViewById(view, audioLocalId);
                    if (audioLocal != null) {
                        TextView musicNet = ViewBindings.findChildViewById(view, musicNetId);
                        if (musicNet != null) {
                            TextView videoLocal = ViewBindings.findChildViewById(view, videoLocalId);
                            if (videoLocal != null) {
                                NoScrollViewPager pager = ((NoScrollViewPager) ViewBindings.findChildViewById(view, pagerId));
                                if (pager != null) {
                                    // The root view itself is cast to ConstraintLayout and becomes
                                    // the binding's root.
                                    return new ActivityMusicBinding(((ConstraintLayout) view), constraintTab, extractTab, backButton, audioLocal, musicNet, videoLocal, pager);
                                } else {
                                    missingId = pagerId;
                                }
                            } else {
                                missingId = videoLocalId;
                            }
                        } else {
                            missingId = musicNetId;
                        }
                    } else {
                        missingId = audioLocalId;
                    }
                } else {
                    missingId = backId;
                }
            } else {
                missingId = extractTabId;
            }
        }

        android.content.res.Resources resources = view.getResources();
        // The message names the missing view by its resource name; the return null below is
        // reached only if this call returns.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + resources.getResourceName(missingId));
        return null;
    }

}
