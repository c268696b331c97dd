/*
 * Holds a list of per-layer animation states together with a rule for what happens when an
 * animation is not found. Each AnimStateInfo ties a layer id to the current animation's name,
 * start time and offset time, and to the previous animation's name with its start, stop and offset
 * times. All fields are reached through plain getters and setters. The list is kept by reference,
 * so changes made through getAnimStateInfos, or to a list passed in, show up in this object.
 */
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsStoryboard3DSceneAnimData extends NvsArbitraryData{
    /**
     * animUnfoundBehavior is meant to take one of these two values; the setter stores any int
     * without checking it.
     */
    public static final int ANIM_UNFOUND_BEHAVIOR_DEFAULT = 0//默认行为
                            , ANIM_UNFOUND_BEHAVIOR_DONT_RENDER = 1;//不渲染
    /**
     * Starts as an empty list; the list-taking constructor and setAnimStateInfos replace it with
     * the given list, with no null check.
     */
    private List<AnimStateInfo> mAnimStateInfos = new ArrayList<>();//记录不同层的动画名

    private int animUnfoundBehavior = ANIM_UNFOUND_BEHAVIOR_DEFAULT;//查不到动画时的行为
    public static class AnimStateInfo{
        private String layerId;
        private String animName;
        private String lastAnimName;
        private long animStartTime = 0;  //播放多个动画,起始时间段
        private long animOffsetTime = 0;  //多个动画循环,循环起始时间
        private long lastAnimStartTime = 0;
        private long lastAnimStopTime = 0;
        private long lastAnimOffsetTime = 0;
        /**
         * Full constructor; both offset times stay 0 and can be set afterwards.
         */
        public AnimStateInfo(String layerId, String animName, long animStartTime,long lastAnimStartTime,long lastAnimStopTime,String lastAnimName){
            this.layerId = layerId;
            this.animName = animName;
            this.animStartTime = animStartTime;
            this.lastAnimStartTime = lastAnimStartTime;
            this.lastAnimStopTime = lastAnimStopTime;
            this.lastAnimName = lastAnimName;
        }
        /**
         * The int start time is widened to long; every last-animation field stays null or 0.
         */
        public AnimStateInfo(String layerId, String animName, int startTime) {
            this.layerId = layerId;
            this.animName = animName;
            this.animStartTime = startTime;
        }
        /**
         * Leaves all strings null and all times 0.
         */
        public AnimStateInfo(){
        }

        public String getAnimName() {
            return animName;
        }

        public long getAnimOffsetTime() {
            return animOffsetTime;
        }

        public long getAnimStartTime() {
            return animStartTime;
        }

        public String getLastAnimName() {
            return lastAnimName;
        }

        public long getLastAnimOffsetTime() {
            return lastAnimOffsetTime;
        }

        public long getLastAnimStartTime() {
            return lastAnimStartTime;
        }

        public long getLastAnimStopTime() {
            return lastAnimStopTime;
        }

        public String getLayerId() {
            return layerId;
        }

        public void setAnimName(String animName) {
            this.animName = animName;
        }

        public void setAnimOffsetTime(long animLoopOffsetTime) {
            this.animOffsetTime = animLoopOffsetTime;
        }

        public void setAnimStartTime(long animStartTime) {
            this.animStartTime = animStartTime;
        }

        public void setLastAnimName(String lastAnimName) {
            this.lastAnimName = lastAnimName;
        }

        public void setLastAnimOffsetTime(long lastAnimLoopOffsetTime) {
            this.lastAnimOffsetTime = lastAnimLoopOffsetTime;
        }

        public void setLastAnimStartTime(long lastAnimStartTime) {
            this.lastAnimStartTime = lastAnimStartTime;
        }

        public void setLastAnimStopTime(long lastAnimStopTime) {
            this.lastAnimStopTime = lastAnimStopTime;
        }

        public void setLayerId(String layerId) {
            this.layerId = layerId;
        }
    }

    public NvsStoryboard3DSceneAnimData(){
    }

    public NvsStoryboard3DSceneAnimData(List<AnimStateInfo> mAnimStateInfos){
        this.mAnimStateInfos = mAnimStateInfos;
    }

    public List<AnimStateInfo> getAnimStateInfos() {
        return mAnimStateInfos;
    }
    public int getAnimUnfoundBehavior() {
        return animUnfoundBehavior;
    }

    public void setAnimStateInfos(List<AnimStateInfo> animStateInfos) {
        this.mAnimStateInfos = animStateInfos;
    }
    public void setAnimUnfoundBehavior(int animUnfoundBehavior) {
        this.animUnfoundBehavior = animUnfoundBehavior;
    }

}
