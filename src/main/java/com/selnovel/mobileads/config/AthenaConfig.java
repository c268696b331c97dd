package com.selnovel.mobileads.config;

import android.os.Build;

import com.garrilia.story.android.StringResolver;

import kotlin.jvm.internal.Intrinsics;

public final class AthenaConfig {
    public String sdkName;
    public boolean isAmStrategyDebug;
    public boolean isReported;
    public boolean isDebug;

    public String mFakeEIp;
    public String mFakeIp;
    public String mAppVersionName;
    public boolean isEuropean;
    public String mServerParams;
    public String mProductTag;
    public String mProductId;
    public String mChannelId;
    public String mTestAdId;
    public boolean isCOPPA;
    public String mUserId;

    public AthenaConfig(Builder builder) {
        Intrinsics.checkNotNull(builder, StringResolver.resolve(""));
        isReported = true;
        this.sdkName = StringResolver.resolve("");
        mUserId = Build.MODEL;
        setMChannelId(builder.getChannelId());
        setMProductId(builder.getProductId());
        setMProductTag(builder.getProductTag());
        setMServerParams(builder.getServerParams());
        setCOPPA(builder.is_coppa());
        setDebug(builder.getDebugType());
        setReported(builder.is_reported());
        setAmStrategyDebug(builder.is_AmStrategyDebug());
        setMTestAdId(builder.getTestAdId());
        setMFakeIp(builder.getFakeIp());
        setMFakeEIp(builder.getFakeEIp());
        setMAppVersionName(builder.getAppVersionName());
        setEuropean(builder.is_European());
        setMUserId(builder.getUserId());
    }

    public final boolean isAmStrategyDebug() {
        return this.isAmStrategyDebug;
    }

    public final void setAmStrategyDebug(boolean isAmStrategyDebug) {
        this.isAmStrategyDebug = isAmStrategyDebug;
    }

    public final boolean isReported() {
        return isReported;
    }

    public final void setReported(boolean reported) {
        isReported = reported;
    }

    public final boolean isDebug() {
        return isDebug;
    }

    public final void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public final String getMFakeEIp() {
        return this.mFakeEIp;
    }

    public final void setMFakeEIp(String mFakeEIp) {
        this.mFakeEIp = mFakeEIp;
    }

    public final String getMFakeIp() {
        return this.mFakeIp;
    }

    public final void setMFakeIp(String mFakeIp) {
        this.mFakeIp = mFakeIp;
    }

    public final String getMAppVersionName() {
        return this.mAppVersionName;
    }

    public final void setMAppVersionName(String mAppVersionName) {
        this.mAppVersionName = mAppVersionName;
    }

    public final boolean isEuropean() {
        return this.isEuropean;
    }

    public final void setEuropean(boolean isEuropean) {
        this.isEuropean = isEuropean;
    }

    public final String getMServerParams() {
        return this.mServerParams;
    }

    public final void setMServerParams(String mServerParams) {
        this.mServerParams = mServerParams;
    }

    public final String getMProductTag() {
        return this.mProductTag;
    }

    public final void setMProductTag(String mProductTag) {
        this.mProductTag = mProductTag;
    }

    public final String getMProductId() {
        return this.mProductId;
    }

    public final void setMProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public final String getMChannelId() {
        return this.mChannelId;
    }

    public final void setMChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    public final String getMTestAdId() {
        return this.mTestAdId;
    }

    public final void setMTestAdId(String mTestAdId) {
        this.mTestAdId = mTestAdId;
    }

    public final boolean isCOPPA() {
        return this.isCOPPA;
    }

    public final void setCOPPA(boolean isCOPPA) {
        this.isCOPPA = isCOPPA;
    }

    public final String getMUserId() {
        return this.mUserId;
    }

    public final void setMUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public final String getSdkName() {
        return this.sdkName;
    }

    public final void setSdkName(String sdkName) {
        Intrinsics.checkNotNull(sdkName, StringResolver.resolve(""));
        this.sdkName = sdkName;
    }

    public static final class Builder {
        public boolean debugType;

        public boolean is_AmStrategyDebug;

