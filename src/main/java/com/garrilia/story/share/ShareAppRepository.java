package com.garrilia.story.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.share.resolveinfo.AppResolveInfo;

import renvolix.BuildConfig;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import renvolix.AppContext2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ShareAppRepository {
    private static Job queryJob;
    private static ArrayList<AppResolveInfo> imageShareApps;
    private static ArrayList<AppResolveInfo> videoShareApps;
    private static ArrayList<AppResolveInfo> textShareApps;

    private static final ArrayList<AppResolveInfo> buildAppResolveInfos(List<? extends ResolveInfo> list, PackageManager packageManager, CoroutineScope coroutineScope) {
        ArrayList arrayList = new ArrayList(list.size());
        int i = 0;
        for (Object next : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ResolveInfo resolveInfo = (ResolveInfo) next;
            if (CoroutineScopeKt.isActive(coroutineScope)) {
                arrayList.add(new AppResolveInfo(resolveInfo, resolveInfo.loadLabel(packageManager).toString(), 0, 0, 12, null));
            }
            i = i2;
        }
        return arrayList;
    }

    @DebugMetadata(f = "ShareHelper.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.share.ShareHelperKt$queryShareApp$1")
    static final class QueryShareAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;
        private Object scope;

        QueryShareAppsCoroutine(Continuation<? super QueryShareAppsCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        public final Object invokeQuery(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((QueryShareAppsCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            QueryShareAppsCoroutine queryShareAppsCoroutine = new QueryShareAppsCoroutine((Continuation) continuation);
            queryShareAppsCoroutine.scope = obj;
            return (Continuation) queryShareAppsCoroutine;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invokeQuery((CoroutineScope) obj, (Continuation) obj2);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            PackageManager packageManager = AppContext2.getContext().getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, StringDecoder.decode(""));
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType(ShareAppMoreDialog.ShareMediaType.IMAGE.getMimeType());
            Intent intent2 = new Intent();
            intent2.setAction(StringDecoder.decode(""));
            intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent2.setType(ShareAppMoreDialog.ShareMediaType.VIDEO.getMimeType());
            Intent intent3 = new Intent();
            intent3.setAction(StringDecoder.decode(""));
            intent3.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent3.setType(ShareAppMoreDialog.ShareMediaType.TEXT.getMimeType());
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(queryIntentActivities, StringDecoder.decode(""));
            List<ResolveInfo> queryIntentActivities2 = packageManager.queryIntentActivities(intent2, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(queryIntentActivities2, StringDecoder.decode(""));
            List<ResolveInfo> queryIntentActivities3 = packageManager.queryIntentActivities(intent3, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(queryIntentActivities3, StringDecoder.decode(""));
            if (!(!queryIntentActivities.isEmpty())) {
                queryIntentActivities = null;
            }
            ShareAppRepository.setImageShareApps(queryIntentActivities == null ? null : ShareAppRepository.convertResolveInfos(queryIntentActivities, packageManager, coroutineScope));
            if (!(!queryIntentActivities2.isEmpty())) {
                queryIntentActivities2 = null;
            }
            ShareAppRepository.setVideoShareApps(queryIntentActivities2 == null ? null : ShareAppRepository.convertResolveInfos(queryIntentActivities2, packageManager, coroutineScope));
            if (!(!queryIntentActivities3.isEmpty())) {
                queryIntentActivities3 = null;
            }
            ShareAppRepository.setTextShareApps(queryIntentActivities3 == null ? null : ShareAppRepository.convertResolveInfos(queryIntentActivities3, packageManager, coroutineScope));
            if (BuildConfig.DEBUG) {
                String tag = StringDecoder.decode("");
                StringBuilder append = new StringBuilder().append(StringDecoder.decode(""));
                ArrayList<AppResolveInfo> readImageShareApps = ShareAppRepository.readImageShareApps();
                StringBuilder append2 = append.append(readImageShareApps == null ? null : Boxing.boxInt(readImageShareApps.size())).append(StringDecoder.decode(""));
                ArrayList<AppResolveInfo> readVideoShareApps = ShareAppRepository.readVideoShareApps();
                Log.d(tag, append2.append(readVideoShareApps == null ? null : Boxing.boxInt(readVideoShareApps.size())).toString());
            }
            return Unit.INSTANCE;
        }
    }

    public static final Drawable getShareActivityIcon(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setPackage(str);
        intent.setComponent(new ComponentName(str, str2));
        try {
            return packageManager.getActivityIcon(intent);
        } catch (Exception e) {
            if (VideoShareFragment.Companion.getDEBUG()) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static final void queryShareApps() {
        Job job = queryJob;
        boolean z = false;
        if (job != null && job.isActive()) {
            z = true;
        }
        if (!z && imageShareApps == null && videoShareApps == null && textShareApps == null) {
            queryJob = BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new QueryShareAppsCoroutine((Continuation) null));
        }
    }

    public static final void setImageShareApps(ArrayList<AppResolveInfo> arrayList) {
        imageShareApps = arrayList;
    }

    public static final ArrayList<AppResolveInfo> getImageShareApps() {
        return imageShareApps;
    }

    public static final void setVideoShareApps(ArrayList<AppResolveInfo> arrayList) {
        videoShareApps = arrayList;
    }

    public static final ArrayList<AppResolveInfo> getVideoShareApps() {
        return videoShareApps;
    }

    public static final void setTextShareApps(ArrayList<AppResolveInfo> arrayList) {
        textShareApps = arrayList;
    }

    public static final ArrayList<AppResolveInfo> getTextShareApps() {
        return textShareApps;
    }

    public static final void clearShareCache() {
        Job job = queryJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        queryJob = null;
        imageShareApps = null;
        videoShareApps = null;
        textShareApps = null;
    }

    public static final ArrayList<AppResolveInfo> readImageShareApps() {
        return imageShareApps;
    }

    public static final ArrayList<AppResolveInfo> readVideoShareApps() {
        return videoShareApps;
    }

    public static final ArrayList convertResolveInfos(List list, PackageManager packageManager, CoroutineScope coroutineScope) {
        return buildAppResolveInfos(list, packageManager, coroutineScope);
    }
}
