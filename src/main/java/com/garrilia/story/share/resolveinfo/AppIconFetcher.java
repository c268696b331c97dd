package com.garrilia.story.share.resolveinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

public class AppIconFetcher implements DataFetcher<Drawable> {
    private final com.garrilia.story.share.resolveinfo.AppResolveInfo resolveInfo; // 传递的 AppResolveInfo
    private final Context context; // 应用上下文，用于获取 PackageManager

    AppIconFetcher(Context context, com.garrilia.story.share.resolveinfo.AppResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        this.context = context;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Drawable> callback) {
        // 使用 PackageManager 加载应用图标
        Drawable appIcon = resolveInfo.getResolveInfo() != null ? resolveInfo.getResolveInfo().loadIcon(context.getPackageManager()) : null;
        callback.onDataReady(appIcon);
    }

    @Override
    public void cleanup() {
        // 不需要释放资源
    }

    @Override
    public void cancel() {
        // 不需要取消操作
    }

    @Override
    public Class<Drawable> getDataClass() {
        // 返回 Drawable 类
        return Drawable.class;
    }

    @Override
    public DataSource getDataSource() {
        // 返回数据来源
        return DataSource.LOCAL;
    }
}