        public boolean is_coppa;

        public boolean is_reported = true;

        public boolean is_European;

        public String fakeIp;

        public String fakeEIp;

        public String channelId;

        public String productId;

        public String productTag;

        public String serverParams;

        public String testAdId;

        public String appVersionName;

        public String userId = Build.MODEL;

        public final Builder setBuilderAthenaStrategyDebug(boolean isAmStrategyDebug) {
            this.is_AmStrategyDebug = isAmStrategyDebug;
            return this;
        }

        public final Builder setBuilderChannelId(String channelId) {
            Intrinsics.checkNotNull(channelId, StringResolver.resolve(""));
            this.channelId = channelId;
            return this;
        }

        public final Builder setBuilderProductId(String productId) {
            Intrinsics.checkNotNull(productId, StringResolver.resolve(""));
            this.productId = productId;
            return this;
        }

        public final Builder setBuilderProductTag(String productTag) {
            Intrinsics.checkNotNull(productTag, StringResolver.resolve(""));
            this.productTag = productTag;
            return this;
        }

        public final Builder setBuilderServerParams(String serverParams) {
            Intrinsics.checkNotNull(serverParams, StringResolver.resolve(""));
            this.serverParams = serverParams;
            return this;
        }

        public final Builder setBuilderIsCOPPA(boolean coppa) {
            this.is_coppa = coppa;
            return this;
        }

        public final Builder setBuilderTestAdId(String testAdId) {
            this.testAdId = testAdId;
            return this;
        }

        public final Builder setBuilderAthenaDebug(boolean debugType) {
            this.debugType = debugType;
            return this;
        }

        public final Builder setBuilderReported(boolean is_reported) {
            this.is_reported = is_reported;
            return this;
        }

        public final Builder setBuilderAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
            return this;
        }

        public final Builder setBuilderFakeIp(String fakeIp) {
            this.fakeIp = fakeIp;
            return this;
        }

        public final Builder setBuilderFakeEIp(String fakeEIp) {
            this.fakeEIp = fakeEIp;
            return this;
        }

        public final Builder setBuilderUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public final Builder setBuilderEuropean(boolean is_European) {
            this.is_European = is_European;
            return this;
        }

        public final boolean is_AmStrategyDebug() {
            return this.is_AmStrategyDebug;
        }

        public final void set_AmStrategyDebug(boolean is_AmStrategyDebug) {
            this.is_AmStrategyDebug = is_AmStrategyDebug;
        }

        public final boolean is_European() {
            return this.is_European;
        }

        public final void set_European(boolean is_European) {
            this.is_European = is_European;
        }

        public final boolean is_reported() {
            return this.is_reported;
        }

        public final void set_reported(boolean is_reported) {
            this.is_reported = is_reported;
        }

        public final boolean getDebugType() {
            return this.debugType;
        }

        public final void setDebugType(boolean debugType) {
            this.debugType = debugType;
        }

        public final boolean is_coppa() {
            return this.is_coppa;
        }

        public final void set_coppa(boolean is_coppa) {
            this.is_coppa = is_coppa;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        public final void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final void setProductId(String productId) {
            this.productId = productId;
        }

        public final String getProductTag() {
            return this.productTag;
        }

        public final void setProductTag(String productTag) {
            this.productTag = productTag;
        }

        public final String getServerParams() {
            return this.serverParams;
        }

        public final void setServerParams(String serverParams) {
            this.serverParams = serverParams;
        }

        public final String getTestAdId() {
            return this.testAdId;
        }

        public final void setTestAdId(String testAdId) {
            this.testAdId = testAdId;
        }

        public final String getAppVersionName() {
            return this.appVersionName;
        }

        public final void setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
        }

        public final String getFakeIp() {
            return this.fakeIp;
        }

        public final void setFakeIp(String fakeIp) {
            this.fakeIp = fakeIp;
        }

        public final String getFakeEIp() {
            return this.fakeEIp;
        }

        public final void setFakeEIp(String fakeEIp) {
            this.fakeEIp = fakeEIp;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        public final AthenaConfig build() {
            return new AthenaConfig(this);
        }
    }
}
