package com.garrilia.story.share;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.share.resolveinfo.AppResolveInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ShareFragmentFactory {
    public static final ShareFragment createShareFragment(ArrayList<AppResolveInfo> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, StringDecoder.decode(""));
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(StringDecoder.decode(""), arrayList);
        fragment.setArguments(bundle);
        return fragment;
    }
}
