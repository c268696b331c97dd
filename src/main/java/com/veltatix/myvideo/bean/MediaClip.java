package com.veltatix.myvideo.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MediaClip implements Serializable {

    private String path = null;
    private String title = null;
    private String summary = null;
    private String thumbnailPath = null;
    private String extra = null;
    private String mimeType = null;

    private Bitmap thumbnail = null;

    /**
     * 开始时间
     */
    private long startTime = 0;
    /**
     * 裁剪入点
     */
    private long trimIn = 0;
    /**
     * 裁剪出点
     */
    private long trimOut = 0;
    /**
     * 媒体时长
     */
    private long duration = 0;
    /**
     * 结束时间
     */
    private long endTime = 0;
    /**
     * 淡入时长
     */
    private long fadeIn = 0;
    /**
     * 淡出时长
     */
    private long fadeOut = 0;

    private long playDuration = 0;

    /**
     * 裁剪开始时间
     */
    private long cropStart = 0;

    /**
     * 显示图层
     */
    private int layer = 0;
    /**
     * 静音
     */
    private boolean muted = false;
    /**
     * 锁定
     */
    private boolean locked = false;
    /**
     * 可视
     */
    private boolean visible = false;
    /**
     * 音量
     */
    private float volume = 1.0f;
    /**
     * 旋转角度
     */
    private int rotation = 0;

    private long createTime = 0;
    private long modifyTime = 0;
    /**
     * 备用字段
     */
    private String tag = "";

    public MediaClip copy() {
        MediaClip clip = new MediaClip();
        clip.setExtra(getExtra());
        clip.setThumbnailPath(getThumbnailPath());
        clip.setStartTime(getStartTime());
        clip.setTitle(getTitle());
        clip.setThumbnail(getThumbnail());
        clip.setSummary(getSummary());
        clip.setPath(getPath());
        clip.setDuration(getDuration());
        clip.setEndTime(getEndTime());

        clip.setLayer(getLayer());
        clip.setVisible(isVisible());
        clip.setMuted(isMuted());
        clip.setLocked(isLocked());

        clip.setMimeType(getMimeType());
        clip.setTrimIn(getTrimIn());
        clip.setTrimOut(getTrimOut());
        clip.setVolume(getVolume());
        clip.setFadeIn(getFadeIn());
        clip.setFadeOut(getFadeOut());
        clip.setPlayDuration(getPlayDuration());

        clip.setCropStart(getCropStart());
        clip.setRotation(getRotation());
        clip.setCreateTime(getCreateTime());
        clip.setModifyTime(getModifyTime());
        clip.setTag(getTag());

        return clip;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    /**
     * 获取资源路径
     *
     * @return 路径
     */
    public String getPath() {
        return path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * @param rotation 旋转角度
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 获取文件描述
     *
     * @return 描述
     */
    public String getSummary() {
        return summary;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    /**
     * 文件时长
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    /**
     * 设置扩展信息
     *
     * @param extra 扩展信息
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 设置结束时间
     *
     * @param endTime 结束时间
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 获取扩展信息字符串
     *
     * @return 扩展信息
     */
    public String getExtra() {
        return extra;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFadeIn(long fadeIn) {
        this.fadeIn = fadeIn;
    }

    /**
     * 获取文件类型
     *
     * @return 文件类型
     */
    public String getMimeType() {
        return mimeType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFadeOut(long fadeOut) {
        this.fadeOut = fadeOut;
    }

    /**
     * 获取缩略图
     *
     * @return 缩略图
     */
    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    /**
     * 获取裁剪入点
     *
     * @return 裁剪入点
     */
    public long getTrimIn() {
        return trimIn;
    }

    public void setCropStart(long cropStart) {
        this.cropStart = cropStart;
    }

    /**
     * 获取裁剪出点
     *
     * @return 裁剪出点
     */
    public long getTrimOut() {
        return trimOut;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取起始时间
     *
     * @return 起始时间
     */
    public long getStartTime() {
        return startTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * 获取时长
     *
     * @return 时长
     */
    public long getDuration() {
        return duration;
    }

    /**
     * 获取结束时间
     *
     * @return 结束时间
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * 获取层级
     *
     * @return 层级
     */
    public int getLayer() {
        return layer;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * 获取是否锁定
     *
     * @return true 锁定 false 不锁定
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * 获取可见性
     *
     * @return true 可见 false 不可见
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * 获取音量
     *
     * @return 音量
     */
    public float getVolume() {
        return volume;
    }

    /**
     * 获取淡入时长
     *
     * @return 淡入时长
     */
    public long getFadeIn() {
        return fadeIn;
    }

    /**
     * 获取淡出时长
     *
     * @return 淡出时长
     */
    public long getFadeOut() {
        return fadeOut;
    }

    /**
     * 获取播放时长
     *
     * @return 播放时长
     */
    public long getPlayDuration() {
        return playDuration;
    }

    /**
     * 获取裁剪开始时间
     *
     * @return 裁剪开始时间
     */
    public long getCropStart() {
        return cropStart;
    }

    /**
     * 获取旋转角度
     *
     * @return 旋转角度
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * @return 创建时间
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * @return 修改时间
     */
    public long getModifyTime() {
        return modifyTime;
    }

    /**
     * @return 备用标记
     */
    public String getTag() {
        return tag;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
