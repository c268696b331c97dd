package renvolix;

import com.garrilia.story.adapter.StoryDetailAdapter;

/** The page of the detail feed that a card is bound to: its adapter and position, set on each bind. */
public final class StoryPageCallback {
    public final StoryDetailAdapter adapter;
    public final int position;
    public final int kind;

    public StoryPageCallback(StoryDetailAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }
}
