package com.selnovel.mobileads.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnovel.mobileads.common.external.UtilsKt;
import com.garrilia.story.android.StringResolver;

import java.util.ArrayList;

public final class AdViewHolder {
    public static final Companion Companion = new Companion();
    public ViewGroup mMainView;
    public TextView mTitleTv;
    public TextView mTextTv;
    public Button mCallToActionTv;
    public ImageView mMainIv;
    public ImageView mIconIv;
    public ImageView mPrivacyInformationIconIv;
    public TextView mSponsorTv;
    public ArrayList<View> viewList;

    public AdViewHolder() {
    }

    public static final AdViewHolder fromViewBinder(ViewGroup group, AdViewBinder binder) {
        return Companion.fromViewBinder(group, binder);
    }

    public final Button getMCallToActionTv() {
        return mCallToActionTv;
    }

    public final ImageView getMIconIv() {
        return mIconIv;
    }

    public final ImageView getMMainIv() {
        return mMainIv;
    }

    public final ViewGroup getMMainView() {
        return mMainView;
    }

    public final ImageView getMPrivacyInformationIconIv() {
        return mPrivacyInformationIconIv;
    }

    public final TextView getMSponsorTv() {
        return mSponsorTv;
    }

    public final TextView getMTextTv() {
        return mTextTv;
    }

    public final TextView getMTitleTv() {
        return mTitleTv;
    }

    public final ArrayList<View> getViewList() {
        return viewList;
    }

    public final void setMCallToActionTv(Button callToActionTv) {
        mCallToActionTv = callToActionTv;
    }

    public final void setMIconIv(ImageView iconIv) {
        mIconIv = iconIv;
    }

    public final void setMMainIv(ImageView mainIv) {
        mMainIv = mainIv;
    }

    public final void setMMainView(ViewGroup mainView) {
        mMainView = mainView;
    }

    public final void setMPrivacyInformationIconIv(ImageView privacyInformationIconIv) {
        mPrivacyInformationIconIv = privacyInformationIconIv;
    }

    public final void setMSponsorTv(TextView sponsorTv) {
        mSponsorTv = sponsorTv;
    }

    public final void setMTextTv(TextView textTv) {
        mTextTv = textTv;
    }

    public final void setMTitleTv(TextView titleTv) {
        mTitleTv = titleTv;
    }

    public final void setViewList(ArrayList<View> list) {
        viewList = list;
    }

    public final static class Companion {
        public Companion() {
        }

        public final AdViewHolder fromViewBinder(ViewGroup group, AdViewBinder binder) {
            AdViewHolder holder = new AdViewHolder();
            holder.setMMainView(group);
            holder.setViewList(new ArrayList<>());

            try {
                holder.setMTitleTv((TextView) group.findViewById(binder.getMTitleTvId()));
                holder.setMTextTv((TextView) group.findViewById(binder.getMTextTvId()));
                holder.setMCallToActionTv((Button) group.findViewById(binder.getMCallToActionTvId()));
                holder.setMMainIv((ImageView) group.findViewById(binder.getMMainIvId()));
                holder.setMIconIv((ImageView) group.findViewById(binder.getMIconIvId()));
                holder.setMPrivacyInformationIconIv((ImageView) group.findViewById(binder.getMPrivacyInformationIconIvId()));
                holder.setMSponsorTv((TextView) group.findViewById(binder.getMSponsorTvId()));
                TextView titleTv = holder.getMTitleTv();
                if (titleTv != null) {
                    holder.getViewList().add(titleTv);
                }

                TextView textTv = holder.getMTextTv();
                if (textTv != null) {
                    holder.getViewList().add(textTv);
                }

                Button callToActionTv = holder.getMCallToActionTv();
                if (callToActionTv != null) {
                    holder.getViewList().add(callToActionTv);
                }

                ImageView mainIv = holder.getMMainIv();
                if (mainIv != null) {
                    holder.getViewList().add(mainIv);
                }

                ImageView iconIv = holder.getMIconIv();
                if (iconIv != null) {
                    holder.getViewList().add(iconIv);
                }

                ImageView privacyInformationIconIv = holder.getMPrivacyInformationIconIv();
                if (privacyInformationIconIv != null) {
                    holder.getViewList().add(privacyInformationIconIv);
                }

                TextView sponsorTv = holder.getMSponsorTv();
                if (sponsorTv != null) {
                    holder.getViewList().add(sponsorTv);
                }
            } catch (ClassCastException e) {
                // a bound id points at a view of an unexpected type
                e.printStackTrace();
                String sdkName = UtilsKt.SDK_NAME;
                if (UtilsKt.DEBUG) {
                    String message = e.getMessage();
                    Log.d(sdkName, StringResolver.resolve("") + message);
                }
            }

            return holder;
        }
    }
}
