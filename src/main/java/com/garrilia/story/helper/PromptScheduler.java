package com.garrilia.story.helper;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.utils.LogUtils;
import com.garrilia.story.utils.StoryUtils;

import renvolix.ActivityResultHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import renvolix.SettingsStore;
import renvolix.ActivityCache;
import renvolix.ShowGuard;

import java.util.ArrayList;
import java.util.Random;

public final class PromptScheduler {
    public static final Companion Companion = new Companion(null);
    private static int currentType = -1;
    private static final Lazy<PromptScheduler> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) InstanceFactory.INSTANCE);
    private final String tag;

    public PromptScheduler(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private PromptScheduler() {
        this.tag = StringDecoder.decode("");
    }

    public static final Lazy<PromptScheduler> getLazyInstance() {
        return instance;
    }

    public static final int getCurrentType() {
        return currentType;
    }

    private final boolean updatePromptType() {
        if (ActivityResultHelper.INSTANCE.isBlocked()) {
            currentType = -1;
            return false;
        } else if (ActivityResultHelper.INSTANCE.isFirstSession()) {
            currentType = 4;
            return true;
        } else {
            currentType = 5;
            return true;
        }
    }

    private final void showRandomPrompt() {
        ArrayList available = new ArrayList();
        if (StoryUtils.isPackageInstalled(BaseApplication.INSTANCE.getContext(), ActivityCache.PKG_B)) {
            available.add(2);
        }
        if (StoryUtils.isPackageInstalled(BaseApplication.INSTANCE.getContext(), ActivityCache.PKG_A)) {
            available.add(1);
        }
        if (StoryUtils.isPackageInstalled(BaseApplication.INSTANCE.getContext(), ActivityCache.PKG_C)) {
            available.add(3);
        }
        if (available.size() > 0) {
            int randomType = ((Number) available.get(new Random().nextInt(available.size()))).intValue();
            if (randomType != 1) {
                if (randomType != 2) {
                    if (randomType != 3) {
                        currentType = -1;
                        LogUtils.log(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), getMessageForType()));
                        return;
                    }
                    currentType = 3;
                    LogUtils.log(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), getMessageForType()));
                    return;
                }
                currentType = 2;
                LogUtils.log(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), getMessageForType()));
                return;
            }
            currentType = 1;
            LogUtils.log(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), getMessageForType()));
        }
    }

    private final boolean showPriorityPrompt() {
        if (StoryUtils.isPackageInstalled(BaseApplication.INSTANCE.getContext(), ActivityCache.PKG_A) && !KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            currentType = 1;
            LogUtils.log(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), getMessageForType()));
            return true;
        } else if (StoryUtils.isPackageInstalled(BaseApplication.INSTANCE.getContext(), ActivityCache.PKG_C) && !KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            currentType = 3;
            LogUtils.log(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), getMessageForType()));
            return true;
        } else if (!StoryUtils.isPackageInstalled(BaseApplication.INSTANCE.getContext(), ActivityCache.PKG_B) || KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return false;
        } else {
            currentType = 2;
            LogUtils.log(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), getMessageForType()));
            return true;
        }
    }

    private final String getMessageForType() {
        int i = currentType;
        if (i == 1) {
            return StringDecoder.decode("");
        }
        if (i == 2) {
            return StringDecoder.decode("");
        }
        if (i == 3) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public final void tryShowPrompt() {
        if (ShowGuard.Companion.getInstance().shouldShowInterstitial() || updatePromptType() || !SettingsStore.INSTANCE.isDownloadOverMobileAllowed()) {
            return;
        }
        if (!showPriorityPrompt()) {
            showRandomPrompt();
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final PromptScheduler getInstance() {
            return (PromptScheduler) PromptScheduler.getLazyInstance().getValue();
        }

        public final int getCurrentType() {
            return PromptScheduler.getCurrentType();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
