package renvolix;

import com.garrilia.story.zennovik.data.ClipInfo;

public interface ClipListener {
    void onClip(ClipInfo clipInfo, int position, int count);
}
