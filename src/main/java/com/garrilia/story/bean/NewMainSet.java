/*
 * Holds one section of a main list: a type, a title, an id, a list of items of any kind, an
 * optional FeedAd and two flags. Each shorter constructor delegates to the masked one, which swaps
 * every argument whose bit is set for a default. Some of those defaults are not Java's zero
 * values, so omitted fields can come out as "", an empty list or true.
 */
package com.garrilia.story.bean;

import renvolix.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public final class NewMainSet {
    private int type;
    
    private String title;
    
    private long id;
    
    private List<? extends Object> dataList;
    
    private FeedAd mFeedAd;
    
    private boolean mShowNotice;
    
    private boolean mBannerIsPlay;

    public final int getType() {
        return this.type;
    }

    public final void setType( int type) {
        this.type = type;
    }

    
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle( String title) {
        this.title = title;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId( long id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself through an unchecked cast; it is null only when null was
     * passed to the full constructor or to the setter.
     */
    public final  List<Object> getDataList() {
        return (List<Object>) this.dataList;
    }

    public final void setDataList( List<? extends Object> dataList) {
        this.dataList = dataList;
    }

    public NewMainSet( int type,  String title,  long id,  List<? extends Object> dataList,  FeedAd mFeedAd,  boolean mShowNotice,  boolean mBannerIsPlay) {
        this.type = type;
        this.title = title;
        this.id = id;
        this.dataList = dataList;
        this.mFeedAd = mFeedAd;
        this.mShowNotice = mShowNotice;
        this.mBannerIsPlay = mBannerIsPlay;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public NewMainSet(int type, String title, long id, List dataList, FeedAd mFeedAd, boolean mShowNotice, boolean mBannerIsPlay, int mask, BaseHolder marker) {
        // Defaults per bit: 1 type 0, 2 title "", 4 id 0, 8 a new empty ArrayList, 16 a null ad,
        // 32 and 64 set the two flags to true. For example, mask 126 from NewMainSet(int) keeps
        // only type, giving title "", id 0, an empty list, no ad and both flags true.
        this((mask & 1) != 0 ? 0 : type,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? 0L : id,
                (mask & 8) != 0 ? new ArrayList<Object>() : dataList,
                (mask & 16) != 0 ? null : mFeedAd,
                (mask & 32) != 0 ? true : mShowNotice,
                (mask & 64) != 0 ? true : mBannerIsPlay);
    }

    /**
     * Mask 127 sets all seven bits, so every argument passed here is discarded.
     */
    public NewMainSet() {
        this(0, null, 0L, null, null, false, false, 127, null);
    }

    public NewMainSet(int type) {
        this(type, null, 0L, null, null, false, false, 126, null);
    }

    public NewMainSet(int type, String title) {
        this(type, title, 0L, null, null, false, false, 124, null);
    }

    public NewMainSet(int type, String title, long id) {
        this(type, title, id, null, null, false, false, 120, null);
    }

    public NewMainSet(int type, String title, long id, List<? extends Object> dataList) {
        this(type, title, id, dataList, null, false, false, 112, null);
    }

    public NewMainSet(int type, String title, long id, List<? extends Object> dataList, FeedAd mFeedAd) {
        this(type, title, id, dataList, mFeedAd, false, false, 96, null);
    }

    public NewMainSet(int type, String title, long id, List<? extends Object> dataList, FeedAd mFeedAd, boolean mShowNotice) {
        // Mask 64 replaces only mBannerIsPlay, so it becomes true even though false is passed.
        this(type, title, id, dataList, mFeedAd, mShowNotice, false, 64, null);
    }

    public final FeedAd getMFeedAd() {
        return this.mFeedAd;
    }

    public final void setMFeedAd(FeedAd mFeedAd) {
        this.mFeedAd = mFeedAd;
    }

    public final boolean getMShowNotice() {
        return this.mShowNotice;
    }

    public final void setMShowNotice( boolean mShowNotice) {
        this.mShowNotice = mShowNotice;
    }

    public final boolean getMBannerIsPlay() {
        return this.mBannerIsPlay;
    }

    public final void setMBannerIsPlay( boolean mBannerIsPlay) {
        this.mBannerIsPlay = mBannerIsPlay;
    }
}
