package com.garrilia.story.utils;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.bean.AlbumEditBean;
import renvolix.StoryEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;


import com.garrilia.story.android.StringDecoder;

final class AlbumEditRetryCallback extends Lambda implements Function1 {
    final /* synthetic */ Context context;
    final /* synthetic */ StoryEditor editor;
    final /* synthetic */ ArrayList<AlbumEditBean> beans;
    final /* synthetic */ Function2<Boolean, Boolean, Unit> callback;
    final /* synthetic */ boolean flag;

    AlbumEditRetryCallback(Context context, StoryEditor editor, ArrayList<AlbumEditBean> arrayList, Function2<? super Boolean, ? super Boolean, Unit> function2, boolean flag) {
        super(1);
        this.context = context;
        this.editor = editor;
        this.beans = arrayList;
        this.callback = (Function2<Boolean, Boolean, Unit>) function2;
        this.flag = flag;
    }

    public final void onFinished(Throwable th) {
        MakeStoryUtil makeStoryUtil = MakeStoryUtil.INSTANCE;
        if (makeStoryUtil.isDebug()) {
            Log.i(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), th == null ? null : th.getLocalizedMessage()));
        }
        if (th != null) {
            if ((th instanceof kotlinx.coroutines.TimeoutCancellationException)) {
                MakeStoryUtil makeStoryUtil2 = MakeStoryUtil.INSTANCE;
                if (makeStoryUtil2.isDebug()) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                MakeStoryUtil.access$launchMaterialJob(makeStoryUtil2, this.context, this.editor, this.beans, false).invokeOnCompletion((Function1) new ThrowableResultCallback(this.callback, this.flag));
            } else if ((th instanceof CancellationException)) {
                MakeStoryUtil makeStoryUtil3 = MakeStoryUtil.INSTANCE;
                if (makeStoryUtil3.isDebug()) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                this.callback.invoke(false, Boolean.valueOf(this.flag));
            }
        } else {
            this.callback.invoke(true, Boolean.valueOf(this.flag));
        }
    }

    @Override
    public Object invoke(Object obj) {
        onFinished((Throwable) obj);
        return Unit.INSTANCE;
    }
}
