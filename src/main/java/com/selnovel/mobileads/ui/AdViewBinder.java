package com.selnovel.mobileads.ui;

public final class AdViewBinder {
    public int mMainViewId = -1;
    public int mTitleTvId = -1;
    public int mTextTvId = -1;
    public int mCallToActionTvId = -1;
    public int mMainIvId = -1;
    public int mIconIvId = -1;
    public int mPrivacyInformationIconIvId = -1;
    public int mSponsorTvId = -1;

    public AdViewBinder(Builder builder) {
        mMainViewId = builder.getMMainViewId();
        mTitleTvId = builder.getMTitleTvId();
        mTextTvId = builder.getMTextTvId();
        mCallToActionTvId = builder.getMCallToActionTvId();
        mMainIvId = builder.getMMainIvId();
        mIconIvId = builder.getMIconIvId();
        mPrivacyInformationIconIvId = builder.getMPrivacyInformationIconIvId();
        mSponsorTvId = builder.getMSponsorTvId();
    }

    public final int getMCallToActionTvId() {
        return mCallToActionTvId;
    }

    public final int getMIconIvId() {
        return mIconIvId;
    }

    public final int getMMainIvId() {
        return mMainIvId;
    }

    public final int getMMainViewId() {
        return mMainViewId;
    }

    public final int getMPrivacyInformationIconIvId() {
        return mPrivacyInformationIconIvId;
    }

    public final int getMSponsorTvId() {
        return mSponsorTvId;
    }

    public final int getMTextTvId() {
        return mTextTvId;
    }

    public final int getMTitleTvId() {
        return mTitleTvId;
    }

    public final void setMCallToActionTvId(int callToActionTvId) {
        mCallToActionTvId = callToActionTvId;
    }

    public final void setMIconIvId(int iconIvId) {
        mIconIvId = iconIvId;
    }

    public final void setMMainIvId(int mainIvId) {
        mMainIvId = mainIvId;
    }

    public final void setMMainViewId(int mainViewId) {
        mMainViewId = mainViewId;
    }

    public final void setMPrivacyInformationIconIvId(int privacyInformationIconIvId) {
        mPrivacyInformationIconIvId = privacyInformationIconIvId;
    }

    public final void setMSponsorTvId(int sponsorTvId) {
        mSponsorTvId = sponsorTvId;
    }

    public final void setMTextTvId(int textTvId) {
        mTextTvId = textTvId;
    }

    public final void setMTitleTvId(int titleTvId) {
        mTitleTvId = titleTvId;
    }

    public static final class Builder {
        public int mMainViewId;
        public int mTitleTvId;
        public int mTextTvId;
        public int mCallToActionTvId;
        public int mMainIvId;
        public int mIconIvId;
        public int mPrivacyInformationIconIvId;
        public int mSponsorTvId;

        public Builder(int mainViewId) {
            mMainViewId = mainViewId;
            mTitleTvId = -1;
            mTextTvId = -1;
            mCallToActionTvId = -1;
            mMainIvId = -1;
            mIconIvId = -1;
            mPrivacyInformationIconIvId = -1;
            mSponsorTvId = -1;
        }

        public Builder() {
            this(-1);
        }

        public final AdViewBinder build() {
            return new AdViewBinder(this);
        }

        public final Builder callToActionTvId(int callToActionTvId) {
            mCallToActionTvId = callToActionTvId;
            return this;
        }

        public final int getMCallToActionTvId() {
            return mCallToActionTvId;
        }

        public final int getMIconIvId() {
            return mIconIvId;
        }

        public final int getMMainIvId() {
            return mMainIvId;
        }

        public final int getMMainViewId() {
            return mMainViewId;
        }

        public final int getMPrivacyInformationIconIvId() {
            return mPrivacyInformationIconIvId;
        }

        public final int getMSponsorTvId() {
            return mSponsorTvId;
        }

        public final int getMTextTvId() {
            return mTextTvId;
        }

        public final int getMTitleTvId() {
            return mTitleTvId;
        }

        public final Builder iconIvId(int iconIvId) {
            mIconIvId = iconIvId;
            return this;
        }

        public final Builder mainIvId(int mainIvId) {
            mMainIvId = mainIvId;
            return this;
        }

        public final Builder privacyInformationIconIvId(int privacyInformationIconIvId) {
            mPrivacyInformationIconIvId = privacyInformationIconIvId;
            return this;
        }

        public final void setMCallToActionTvId(int callToActionTvId) {
            mCallToActionTvId = callToActionTvId;
        }

        public final void setMIconIvId(int iconIvId) {
            mIconIvId = iconIvId;
        }

        public final void setMMainIvId(int mainIvId) {
            mMainIvId = mainIvId;
        }

        public final void setMMainViewId(int mainViewId) {
            mMainViewId = mainViewId;
        }

        public final void setMPrivacyInformationIconIvId(int privacyInformationIconIvId) {
            mPrivacyInformationIconIvId = privacyInformationIconIvId;
        }

        public final void setMSponsorTvId(int sponsorTvId) {
            mSponsorTvId = sponsorTvId;
        }

        public final void setMTextTvId(int textTvId) {
            mTextTvId = textTvId;
        }

        public final void setMTitleTvId(int titleTvId) {
            mTitleTvId = titleTvId;
        }

        public final Builder sponsorTvId(int sponsorTvId) {
            mSponsorTvId = sponsorTvId;
            return this;
        }

        public final Builder textTvId(int textTvId) {
            mTextTvId = textTvId;
            return this;
        }

        public final Builder titleId(int titleTvId) {
            mTitleTvId = titleTvId;
            return this;
        }
    }
}
