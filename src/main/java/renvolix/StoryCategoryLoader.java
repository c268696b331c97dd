package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.CategoryData;
import com.garrilia.story.bean.MusicCategoryData;
import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.bean.SubjectData;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StoryCategoryLoader extends AbstractSuspendLambda implements BinaryCallback {
    public final int variant;
    public final NetData $categoryData;

    public StoryCategoryLoader(NetData netData, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$categoryData = netData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new StoryCategoryLoader(this.$categoryData, continuation, 0);
            case 1:
                return new StoryCategoryLoader(this.$categoryData, continuation, 1);
            case 2:
                return new StoryCategoryLoader(this.$categoryData, continuation, 2);
            default:
                return new StoryCategoryLoader(this.$categoryData, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        switch (variant) {
            case 0:
                return ((StoryCategoryLoader) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StoryCategoryLoader) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StoryCategoryLoader) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StoryCategoryLoader) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0: {
                AppInitUtils.rethrowIfThrowable(obj);
                NetData netData = $categoryData;
                if (netData != null) {
                    CategoryData data = (CategoryData) netData.getData();
                    if (data != null) {
                        ArrayList<StoryCategory> classifyList = data.getClassifyList();
                        if (classifyList != null) {
                            return classifyList;
                        }
                    }
                }
                return new ArrayList<StoryCategory>();
            }

            case 1: {
                AppInitUtils.rethrowIfThrowable(obj);
                MusicCategoryData data = (MusicCategoryData) $categoryData.getData();
                return data == null ? null : data.getClassifyList();
            }
            case 2: {
                AppInitUtils.rethrowIfThrowable(obj);
                if ($categoryData != null) {
                    CategoryData data = (CategoryData) $categoryData.getData();
                    if (data != null) {
                        ArrayList<StoryCategory> classifyList = data.getClassifyList();
                        if (classifyList != null) {
                            return classifyList;
                        }
                    }
                }
                return new ArrayList<StoryCategory>();
            }

            default: {
                AppInitUtils.rethrowIfThrowable(obj);
                if ($categoryData != null) {
                    SubjectData data = (SubjectData) $categoryData.getData();
                    if (data != null) {
                        Object subjectList = data.getSubjectList();
                        if (subjectList != null) {
                            return subjectList;
                        }
                    }
                }
                return EmptyCollections.EMPTY;
            }
        }
    }
}
