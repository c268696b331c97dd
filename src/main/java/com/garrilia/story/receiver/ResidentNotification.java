package com.garrilia.story.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StorySubject;
import com.garrilia.story.service.RefreshResidentService;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.ImageLoader;
import com.garrilia.story.utils.LogFormatter;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import renvolix.PendingFlags;
import renvolix.SettingsStore;
import renvolix.StoryCallback;
import renvolix.StoryListPresenter;
import renvolix.StoryListView;
import renvolix.SubjectPresenter;
import kotlin.Unit;

import defPackage.DeepLinkActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 常驻通知
 */
public final class ResidentNotification implements StoryCallback, StoryListView {

    public static final String extraKey = StringDecoder.decode("");
    public static final String channelId = StringDecoder.decode("");
    public static final String channelName = StringDecoder.decode("");
    public static final ResidentCompanion companion = new ResidentCompanion(null);
    public static StorySubject subject;
    public static NotificationCompat.Builder builder;
    public static NotificationManagerCompat notificationManager;
    public static Notification notification;

    private static boolean dataReady;
    private static boolean initialized;
    private final StoryListPresenter<StoryListView> viewListeners = new StoryListPresenter<>();
    private final SubjectPresenter<StoryCallback> listeners = new SubjectPresenter<>();

    private static final SparseArray<PendingIntent> pendingIntents = new SparseArray<>();
    private static final ArrayList<Story> stories = new ArrayList<>();
    private static final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private static int currentIndex = -1;
    private static RemoteViews remoteViews = null;
    private static boolean visible = false;

