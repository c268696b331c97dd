package renvolix;

public final class CropVideoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String description;
    public String path;
    public Object result;
    public int label;
    public final PicCropUtil owner;

    public CropVideoContinuation(PicCropUtil owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.cropVideoSuspend((com.garrilia.story.zennovik.data.StoryMediaFile) null, 0.0F, (String) null, 0L, (com.garrilia.story.bean.CropMedia) null, this);
    }
}
