/*
 * Click handler for a story list item whose kind picks the behaviour. For kind 0, when
 * ClickThrottle allows, it looks up the story at the captured position and passes it with the
 * position to the adapter's listener.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.adapter.MyStoryAdapter;
import com.garrilia.story.bean.MyStoryData;

import java.util.ArrayList;

public final class StoryItemClickListener2 implements View.OnClickListener {
    public final MyStoryAdapter.MyStoryHolder holder;
    /**
     * The position is captured when the listener is built, so if the list changes later it may
     * point to another story or past the end.
     */
    public final int position;
    public final int kind;

    public StoryItemClickListener2(MyStoryAdapter.MyStoryHolder myStoryHolder, int position, int kind) {
        this.kind = kind;
        this.holder = myStoryHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        MyStoryAdapter.MyStoryHolder myStoryHolder = this.holder;
        switch (kind) {
            case 0:
                if (ClickThrottle.canTrigger()) {
                    MyStoryAdapter myStoryAdapter = myStoryHolder.adapter;
                    ArrayList arrayList = myStoryAdapter.stories;
                    // An out-of-range position gives null, for example position 3 in a three-story
                    // list, so nothing is invoked.
                    MyStoryData myStoryData = position >= 0 && position < arrayList.size() ? (MyStoryData) arrayList.get(position) : null;
                    if (myStoryData != null) {
                        MultiActionFunction listener = myStoryAdapter.listener;
                        // When no listener is set on the adapter, the click is dropped silently.
                        if (listener != null) {
                            listener.invoke(position, myStoryData);
                        }
                    }
                }
                return;
            default:
                ArrayList arrayList2 = myStoryHolder.adapter.stories;
                MyStoryData myStoryData2 = position >= 0 && position < arrayList2.size() ? (MyStoryData) arrayList2.get(position) : null;
                if (myStoryData2 == null) {
                    return;
                }
                return;
        }
    }
}