    private final static Lazy<ResidentNotification> holder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) ResidentFactory.INSTANCE);

    public static final class ResidentCompanion {

        private ResidentCompanion() {
        }

        public ResidentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        // applies the default arguments selected by mask
        public static void updatePage$default(ResidentCompanion companion, boolean isNext, boolean isLoop, int mask, Object marker) {
            companion.updatePage((mask & 1) != 0 ? false : isNext, (mask & 2) != 0 ? false : isLoop);
        }

        public final ArrayList<Story> getStories() {
            return stories;
        }

        public final void setCurrentIndex(int mIndex) {
            currentIndex = mIndex;
        }

        public final void setNotification(Notification notification) {
            Intrinsics.checkNotNullParameter(notification, StringDecoder.decode(""));
            ResidentNotification.notification = notification;
        }

        public final void setRemoteViews(RemoteViews remoteView) {
            ResidentNotification.remoteViews = remoteView;
        }

        public final void setBuilder(NotificationCompat.Builder builder) {
            Intrinsics.checkNotNullParameter(builder, StringDecoder.decode(""));
            ResidentNotification.builder = builder;
        }

        public final void setNotificationManager(NotificationManagerCompat notificationManager) {
            Intrinsics.checkNotNullParameter(notificationManager, StringDecoder.decode(""));
            ResidentNotification.notificationManager = notificationManager;
        }

        public final void setSubject(StorySubject item) {
            Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
            ResidentNotification.subject = item;
        }

        public final void setVisible(boolean visible) {
            ResidentNotification.visible = visible;
        }

        public final void updatePage(boolean isNext, boolean isLoop) {
            if (getStories().size() > 0 && getBitmaps().size() > 0) {
                if (isLoop) {
                    setCurrentIndex(0);
                } else if (isNext) {
                    setCurrentIndex(getCurrentIndex() + 1);
                } else {
                    setCurrentIndex(getCurrentIndex() - 1);
                }
                if (getCurrentIndex() >= getStories().size()) {
                    setCurrentIndex(0);
                } else if (getCurrentIndex() < 0) {
                    setCurrentIndex(getStories().size() - 1);
                }
                setRemoteViews(new RemoteViews(BaseApplication.Companion.getContext().getPackageName(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? R.layout.layout_resident_notify_s : R.layout.layout_resident_notify));
                RemoteViews remoteViews = getRemoteViews();
                if (remoteViews != null) remoteViews.setTextViewText(R.id.tv_index, (getCurrentIndex() + 1) + StringDecoder.decode("") + getStories().size());
                RemoteViews remoteViews1 = getRemoteViews();
                if (remoteViews1 != null) remoteViews1.setTextViewText(com.garrilia.story.permission.R.id.tv_title, String.valueOf(getSubject().getSubjectName()));
                RemoteViews remoteViews2 = getRemoteViews();
                if (remoteViews2 != null) remoteViews2.setTextViewText(2131363694, String.valueOf(getSubject().getDescription()));
                RemoteViews remoteViews3 = getRemoteViews();
                if (remoteViews3 != null)remoteViews3.setViewVisibility(R.id.rl_point, getSubject().getNumberOfChanges() > 0 && !isVisible() ? View.VISIBLE : View.GONE);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    Intent last = new Intent(BaseApplication.Companion.getContext(), RefreshResidentService.class);
                    last.putExtra(StringDecoder.decode(""), false);
                    Intent next = new Intent(BaseApplication.Companion.getContext(), RefreshResidentService.class);
                    next.putExtra(StringDecoder.decode(""), true);
                    PendingIntent nextPend = PendingIntent.getService(BaseApplication.Companion.getContext(), 1, next, PendingFlags.INSTANCE.getFlags());
                    PendingIntent lastPend = PendingIntent.getService(BaseApplication.Companion.getContext(), 0, last, PendingFlags.INSTANCE.getFlags());
                    RemoteViews remoteViews5 = getRemoteViews();
                    if (remoteViews5 != null) remoteViews5.setOnClickPendingIntent(com.garrilia.story.widget.R.id.iv_next, nextPend);
                    RemoteViews remoteViews6 = getRemoteViews();
                    if (remoteViews6 != null) remoteViews6.setOnClickPendingIntent(R.id.iv_last, lastPend);
                }
                if (getCurrentIndex() < getBitmaps().size() && getBitmaps().get(getCurrentIndex()) != null) {
                    RemoteViews remoteViews7 = getRemoteViews();
                    if (remoteViews7 != null) remoteViews7.setViewVisibility(2131362596, View.VISIBLE);
                    RemoteViews remoteViews8 = getRemoteViews();
                    if (remoteViews8 != null) remoteViews8.setImageViewBitmap(2131362596, getBitmaps().get(getCurrentIndex()));
                    RemoteViews remoteViews9 = getRemoteViews();
                    if (remoteViews9 != null) remoteViews9.setViewVisibility(R.id.rl_error, View.GONE);
                } else {
                    RemoteViews remoteViews10 = getRemoteViews();
                    if (remoteViews10 != null) remoteViews10.setViewVisibility(2131362596, View.GONE);
                    RemoteViews remoteViews11 = getRemoteViews();
                    if (remoteViews11 != null) remoteViews11.setViewVisibility(R.id.rl_error, View.VISIBLE);
                }
                getBuilder().setPriority(NotificationCompat.PRIORITY_DEFAULT);
                getBuilder().setVibrate(null);
                getBuilder().setSound(null);
                getBuilder().setOngoing(true);
                getBuilder().setCustomContentView(getRemoteViews());
                getBuilder().setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                getBuilder().setCustomBigContentView(getRemoteViews());
                Notification notification = getBuilder().build();
                Intrinsics.checkNotNullExpressionValue(notification, StringDecoder.decode(""));
                setNotification(notification);
                getNotificationManager().notify(101011, getNotification());
            }
        }

        public final ArrayList<Bitmap> getBitmaps() {
            return bitmaps;
        }

        public final StorySubject getSubject() {
            StorySubject storySubject = subject;
            if (storySubject != null) return storySubject;
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            return null;
        }

        public final NotificationCompat.Builder getBuilder() {
            NotificationCompat.Builder builder = ResidentNotification.builder;
            if (builder != null) return builder;
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            return null;
        }

        public final NotificationManagerCompat getNotificationManager() {
            NotificationManagerCompat notificationManagerCompat = notificationManager;
            if (notificationManagerCompat != null) return notificationManagerCompat;
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            return null;
        }

        public final Notification getNotification() {
            Notification notification = ResidentNotification.notification;
            if (notification != null) return notification;
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            return null;
        }

        public final int getCurrentIndex() {
            return currentIndex;
        }

        public final RemoteViews getRemoteViews() {
            return remoteViews;
        }

        public final boolean isVisible() {
            return visible;
        }

        public final ResidentNotification getInstance() {
            return (ResidentNotification) getHolder().getValue();
        }
    }

    private void createNotification() {
        remoteViews = new RemoteViews(BaseApplication.Companion.getContext().getPackageName(),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? R.layout.layout_resident_notify_s : R.layout.layout_resident_notify);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(BaseApplication.Companion.getContext());
        Intrinsics.checkNotNullExpressionValue(notificationManagerCompat, StringDecoder.decode(""));
        companion.setNotificationManager(notificationManagerCompat);
        if (26 <= Build.VERSION.SDK_INT) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setImportance(NotificationManager.IMPORTANCE_LOW);
            companion.getNotificationManager().createNotificationChannel(channel);
        }
        companion.setBuilder(new NotificationCompat.Builder(BaseApplication.Companion.getContext(), channelId));
        companion.getBuilder().setPriority(NotificationCompat.PRIORITY_DEFAULT);
        companion.getBuilder().setVibrate(null);
        companion.getBuilder().setSound(null);
        companion.getBuilder().setOngoing(true);
        companion.getBuilder().setSmallIcon(R.mipmap.ic_launcher);
        companion.getBuilder().setContentIntent(createContentIntent());
        companion.getBuilder().setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        companion.getBuilder().setCustomBigContentView(remoteViews);
        ResidentNotification.ResidentCompanion residentCompanion = companion;
        Notification notification = residentCompanion.getBuilder().build();
        Intrinsics.checkNotNullExpressionValue(notification, StringDecoder.decode(""));
        residentCompanion.setNotification(notification);
    }


    private void reportExposure() {
        if (bitmaps.size() > 0 && stories.size() > 0) {
            if (stories.size() > 0) {
                EventLogger.logEvent$default(StringDecoder.decode(""), null, String.valueOf(stories.get(0).getId()), null, null, null, null, null, null, null, 1018, null);
            }
            ResidentCompanion.updatePage$default(companion, false, true, 1, null);
        }
    }

    private PendingIntent createContentIntent() {
        final PendingIntent pendingIntent;
        if (pendingIntents.size() > 0 && pendingIntents.get(currentIndex) != null) {
            pendingIntent = pendingIntents.get(currentIndex);
        } else {
            Intent bannerIntent = new Intent(BaseApplication.Companion.getContext(), DeepLinkActivity.class);
            bannerIntent.setData(Uri.parse(LogFormatter.INSTANCE.buildBaseInfo()));
            pendingIntent = PendingIntent.getActivity(BaseApplication.Companion.getContext(), 0, bannerIntent, PendingFlags.INSTANCE.getFlags());
            pendingIntents.put(currentIndex, pendingIntent);
        }
        return pendingIntent;
    }

    private void startPreload() {
        new Thread(() -> preloadBitmaps(ResidentNotification.this)).start();
    }

    private void startBitmapLoad() {
        new Thread(() -> loadBitmaps(ResidentNotification.this)).start();
    }

    private ResidentNotification() {
    }

    public ResidentNotification(DefaultConstructorMarker marker) {
        this();
    }

    public final void init() {
        if (initialized) {
            startBitmapLoad();
            return;
        }
        initialized = true;
        dataReady = false;
        pendingIntents.clear();
        stories.clear();
        for (Bitmap mBitmap : bitmaps) {
            if (mBitmap == null) continue;
            mBitmap.recycle();
        }
        bitmaps.clear();
        currentIndex = -1;
        remoteViews = null;
        viewListeners.attachView(this);
        listeners.attachView(this);
        createNotification();
        listeners.loadSubject(SettingsStore.INSTANCE.getSessionTimeoutHours());
    }

    @Override
    public void onSubjectChanged(final StorySubject item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        companion.setSubject(item);
        viewListeners.loadStories(companion.getSubject().getId());
    }

    @Override
    public void showStoryList(List<Story> mList, boolean mIsRefresh) {
        StoryListView.DefaultImpls.showStoryList(this, mList, mIsRefresh);
    }

    @Override
    public void showStoryListResult(List<Story> mList, boolean mIsRefresh, String mErrorMsg, String mOrientation) {
        StoryListView.DefaultImpls.showStoryListResult(this, mList, mIsRefresh, mErrorMsg, mOrientation);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        StoryCallback.DefaultImpls.notifyLoading(this, isLoading);
    }

    @Override
    public void onEditableChanged(boolean isEditable) {
        StoryCallback.DefaultImpls.notifyEditable(this, isEditable);
    }

    @Override
    public void onLoadMoreEnd() {
        StoryListView.DefaultImpls.onLoadMoreEnd(this);
    }

    @Override
    public void onRefreshStart() {
        StoryListView.DefaultImpls.onRefreshStart(this);
    }

    @Override
    public void onRefreshEnd() {
        StoryListView.DefaultImpls.onRefreshEnd(this);
    }

    @Override
    public void onLoadMoreStart() {
        StoryListView.DefaultImpls.onLoadMoreStart(this);
    }

    @Override
    public void onLoadMoreFailed() {
        StoryListView.DefaultImpls.onLoadMoreFailed(this);
    }

    @Override
    public void onRefreshFailed() {
        StoryListView.DefaultImpls.onRefreshFailed(this);
    }

    @Override
    public void onLoadComplete() {
        StoryListView.DefaultImpls.onLoadComplete(this);
    }

    @Override
    public Context getViewContext() {
        return BaseApplication.Companion.getContext();
    }

    @Override
    public void showNoNetwork() {
    }

    @Override
    public void onAddChanged(boolean isAdd) {
        StoryListView.DefaultImpls.onAddChanged(this, isAdd);
    }

    @Override
    public void onSubscribeChanged(boolean isAdd) {
        StoryListView.DefaultImpls.onSubscribeChanged(this, isAdd);
    }

    @Override
    public void onListCleared() {
        StoryListView.DefaultImpls.onListCleared(this);
    }

    public final void updatePoint(boolean isVisible) {
        if (stories.size() <= 0) return;
        int position = currentIndex % stories.size();
        if (position == 0) currentIndex = 0;
        RemoteViews remoteViews = ResidentNotification.remoteViews;
        if (remoteViews != null)
            remoteViews.setViewVisibility(R.id.rl_point, isVisible ? 0 : 8);
        companion.getNotificationManager().notify(101011, companion.getNotification());
    }

    @Override
    public Object showStories(ArrayList<Story> mList, boolean mIsRefresh, Continuation<? super Unit> continuation) {
        return StoryListView.DefaultImpls.showStories(this, mList, mIsRefresh, continuation);
    }

    @Override
    public Object showTabStories(ArrayList<Story> mList, boolean mIsRefresh, Integer mTabId, Continuation<? super Unit> continuation) {
        return StoryListView.DefaultImpls.showTabStories(this, mList, mIsRefresh, mTabId, continuation);
    }

    @Override
    public Object showSubjectStories(final ArrayList<Story> stories, boolean history, List<PromotionInfo> promotionInfos, List<Story> storyList, boolean mIsRefresh,
                    Continuation<? super Unit> continuation) {
        dataReady = true;
        int position = 0;
        for (Story item : stories) {
            if (ResidentNotification.stories.size() < 9) ResidentNotification.stories.add(stories.get(position));
            position++;
        }
        startPreload();
        return Unit.INSTANCE;
    }

    public static final void setCurrentIndex(int currentIndex) {
        ResidentNotification.currentIndex = currentIndex;
    }

    public static final void setRemoteViews(RemoteViews remoteViews) {
        ResidentNotification.remoteViews = remoteViews;
    }

    private static final void preloadBitmaps(ResidentNotification this$0) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        if (!dataReady) return;
        final ArrayList<Bitmap> bitmapList = new ArrayList<>();
        int size = stories.size();
        int position = 0;
        while (position < size) {
            Bitmap bitmap = null;
            try {
                bitmap = position < stories.size() ? ImageLoader.loadBitmap$default(stories.get(position).getStaticUrl(), 0, 0, 6, null) : null;
            } catch (Exception e) {
                // a failed load leaves the slot empty
            }
            bitmapList.add(bitmap);
            position += 1;
        }
        bitmaps.addAll(bitmapList);
        this$0.reportExposure();
    }

    public static final ArrayList getStories() {
        return stories;
    }

    private static final void loadBitmaps(ResidentNotification this$0) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        if (!dataReady) return;
        int size = bitmaps.size();
        int i = 0;
        while (i < size) {
            if (bitmaps.get(i) == null) {
                Bitmap bitmapLoad = null;
                try {
                    bitmapLoad = i < stories.size() ? ImageLoader.loadBitmap(stories.get(i).getStaticUrl(), 224, 94) : null;
                } catch (Exception e) {
                    // a failed load leaves the slot empty
                }
                bitmaps.set(i, bitmapLoad);
            }
            i++;
        }
        this$0.reportExposure();
    }

    public static final ArrayList getBitmaps() {
        return bitmaps;
    }

    public static final int getCurrentIndex() {
        return currentIndex;
    }

    public static final void setVisible(boolean z) {
        ResidentNotification.visible = z;
    }

    public static final RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public static final boolean isVisible() {
        return visible;
    }

    public static final Lazy getHolder() {
        return holder;
    }

}
