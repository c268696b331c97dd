package com.garrilia.story.utils;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.bean.AlbumEditBean;
import renvolix.StoryEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.concurrent.CancellationException;


import com.garrilia.story.android.StringDecoder;

final class AlbumEditRestoreCallback extends Lambda implements Function1 {
    final /* synthetic */ Context context;
    final /* synthetic */ StoryEditor editor;
    final /* synthetic */ List<AlbumEditBean> beans;
    final /* synthetic */ Function1<Boolean, Unit> callback;

    AlbumEditRestoreCallback(Context context, StoryEditor editor, List<AlbumEditBean> list, Function1<? super Boolean, Unit> function1) {
        super(1);
        this.context = context;
        this.editor = editor;
        this.beans = list;
        this.callback = (Function1<Boolean, Unit>) function1;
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
                MakeStoryUtil.access$launchMaterialJob(makeStoryUtil2, this.context, this.editor, this.beans, false).invokeOnCompletion((Function1) new ThrowableBooleanCallbackAlt(this.callback));
            } else if ((th instanceof CancellationException)) {
                MakeStoryUtil makeStoryUtil3 = MakeStoryUtil.INSTANCE;
                if (makeStoryUtil3.isDebug()) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                this.callback.invoke(false);
            }
        } else {
            this.callback.invoke(true);
        }
    }

    @Override
    public Object invoke(Object obj) {
        onFinished((Throwable) obj);
        return Unit.INSTANCE;
    }
}
