package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.DialogFacebookMoreShareBottomBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FacebookMoreShareBinder extends FunctionReferenceImpl implements ParamFunction {
    public static final FacebookMoreShareBinder INSTANCE = new FacebookMoreShareBinder(1, DialogFacebookMoreShareBottomBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogFacebookMoreShareBottomBinding;", 0);

    public FacebookMoreShareBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int id = com.garrilia.story.android.R.id.tv_fb_reel_title;
        if ((TextView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.tv_fb_reel_title) != null) {
            id = com.garrilia.story.android.R.id.tv_feed;
            TextView feedView = (TextView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.tv_feed);
            if (feedView != null) {
                id = com.garrilia.story.android.R.id.tv_reel;
                TextView reelView = (TextView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.tv_reel);
                if (reelView != null) {
                    return new DialogFacebookMoreShareBottomBinding((ConstraintLayout) view, feedView, reelView);
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
