package renvolix;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.Music;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.garrilia.story.zennovik.data.ClipInfo;

public abstract class StoryEditor {

    public StoryTemplate template;
    public boolean ready;
    public String templateName;
    public MyStoryData draftData;
    public Story story;
    public final ArrayList<ClipInfo> clipList = new ArrayList<>();
    public final ArrayList<ClipInfo> trackList = new ArrayList<>();
    public final HashMap durationMap = new HashMap();
    public final HashMap segmentMap = new HashMap();
    public final HashMap materialMap = new HashMap();
    public final HashMap coverMap = new HashMap();
    public final HashMap assetMap = new HashMap();
    public final ArrayList<AlbumEditBean> segmentList = new ArrayList<>();
    public final ArrayList assetList = new ArrayList();
    public final HashMap subtitleMap = new HashMap();
    public NvsTimeline timeline;
    public int ratioMode = 2;
    public final HashMap effectMap = new HashMap();

    public abstract ArrayList buildClips(boolean rebuild);

    public abstract void prepare();

    public abstract void refresh();

    public abstract void release();

    public abstract List getClipList();

    public abstract Float getDuration();

    public abstract ArrayList getTrackList();

    public abstract Music getMusic();

    public abstract HashMap getMaterialMap();

    public abstract List getSubtitles();

    public abstract RatioType getRatioType();

    public final HashMap getCoverMap() {
        return this.coverMap;
    }

    public final ArrayList getSegmentList() {
        return this.segmentList;
    }

    public final StoryTemplate getTemplate() {
        return this.template;
    }

    public abstract StoryTemplate getStoryTemplate();

    public final HashMap getAssetMap() {
        return this.assetMap;
    }

    public abstract void bindStory(StoryTemplate template, Story story);
}
