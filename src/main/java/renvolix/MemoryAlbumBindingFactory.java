package renvolix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrilia.story.android.databinding.ActivityMemoryAlbumBinding;

public final class MemoryAlbumBindingFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
    public static final MemoryAlbumBindingFactory BINDER = new MemoryAlbumBindingFactory(1, ActivityMemoryAlbumBinding.class,
            "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityMemoryAlbumBinding;", 0);

    public MemoryAlbumBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // id of the first required child that is not found
        int missingId = com.garrilia.story.android.R.id.fg_container_memory;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view,
                com.garrilia.story.android.R.id.fg_container_memory);
        if (container != null) {
            missingId = com.garrilia.story.android.R.id.iv_memory_cancel;
            ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(view,
                    com.garrilia.story.android.R.id.iv_memory_cancel);
            if (cancelButton != null) {
                missingId = com.garrilia.story.android.R.id.pager_memory;
                ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view,
                        com.garrilia.story.android.R.id.pager_memory);
                if (pager != null) {
                    missingId = com.garrilia.story.android.R.id.tv_memory_page;
                    TextView pageText = (TextView) ViewBindings.findChildViewById(view,
                            com.garrilia.story.android.R.id.tv_memory_page);
                    if (pageText != null) {
                        missingId = com.garrilia.story.android.R.id.tv_memory_tip;
                        if ((TextView) ViewBindings.findChildViewById(view,
                                com.garrilia.story.android.R.id.tv_memory_tip) != null) {
                            missingId = com.garrilia.story.android.R.id.tv_memory_title;
                            if ((TextView) ViewBindings.findChildViewById(view,
                                    com.garrilia.story.android.R.id.tv_memory_title) != null) {
                                return new ActivityMemoryAlbumBinding((ConstraintLayout) view, container,
                                        cancelButton, pager, pageText);
                            }
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
