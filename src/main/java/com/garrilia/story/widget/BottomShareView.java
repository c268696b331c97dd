/*
 * Bottom share panel that inflates a layout holding a tip label and a horizontal list of share
 * targets. On construction it fills the list from a fixed set of six entries, adds edge and item
 * spacing, shows a tip text with the share tag highlighted, and copies that tag to the clipboard.
 * Setting bigShareInfo rebuilds the adapter, dropping any entry whose package or launcher name
 * equals that info's. Each adapter gets a LambdaDispatcher bound to this view as its listener. The
 * click listener, fragment manager and ancestral bean are kept behind plain accessors.
 */
package com.garrilia.story.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutShareListBinding;
import com.garrilia.story.share.ShareVideoAdapter;

import renvolix.CollectionUtils;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.DensityUtils;
import renvolix.DispatchRunnable6;
import renvolix.ErrorReporter;
import renvolix.LambdaDispatcher;
import renvolix.ParamFunction;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.ScopeHolder;
import renvolix.ServiceSupplier;
import renvolix.ShareAppInfo;
import renvolix.ShareVideoBean;
import renvolix.SocialApp;
import renvolix.StringUtils3;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Bottom share view
 *
 */
public final class BottomShareView extends FrameLayout {

    public final LayoutShareListBinding binding;

    public ParamFunction onShareItemClickListener;
    public ShareAppInfo bigShareInfo;
    public AncestralBean ancestralBean;
    public FragmentManager fragmentManager;
    /**
     * Passed as the default style attribute; 0 means none is applied.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Source of the share tag; getShareTag reads its value and casts it to String on each call.
     */
    public final ScopeHolder shareTag = new ScopeHolder(new ServiceSupplier(13));

