package renvolix;

import android.view.View;

import com.garrilia.story.widget.StoryVideoCardView;

/**
 * The clicks on a template card's right-hand items: kind 0 (favourite) runs the card's favourite
 * callback with the bound story, kind 1 (download) runs its use callback, as the bottom use button does.
 */
public final class StoryCardClickListener implements View.OnClickListener {
    public final StoryVideoCardView card;
    public final int kind;

    public StoryCardClickListener(StoryVideoCardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            MultiActionFunction favorite = card.favoriteHelper;
            if (favorite != null) {
                favorite.invoke(null, null);
            }
        } else {
            StoryTaskRunnable use = card.playListener;
            if (use != null) {
                use.invoke();
            }
        }
    }
}
