package renvolix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentGuideSubBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A function object for FragmentGuideSubBinding.bind: looks up the cover and the video view of the
 * guide page and builds the binding, and fails naming the first missing view.
 */
public final class GuideSubBinder extends FunctionReferenceImpl implements ParamFunction {

    public static final GuideSubBinder INSTANCE = new GuideSubBinder(1, FragmentGuideSubBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentGuideSubBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        int i = R.id.coverView;
        View coverView = ViewBindings.findChildViewById(view, R.id.coverView);
        if (coverView != null) {
            i = R.id.mVideoView;
            PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(view, R.id.mVideoView);
            if (videoView != null) {
                return new FragmentGuideSubBinding((ConstraintLayout) view, coverView, videoView);
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public GuideSubBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
