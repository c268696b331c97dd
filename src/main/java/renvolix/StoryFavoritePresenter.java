package renvolix;

import retrofit2.Response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.statistics.EventLogger;

import java.util.HashMap;

import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;

public final class StoryFavoritePresenter extends BasePresenter<FavoriteView> implements PresenterContract<FavoriteView> {

    private final String source;
    private long currentId;

    private final HashMap<Long, Pair<Integer, Story>> pendingRequests;

    /**
     * The story detail pager's form: the source that the collect log names is the default one.
     */
    public StoryFavoritePresenter() {
        this(StringDecoder.decode(""));
    }

    public StoryFavoritePresenter(String source) {
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode(""));
        this.source = source;
        pendingRequests = new HashMap<>();
    }

    public final void setCurrentId(long j) {
        this.currentId = j;
    }

    public void addOrRemoveFavorite(Context context, Story story, int i) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (PresenterLog.isDebug()) {
                android.util.Log.d(PresenterLog.getTag(), StringDecoder.decode(""));
            }
            ToastUtils.showToast(context, R.string.net_error_tip);
            return;
        }

        if (pendingRequests.containsKey(story.getId())) {
            if (PresenterLog.isDebug()) {
                android.util.Log.d(PresenterLog.getTag(), StringDecoder.decode(""));
            }
            return;
        }

        pendingRequests.put(story.getId(), new Pair<>(i, story));

        @DebugMetadata(f = "StoryFavoritePresenter.kt", l = 57, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryFavoritePresenter$addOrRemoveFavorite$1")
        final class FavoriteTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            FavoriteTask(Continuation<? super FavoriteTask> continuation) {
                super(2, (Continuation) continuation);
            }

            public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((FavoriteTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation) new FavoriteTask((Continuation) continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        Continuation<Object> continuation = (Continuation) this;
                        label = 1;
                        Object result = handleFavorite(context, story, i, continuation);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        break;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(""));
                }
                pendingRequests.remove(Boxing.boxLong(story.getId()));
                return Unit.INSTANCE;
            }
        }

        launch(new FavoriteTask(null));
    }

    private final Object handleFavorite(Context context, Story story, int i, Continuation<? super Unit> continuation) {
        @DebugMetadata(f = "StoryFavoritePresenter.kt", l = 70, m = "handleFavorite", c = "com.garrilia.story.presenter.StoryFavoritePresenter")
        final class FavoriteContinuation extends ContinuationImpl {

            int favoriteFlag;

            long storyId;

            Object context;

            int position;

            Object story;

            Object presenter;

            Object result;

            int label;

            FavoriteContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                result = obj;
                label |= Integer.MIN_VALUE;
                return handleFavorite(null, null, 0, (Continuation) this);
            }
        }

        FavoriteContinuation favoriteContinuation;
        if (continuation instanceof FavoriteContinuation && (((FavoriteContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            favoriteContinuation = (FavoriteContinuation) continuation;
            favoriteContinuation.label -= Integer.MIN_VALUE;
        } else {
            favoriteContinuation = new FavoriteContinuation(continuation);
        }
        Object result = favoriteContinuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Integer status = null;
        StoryFavoritePresenter presenter;
        boolean favorite;
        long storyId;
        switch (favoriteContinuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                favorite = story.getCollectStatus() == 0;
                storyId = story.getId();
                presenter = this;
                try {
                    CoroutineContext dispatcher = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                    Function2 favoriteRequest = new FavoriteRequest(favorite, storyId, null);
                    favoriteContinuation.presenter = this;
                    favoriteContinuation.context = context;
                    favoriteContinuation.story = story;
                    favoriteContinuation.position = i;
                    favoriteContinuation.favoriteFlag = favorite ? 1 : 0;
                    favoriteContinuation.storyId = storyId;
                    favoriteContinuation.label = 1;
                    result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, favoriteRequest, favoriteContinuation);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    presenter.showFailureToast(context, favorite, storyId);
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                storyId = favoriteContinuation.storyId;
                favorite = favoriteContinuation.favoriteFlag != 0;
                i = favoriteContinuation.position;
                story = (Story) favoriteContinuation.story;
                context = (Context) favoriteContinuation.context;
                presenter = (StoryFavoritePresenter) favoriteContinuation.presenter;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    presenter.showFailureToast(context, favorite, storyId);
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        try {
            Response apiResponse = (Response) result;
            if (!apiResponse.isSuccessful()) {
                presenter.showFailureToast(context, favorite, storyId);
                return Unit.INSTANCE;
            }
            String valueOf = String.valueOf(apiResponse.body());
            JSONObject jsonObject = new JSONObject(valueOf);
            int optInt = jsonObject.optInt(StringDecoder.decode(""));
            JSONObject optJSONObject = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (optJSONObject != null) {
                status = Boxing.boxInt(optJSONObject.optInt(StringDecoder.decode("")));
            }
            if (optInt != 1) {
                presenter.showFailureToast(context, favorite, storyId);
                return Unit.INSTANCE;
            }
            if (status == null || status.intValue() != 1) {
                presenter.showFailureToast(context, favorite, storyId);
                return Unit.INSTANCE;
            }
            presenter.showSuccessToast(context, favorite, storyId);
            story.setCollectStatus(favorite ? 1 : 0);
            FavoriteView favoriteView = presenter.getView();
            if (favoriteView != null) {
                favoriteView.updateFavorite(story, i);
            }
            StoryCollectionUpdater.addOrUpdate(story);
            if (favorite) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""),
                        Boxing.boxBoolean(System.currentTimeMillis()
                        > KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L)));
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boxing.boxLong(story.getId()));
            }
            presenter.postFavoriteChangedEvent();
            return Unit.INSTANCE;
        } catch (Exception e) {
            presenter.showFailureToast(context, favorite, storyId);
        }
        return Unit.INSTANCE;
    }

    public static final Object accessHandleFavorite(StoryFavoritePresenter presenter, Context context, Story story, int i, Continuation continuation) {
        return presenter.handleFavorite(context, story, i, continuation);
    }

    public static final HashMap accessPendingRequests(StoryFavoritePresenter presenter) {
        return presenter.pendingRequests;
    }

    private final void postFavoriteChangedEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", 9));
    }

    private final void showSuccessToast(Context context, boolean z, long j) {
        if (PresenterLog.isDebug()) {
            android.util.Log.d(PresenterLog.getTag(), StringDecoder.decode("") + this.currentId + StringDecoder.decode("") + j);
        }
        trackFavorite(z, j, true);
        if (this.currentId == j) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_toast_center, null);
            Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
            if (z) {
                ((TextView) inflate.findViewById(R.id.tv_text)).setText(R.string.text_add_favorite_success);
            } else {
                ((TextView) inflate.findViewById(R.id.tv_text)).setText(R.string.text_remove_favorite_success);
            }
            ToastUtils.showViewToastForDuration(context, inflate, 0);
        }
    }

    private final void showFailureToast(Context context, boolean z, long j) {
        if (PresenterLog.isDebug()) {
            android.util.Log.d(PresenterLog.getTag(), StringDecoder.decode("") + this.currentId + StringDecoder.decode("") + j);
        }
        trackFavorite(z, j, false);
        if (this.currentId == j) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_toast_center, null);
            Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
            if (z) {
                ((TextView) inflate.findViewById(R.id.tv_text)).setText(R.string.text_add_favorite_fail);
            } else {
                ((TextView) inflate.findViewById(R.id.tv_text)).setText(R.string.text_remove_favorite_fail);
            }
            ToastUtils.showViewToastForDuration(context, inflate, 0);
        }
    }

    private final void trackFavorite(boolean z, long j, boolean z2) {
        EventLogger.logFullEvent(StringDecoder.decode(""), (String) null, (String) null, StringDecoder.decode(z2 ? "" : ""), String.valueOf(j), (String) null, StringDecoder.decode(z ? "" : ""), (String) null, (String) null, (String) null, this.source, (String) null, (Integer) null, (String) null, (String) null);
    }
}
