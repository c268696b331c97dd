/*
 * Binds the export-music screen's inflated root view to its generated binding class by looking up
 * each required child by id. On the first lookup that returns null, it throws with that id's
 * resource name. A shared BINDER instance exposes this as a one-argument Kotlin function reference
 * to bind.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityExportMusicBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityExportMusicBinder extends FunctionReferenceImpl implements ParamFunction {

   /**
    * The arity 1, name and JVM signature string describe the bind(View) reference that
    * FunctionReferenceImpl reports.
    */
   public static final ActivityExportMusicBinder BINDER = new ActivityExportMusicBinder(1,
           ActivityExportMusicBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityExportMusicBinding;",
           0);

    @Override
    public final ActivityExportMusicBinding invoke(Object p1) {
        View view = (View) p1;
        // id is reassigned before each lookup, so when a lookup fails it still holds the failing
        // id, and that id is named in the exception below.
        int id = R.id.ic_music_record;
        ImageView icMusicRecord = (ImageView) ViewBindings.findChildViewById(view, id);
        if(icMusicRecord != null) {
            id = R.id.iv_music_bg;
            // iv_music_bg must be present for binding to succeed, but it is not passed to the
            // binding constructor.
            if((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.iv_music_home;
                ImageView ivMusicHome = (ImageView) ViewBindings.findChildViewById(view, id);
                if(ivMusicHome != null) {
                    id = R.id.iv_play;
                    ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(view, id);
                    if(ivPlay != null) {
                        id = R.id.recyclerview_share_app;
                        RecyclerView shareAppList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if(shareAppList != null) {
                            id = R.id.seek_bar_progress;
                            SeekBar seekBarProgress = (SeekBar) ViewBindings.findChildViewById(view, id);
                            if(seekBarProgress != null) {
                                id = R.id.tv_current_duration;
                                TextView tvCurrentDuration = (TextView) ViewBindings.findChildViewById(view, id);
                                if(tvCurrentDuration != null) {
                                    id = R.id.tv_duration;
                                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, id);
                                    if(tvDuration != null) {
                                        id = R.id.tv_set_as;
                                        TextView tvSetAs = (TextView) ViewBindings.findChildViewById(view, id);
                                        if(tvSetAs != null) {
                                            // The root is cast to ConstraintLayout, so the view
                                            // passed in must be that layout's root, not a child.
                                            return new ActivityExportMusicBinding((ConstraintLayout) view, icMusicRecord, ivMusicHome, ivPlay, shareAppList, seekBarProgress, tvCurrentDuration, tvDuration, tvSetAs);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // throwNpe throws, so the return below is not reached; for example, a layout lacking
        // tv_set_as fails here naming that resource.
        Intrinsics.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public ActivityExportMusicBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