    public BottomShareView(Context context, AttributeSet attrs) {
        super(context, attrs, INITIAL_VALUE);

        LayoutInflater contextInflater = LayoutInflater.from(context);
        View contentView = contextInflater.inflate(R.layout.layout_share_list, this, false);

        addView(contentView);
        // missingId follows the lookup under way, so the error names whichever view was absent:
        // the tips label first, then the recycler.
        int missingId = R.id.mTvCopiedTips;
        TextView copiedTips = (TextView) ViewBindings.findChildViewById(contentView, R.id.mTvCopiedTips);
        if (copiedTips != null) {
            missingId = R.id.recyclerview_share_app;
            RecyclerView shareRecycler = (RecyclerView) ViewBindings.findChildViewById(contentView, R.id.recyclerview_share_app);
            if (shareRecycler != null) {
                this.binding = new LayoutShareListBinding((ConstraintLayout) contentView, copiedTips, shareRecycler);

                // Runs only after binding is assigned, because initShareRecyclerView reads it.
                // bigShareInfo has not been set at this point, so the full list is used.
                initShareRecyclerView();
                return;
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
        throw null;
    }

    private void initShareRecyclerView() {
        float padding = 30.0F;
        // A 30dp outer margin and 10dp item spacing, converted to pixels for the decoration.
        int dpPadding = DensityUtils.dpToPx(padding);
        int itemSpacing = DensityUtils.dpToPx(10.0F);

            List<ShareVideoBean> arrayList;
            // With no bigShareInfo the full list is used. Otherwise entries that match it by
            // package name or, failing that, by launcher name are left out, the same rule as
            // filterShareData.
            if (this.bigShareInfo == null) {
             arrayList = getShareData();
            } else {
                Iterable<? extends ShareVideoBean> shareData = getShareData();
                List shareCollection = new ArrayList<>();

                Iterator shareIterator = shareData.iterator();
                while (shareIterator.hasNext()) {
                    Object item = shareIterator.next();
                    ShareVideoBean bean = (ShareVideoBean) item;
                        ShareAppInfo extraData = bean.extraData;
                        String shareExternalDate = null;
                        if (extraData != null) {shareExternalDate = extraData.packageName;}
                        ShareAppInfo bigShareInfo = this.bigShareInfo;
                        boolean isSameName;
                        // Intrinsics.areEqual treats two nulls as equal, so the final entry, which
                        // has no extraData, is also dropped when bigShareInfo's package name is
                        // null.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(shareExternalDate, bigShareInfo != null ? bigShareInfo.packageName : null)) {
                            isSameName = true;
                        } else {
                            ShareAppInfo extraData1 = bean.extraData;
                            shareExternalDate = null;
                            if (extraData1 != null) {
                                shareExternalDate = extraData1.launcherName;
                            }

                            ShareAppInfo bigShareInfo1 = this.bigShareInfo;
                            if (kotlin.jvm.internal.Intrinsics.areEqual(shareExternalDate, bigShareInfo1 != null ? bigShareInfo1.launcherName : null)) {
                                isSameName = true;
                            } else {
                                isSameName = false;
                            }
                        }

                        if (!isSameName) {
                            shareCollection.add(item);
                        }
                }

                arrayList = shareCollection;
            }

            // Horizontal and not reversed, so position 0 sits at the start edge that the
            // decoration widens.
            binding.shareRecycler.setLayoutManager(new LinearLayoutManager(binding.shareRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));

        ShareVideoAdapter adapter = new ShareVideoAdapter(arrayList);
                            adapter.listener = new LambdaDispatcher(this, 8);

        binding.shareRecycler.setAdapter(adapter);

        RecyclerView.ItemDecoration itemDecoration = new BottomShareView$initShareRecyclerView$1$2(binding.shareRecycler, dpPadding, itemSpacing);
        binding.shareRecycler.addItemDecoration(itemDecoration);

        // Posted to this view's message queue, so it runs after construction returns rather than
        // inline.
        this.post(new DispatchRunnable6(this, 14));

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EA35FF"));
        StyleSpan styleSpan = new StyleSpan(Typeface.DEFAULT_BOLD.getStyle());
        String translatedText = this.getContext().getResources().getString(R.string.tips_share_ins_tag_copied);
        // In left-to-right layouts the span assumes the tag starts the string and covers indices 0
        // up to the tag's length.
        String concatString = CommonUtils.concat(this.getShareTag(), translatedText);
        int spanColorStart = 0;
        int spanColorEnd = this.getShareTag().length();
        // Right-to-left text is wrapped in U+202D (left-to-right override) and U+202C (pop
        // directional formatting), with the tag placed after the tip. The span therefore starts
        // one past the tip to skip the leading mark: a 10-character tip and a 5-character tag give
        // a span from 11 to 16.
        if (CommonUtils8.isRtl()) {
            concatString = CommonUtils.concatFour("\u202d", translatedText, this.getShareTag(), "\u202c");
            spanColorStart = translatedText.length() + 1;
            spanColorEnd = this.getShareTag().length() + spanColorStart;
        }

        SpannableString spannableContentString = new SpannableString(concatString);//注意一定要转换成Spannable对象
        // EXCLUSIVE_INCLUSIVE lets text inserted right after the span take its colour and weight,
        // but not text inserted before it.
        spannableContentString.setSpan(foregroundColorSpan, spanColorStart, spanColorEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableContentString.setSpan(styleSpan, spanColorStart, spanColorEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        TextView textView = binding.shareTitle;
        textView.setText(spannableContentString);

        String shareTag = this.getShareTag();

            Context context = this.getContext();
            // Without a context there is no clipboard service, so the copy step is skipped; the
            // label text is already set.
            if (context == null) {
                return;
            }

            Object clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipboardManager clipManager = (ClipboardManager) clipboard;
            // The tag serves as both the clip label and the clip text.
            ClipData clip = ClipData.newPlainText(shareTag, shareTag);
            clipManager.setPrimaryClip(clip);
    }

    /**
     * 生成指定APP项目
     *
     */
    private List<ShareVideoBean> getShareData() {
        // Builds a new list on every call: five entries that carry an app name, package name and
        // launcher name, then a final entry with no extraData. The array order is the display
        // order.
        ShareVideoBean[] shareVideoBeanArray;

        ShareVideoBean shareVideoBeanTiktok = new ShareVideoBean(SocialApp.TIKTOK, R.drawable.ic_share_tiktok, R.string.text_share_tiktok);
        String s1 = "Tiktok";
        String s2 = "com.ss.android.ugc.trill";
        String s3 = "com.ss.android.ugc.aweme.share.SystemShareActivity";

        ShareAppInfo shareAppInfoTiktok = new ShareAppInfo(s1, s2, s3);
        shareVideoBeanTiktok.extraData = shareAppInfoTiktok;


        ShareVideoBean shareVideoBeanWhatsApp = new ShareVideoBean(SocialApp.WHATSAPP, R.drawable.ic_share_whatsapp, R.string.text_share_whatsapp);
        String applicationName1 = "WhatsApp";
        String packageName1 = "com.whatsapp";
        String launcherName1 = "com.whatsapp.ContactPicker";

        ShareAppInfo shareAppWhatsApp = new ShareAppInfo(applicationName1, packageName1, launcherName1);
        shareVideoBeanWhatsApp.extraData = shareAppWhatsApp;

        ShareVideoBean shareVideoBeaninstagram = new ShareVideoBean(SocialApp.INSTAGRAM, R.drawable.ic_share_instagram, R.string.text_share_instagram);
        String applicationNameinstagram = "Stories";
        String packageNameinstagram = "com.instagram.android";
        String launcherNameinstagram = "com.instagram.share.ADD_TO_STORY";

        ShareAppInfo shareAppInfoinstagram = new ShareAppInfo(applicationNameinstagram, packageNameinstagram, launcherNameinstagram);
        shareVideoBeaninstagram.extraData = shareAppInfoinstagram;

        ShareVideoBean shareVideoBeanFacebook = new ShareVideoBean(SocialApp.FACEBOOK, R.drawable.ic_share_facebook, R.string.text_share_facebook);
        String applicationNameFacebook = "Facebook";
        String packageNameistFacebook = "com.facebook.katana";
        String launcherNameFacebook = "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";

        ShareAppInfo shareAppInfoFacebook = new ShareAppInfo(applicationNameFacebook, packageNameistFacebook, launcherNameFacebook);
        shareVideoBeanFacebook.extraData = shareAppInfoFacebook;

        ShareVideoBean shareVideoBeanSnapchatInfo = new ShareVideoBean(SocialApp.SNAPCHAT, R.drawable.ic_share_snapchat, R.string.text_share_snapchat);
        String applicationNameInfo = "Snapchat";
        String packageNameInfo = "com.snapchat.android";
        String launcherNameInfo = "com.snap.mushroom.MainActivity";

        ShareAppInfo shareAppInfoSnapchatInfo = new ShareAppInfo(applicationNameInfo, packageNameInfo, launcherNameInfo);
        shareVideoBeanSnapchatInfo.extraData = shareAppInfoSnapchatInfo;

        ShareVideoBean shareVideoBeanOther = new ShareVideoBean(SocialApp.OTHER,  R.drawable.ic_share_more, R.string.text_share_more);
        shareVideoBeanArray = new ShareVideoBean[]{shareVideoBeanTiktok, shareVideoBeanWhatsApp, shareVideoBeaninstagram, shareVideoBeanFacebook, shareVideoBeanSnapchatInfo, shareVideoBeanOther};

        return CollectionUtils.listOf(shareVideoBeanArray);
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private String getShareTag() {
        return (String) this.shareTag.getValue();
    }

    public final ShareAppInfo getBigShareInfo() {
        return this.bigShareInfo;
    }

    public final void setBigShareInfo(ShareAppInfo shareAppInfo) {
        // Replaces the adapter with a filtered list and a fresh listener; the layout manager and
        // decoration set up in initShareRecyclerView stay in place. Passing null restores all six
        // entries.
        this.bigShareInfo = shareAppInfo;
        ShareVideoAdapter adapter = new ShareVideoAdapter(filterShareData());
        adapter.listener = new LambdaDispatcher(this, 8);
        binding.shareRecycler.setAdapter(adapter);
    }

    private List<ShareVideoBean> filterShareData() {
        List<ShareVideoBean> result = new ArrayList<>();
        for (ShareVideoBean bean : getShareData()) {
            ShareAppInfo info = bean.extraData;
            // An entry is kept when no bigShareInfo is set, or when neither its package name nor
            // its launcher name equals bigShareInfo's. A null extraData compares as null, so that
            // entry survives unless one of bigShareInfo's names is null.
            if (this.bigShareInfo == null
                    || !(kotlin.jvm.internal.Intrinsics.areEqual(info != null ? info.packageName : null, this.bigShareInfo.packageName)
                    || kotlin.jvm.internal.Intrinsics.areEqual(info != null ? info.launcherName : null, this.bigShareInfo.launcherName))) {
                result.add(bean);
            }
        }
        return result;
    }

    public final ParamFunction<ShareVideoBean, Unit> getOnShareItemClickListener() {
        return this.onShareItemClickListener;
    }

    public final void setOnShareItemClickListener(ParamFunction<? super ShareVideoBean, Unit> onShareItemClickListener) {
        this.onShareItemClickListener = onShareItemClickListener;
    }

    public final AncestralBean getAncestralBean() {
        return this.ancestralBean;
    }

    public final void setAncestralBean(AncestralBean ancestralBean) {
        this.ancestralBean = ancestralBean;
    }
}
