/*
 * Shows a bottom-anchored dialog that pages the share targets for the current shareType through a
 * ViewPager2, with a dot indicator tracking the page. onViewCreated picks the target list from
 * DownloadQuery by shareType. If that list is empty, it shares right away through shareByType and
 * dismisses. Otherwise it splits the list into ShareFragment pages of pageSize slots, and the
 * first page reserves its last slot for an extra AppResolveInfo entry. shareType, shareUrl and
 * shareText must be set before the view is created, because onViewCreated reads shareType only
 * once.
 */
package com.garrilia.story.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogAppMoreShareBottomBinding;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import renvolix.AppMoreShareBinder;
import renvolix.AppResolveInfo;
import renvolix.CallbackDispatcher;
import renvolix.ClickDispatcher;
import renvolix.DownloadQuery;
import renvolix.FragmentField;
import renvolix.Logger2;
import renvolix.ParamFunction;
import renvolix.PropertyReference;
import renvolix.LogTag;
import renvolix.OnCompleteListener;
import renvolix.ShareType;
import renvolix.ViewBindingDelegate;

import java.util.ArrayList;
import java.util.List;

public final class ShareAppMoreDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Single property reference passed to bindingDelegate.getValue, so that getBinding can resolve
     * this fragment's view binding.
     */
    public static final FragmentField[] bindingProperties = {
            new PropertyReference(ShareAppMoreDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/DialogAppMoreShareBottomBinding;")
    };

    public ParamFunction listener;

    public final OnCompleteListener callback;
    public final ViewBindingDelegate bindingDelegate;

    /**
     * Slots per page; the page count and the slice bounds in onViewCreated are all derived from
     * it.
     */
    public final int pageSize;

    /**
     * Defaults to TEXT. The switches branch on its ordinal, so case numbers follow the declaration
     * order of ShareType's constants.
     */
    public ShareType shareType;

    public String shareUrl;

    public String shareText;

    public ShareAppMoreDialog() {
        this(null);
    }

    public ShareAppMoreDialog(OnCompleteListener callback) {
        this.callback = callback;
        this.bindingDelegate = new ViewBindingDelegate(this, AppMoreShareBinder.BIND_FUNCTION);
        pageSize = 8;
        shareType = ShareType.TEXT;
        // Empty defaults keep the share calls from receiving null when a caller sets only the
        // type.
        shareUrl = "";
        shareText = "";
    }

    public final DialogAppMoreShareBottomBinding getBinding() {
        return (DialogAppMoreShareBottomBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final void shareByType(FragmentActivity activity) {
        // The video and audio branches pass both shareUrl and shareText, while the text branch
        // passes only shareUrl.
        switch (shareType.ordinal()) {
            case 0: {
                LogTag.shareVideo(activity, null, shareUrl, shareText, false);
                break;
            }
            case 1: {
                LogTag.shareAudio(activity, null, shareUrl, shareText, false);
                break;
            }
            case 2: {
                LogTag.shareText(activity, null, shareUrl);
                break;
            }
            default: {
                Logger2.unreachable();
                break;
            }
        }
    }

    public final void showIn(FragmentManager fm) {
        show(fm, ShareAppMoreDialog.class.getName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a dialog window the layout below cannot be applied, so the dialog dismisses
        // itself instead of showing.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        // A transparent background, bottom gravity, full width and wrap-content height make the
        // content sit along the bottom edge of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.gravity = Gravity.BOTTOM;
        localLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(localLayoutParams);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Registering this as the key listener routes the back key to onKey.
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_app_more_share_bottom, container, false);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returning true consumes it so only this dismissal runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List shareList;
        switch (shareType.ordinal()) {
            case 0: {
                shareList = DownloadQuery.pendingEvents;
                break;
            }
            case 1: {
                shareList = DownloadQuery.pendingTasks;
                break;
            }
            case 2: {
                shareList = DownloadQuery.pendingRequests;
                break;
            }
            default: {
                Logger2.unreachable();
                return;
            }
        }
        // With no targets to list, the content is shared directly through the host activity, and
        // no pages are built.
        if (shareList == null || shareList.isEmpty()) {
            //没有可以分享的应用
            FragmentActivity activity = getActivity();
            if (activity != null) {
                shareByType(activity);
            }
            dismissAllowingStateLoss();
            getBinding().closeView.setOnClickListener(new ClickDispatcher(this, 0));
            return;
        }

        // The +1 counts the extra slot that the first page appends after its targets. With 10
        // targets, (10 + 1) / 8 = 1.375, which rounds up to 2 pages. With 7 targets, 8 / 8 gives
        // exactly 1 page.
        float f = ((shareList.size() + 1) * 1.0f) / pageSize;
        int pageCount = (int) Math.ceil(f);
        // A single page hides the indicator; more pages give it the count, so it draws one dot per
        // page.
        if (pageCount <= 1) {
            if (getBinding().indicator.getVisibility() != View.GONE) {
                getBinding().indicator.setVisibility(View.GONE);
            }
        } else {
            getBinding().indicator.setCount(pageCount);
        }
        ArrayList fragments = new ArrayList();
        for (int i = 0; i < pageCount; i++) {
            ShareFragment fragment;
            if (i == 0) {
                List pageItems = new ArrayList(pageSize);
                // The first page copies indices 0 through min(size - 1, pageSize - 2), at most 7
                // targets, leaving the eighth slot for the entry added next. For 10 targets that
                // is indices 0 to 6.
                for (int index = 0, size = Math.min(shareList.size() - 1, pageSize - 1 - 1); index <= size; index++) {
                    pageItems.add(shareList.get(index));
                }
                pageItems.add(new AppResolveInfo(null, null, 3));
                ShareFragment shareFragment = new ShareFragment();
                Bundle args = new Bundle();
                // Each page's list goes to ShareFragment as a parcelable list under "data", the
                // key ShareFragment reads in onCreate.
                args.putParcelableArrayList("data", (ArrayList) pageItems);
                shareFragment.setArguments(args);
                fragment = shareFragment;
            } else {
                List pageItems = new ArrayList(pageSize);
                // Later pages start one index before i * pageSize because the first page held only
                // pageSize - 1 targets. For 10 targets, page 1 takes indices 7 through min(14, 9)
                // = 9.
                for (int index = i * pageSize - 1, size = Math.min((i + 1) * pageSize - 1 - 1, shareList.size() - 1); index <= size; index++) {
                    pageItems.add(shareList.get(index));
                }
                ShareFragment shareFragment = new ShareFragment ();
                Bundle args = new Bundle();
                args.putParcelableArrayList("data", (ArrayList) pageItems);
                shareFragment.setArguments(args);
                fragment = shareFragment;
            }
            fragment.itemClickListener = new CallbackDispatcher(this, 4);
            fragments.add(fragment);
        }
        ViewPager2FragmentPagerAdapter adapter = new ViewPager2FragmentPagerAdapter(fragments, this);
        // An offscreen limit equal to the page count lets the pager keep every page created
        // instead of rebuilding pages during swipes.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Passes the selected page to the indicator, which redraws only when the position
                // actually changes.
                getBinding().indicator.setSelectPosition(position);
            }
        });

        getBinding().closeView.setOnClickListener(new ClickDispatcher(this, 0));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Once the dialog is added, further calls are ignored, so it is never shown twice.
        if (!isAdded()) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException t) {
                if (!manager.isDestroyed()) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(this, tag);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /** The kinds of media that the share targets are looked up for, each with its MIME type. */
    public enum ShareMediaType {
        IMAGE("image/*"),
        VIDEO("video/*"),
        TEXT("text/plain");

        /**
         * MIME type string paired with each constant, read through getMimeType.
         */
        private final String mimeType;

        ShareMediaType(String mimeType) {
            this.mimeType = mimeType;
        }

        public final String getMimeType() {
            return mimeType;
        }
    }

}
