package renvolix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogAlbumDetailBinding;

import kotlin.jvm.functions.Function1;

/** Binds AlbumDetailDialog's layout for its binding delegate; a missing view is reported by its id. */
public final class AlbumDetailBindingFactory implements Function1<View, DialogAlbumDetailBinding> {
    public static final AlbumDetailBindingFactory INSTANCE = new AlbumDetailBindingFactory();

    @Override
    public DialogAlbumDetailBinding invoke(View view) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.tv_close;
            TextView first = ViewBindings.findChildViewById(view, id);
            if (first != null) {
                id = R.id.tv_confirm;
                TextView second = ViewBindings.findChildViewById(view, id);
                if (second != null) {
                    id = R.id.tv_next;
                    TextView third = ViewBindings.findChildViewById(view, id);
                    if (third != null) {
                        return new DialogAlbumDetailBinding((LinearLayout) view, recyclerView, first, second, third);
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
