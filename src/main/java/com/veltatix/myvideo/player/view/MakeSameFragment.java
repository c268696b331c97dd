package com.veltatix.myvideo.player.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsTimelineVideoFx;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.base.utils.LogUtils;
import com.veltatix.engine.bean.MeicamFxParam;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.MeicamWaterMark;
import com.veltatix.engine.bean.TimelineData;
import renvolix.ResolutionUtils;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.util.DisplayUtils;
import com.garrilia.story.base.utils.MathUtils;
import com.garrilia.story.zennovik.widget.StoryProgressBar;
import com.garrilia.story.widget.StoryTouchView;
import com.garrilia.story.widget.WaterMarkRect;
import renvolix.AppUtils5;
import renvolix.CaptionEditor;
import renvolix.SubHelper;
import renvolix.UtilityHub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MakeSameFragment extends Fragment {
    private NvsStreamingContext streamingContext;
    private NvsTimeline timeline;
    private NvsLiveWindowExt liveWindow;
    public WaterMarkRect.OnWaterMarkDeleteListener deleteListener;
    private NvsTimelineVideoFx timelineVideoFx;
    private NvsTimelineCaption captionView;
    private NvsTimelineCompoundCaption compoundCaptionView;
    private MeicamTimelineVideoFxClip timelineFxClip;
    private NvsTimelineAnimatedSticker stickerView;
    private List<PointF> boundsVertices;
    private long startTime;
    private RelativeLayout playerLayout;
    private int pipEditMode;
    private int viewMode;
    private float scaleRatio;
    private TimelinePositionListener timelineListener;
    private int stickerMuteState;
    private RelativeLayout rootLayout;
    private boolean seekAtEnd;
    private int engineState;
    private MeicamVideoClip videoClip;
    private MeicamVideoFx videoFx;
    private MeicamVideoFx fxVideoFx;
    private MeicamFxParam fxParam;
    private Map<String, MeicamFxParam<?>> fxParamMap;
    private ChangeListener changeListener;
    private DrawRect drawRectView;
    private PipTransformView pipTransformView;
    private int drawRectMode;
    private StoryTouchView touchView;
    private WaterMarkRect waterMarkView;
    private StoryProgressBar seekBar;
    private ImageView playButton;
    private TextView durationText;
    private TextView progressText;
    private View bottomView;
    private TextView scaleTipText;

    private static final String TAG = StringDecoder.decode("");
    private static final String ARGUMENT_KEY = StringDecoder.decode("");

    public MakeSameFragment() {
        streamingContext = NvsStreamingContext.getInstance();
        viewMode = 0;
        scaleRatio = 1.0f;
        drawRectMode = 0;
    }

    public static MakeSameFragment newInstance(long startTime) {
        MakeSameFragment fragment = new MakeSameFragment();
        Bundle args = new Bundle();
        args.putLong(ARGUMENT_KEY, startTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            startTime = getArguments().getLong(ARGUMENT_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_make_same, container, false);
        liveWindow = rootView.findViewById(R.id.liveWindow);
        liveWindow.setFillMode(1);
        playerLayout = rootView.findViewById(R.id.playerLayout);
        drawRectView = rootView.findViewById(R.id.draw_rect_view);
        pipTransformView = rootView.findViewById(R.id.pip_transform_view);
        scaleTipText = rootView.findViewById(R.id.tv_scale_tip);
        rootLayout = rootView.findViewById(com.zennovik.dialog.R.id.rl_root);
        playButton = rootView.findViewById(R.id.iv_play_bar);
        seekBar = rootView.findViewById(com.nox.R.id.seek_bar);
        durationText = rootView.findViewById(R.id.tv_duration);
        progressText = rootView.findViewById(R.id.tv_recorded_time);
        bottomView = rootView.findViewById(R.id.rl_play_bar);
        waterMarkView = rootView.findViewById(R.id.water_mark_view);
        touchView = rootView.findViewById(R.id.sv_touch_view);

        setupListeners();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPlayer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface TimelinePositionListener {
        void onTimelinePosition(NvsTimeline timeline1, long currentTime);
    }

    private kotlin.Unit handleTouchUp() {
        // 当触摸屏幕时,若当前为播放状态,则停止播放,否则开始播放
        togglePlayback();
        return null;
    }

    private void updateTimeViews() {
        if (timeline == null) {
            return;
        }
        durationText.setText(UtilityHub.formatDuration(timeline.getDuration()));
        // 时间进度条单位是100ms
        int max = (int) (timeline.getDuration() / 100000L);
        seekBar.setMax(max);
        progressText.setText(StringDecoder.decode(""));
        seekBar.setProgress(0);
    }

    private void updateProgressText(long currentTime) {
        progressText.setText(UtilityHub.formatDuration(currentTime) + StringDecoder.decode(""));
        int i = (int) (currentTime / 100000L);
        seekBar.setProgress(i);
    }

    private void setupListeners() {
        updateTimeViews();
        touchView.setOnTouchUp(this::handleTouchUp);
        playButton.setOnClickListener(view -> togglePlayback());
        seekBar.setOnSeekBarChangeListener(
                new StoryProgressBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch() {
                        if (timeline == null) {
                            return;
                        }
                        seekAtEnd = false;
                        playRange(streamingContext.getTimelineCurrentPosition(timeline), timeline.getDuration());
                    }

                    @Override
                    public void onStartTrackingTouch() {}

                    @Override
                    public void onProgressChanged(int progress, boolean fromUser) {
                        if (fromUser) {
                            long timestamp = progress * 100000L;
                            seekAtEnd = false;
                            seekTo(timestamp, 0);
                            updateProgressText(timestamp);
                        }

                    }
                }
        );

        pipTransformView.setOnPipTouchListener(
                new PipTransformView.PipTransformListener() {
                    @Override
                    public void onTouchUp(PointF touchUp) {
                        if (pipEditMode == 1 || pipEditMode == 2) {
                            pipEditMode = 0;
                        }
                    }

                    @Override
                    public void onScaleAndRotate(float scale, float rotation) {
                        if (scale != 1f || rotation != 0) {
                            if (videoClip == null) {
                                return;
                            }
                            if (videoFx != null) {
                                double scaleFactor = (double) videoFx.getFloatVal(StringDecoder.decode("")) * scale;
                                if (scaleFactor > 0) {
                                    scaleFactor = 10f < scaleFactor ? 10f : scaleFactor;
                                    scaleFactor = 0.1f > scaleFactor ? 0.1f : scaleFactor;
                                } else {
                                    scaleFactor = -10f > scaleFactor ? -10f : scaleFactor;
                                    scaleFactor = -0.1f < scaleFactor ? -0.1f : scaleFactor;
                                }
                                videoFx.setFloatVal(StringDecoder.decode(""), (float) scaleFactor);
                                videoFx.setFloatVal(StringDecoder.decode(""), Math.abs((float) scaleFactor));
                                float curRotationAngle = videoFx.getFloatVal(StringDecoder.decode(""));
                                curRotationAngle = adjustAngle(curRotationAngle, rotation);
                                videoFx.setFloatVal(StringDecoder.decode(""), curRotationAngle);
                                // 刷新预览区
                                seekTo(streamingContext.getTimelineCurrentPosition(timeline), 0);
                            } else {
                                if (fxParamMap == null) {
                                    return;
                                }
                                MeicamFxParam<?> scaleParam = fxParamMap.get(StringDecoder.decode(""));
                                MeicamFxParam<?> rotationParam = fxParamMap.get(StringDecoder.decode(""));
                                Object scaleVal = scaleParam.getValue();
                                Object rotationVal = rotationParam.getValue();
                                if (scaleVal == null || rotationVal == null) {
                                    return;
                                }
                                float curScale = scaleVal instanceof Float ? (Float) scaleVal : Float.parseFloat(scaleVal.toString());
                                float curRotation = rotationVal instanceof Float ? (Float) rotationVal : Float.parseFloat(rotationVal.toString());
                                float newScale = curScale * scale;
                                if (newScale > 10f) {
                                    newScale = 10f;
                                }
                                if (newScale < 0.1f) {
                                    newScale = 0.1f;
                                }
                                float newRotation = adjustAngle(curRotation, rotation);
                                if (fxVideoFx != null) {
                                    fxVideoFx.setFloatVal(StringDecoder.decode(""), newScale);
                                    fxVideoFx.setFloatVal(StringDecoder.decode(""), newScale);
                                    fxVideoFx.setFloatVal(StringDecoder.decode(""), newRotation);
                                }
                                if (changeListener != null) {
                                    changeListener.onChange();
                                }
                            }
                            // 标示为编辑缩放旋转
                            pipEditMode = 2;
                        }
                    }

                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onTouchDown(PointF touchDown) {
                    }

                    @Override
                    public void onMove(PointF touchDown, PointF touchUp) {
                        if (videoClip == null) {
                            return;
                        }
                        float x = touchUp.x - touchDown.x;
                        float y = touchUp.y - touchDown.y;
                        if (x == 0f && y == 0f) {
                            return;
                        }
                        x *= scaleRatio;
                        y *= scaleRatio;
                        if (videoFx != null) {
                            float xOffset = videoFx.getFloatVal(StringDecoder.decode(""));
                            float yOffset = videoFx.getFloatVal(StringDecoder.decode(""));
                            float[] result = offsetPoint(xOffset, yOffset, x, y);
                            videoFx.setFloatVal(StringDecoder.decode(""), result[0]);
                            videoFx.setFloatVal(StringDecoder.decode(""), result[1]);
                            // 刷新预览区
                            seekTo(streamingContext.getTimelineCurrentPosition(timeline), 0);
                        } else {
                            if (fxParamMap == null) {
                                return;
                            }
                            MeicamFxParam<?> xParam = fxParamMap.get(StringDecoder.decode(""));
                            MeicamFxParam<?> yParam = fxParamMap.get(StringDecoder.decode(""));
                            Object xValue = xParam.getValue();
                            Object yValue = yParam.getValue();
                            if (xValue == null || yValue == null) {
                                return;
                            }
                            float transX = xValue instanceof Float ? (Float) xValue : Float.parseFloat(xValue.toString());
                            float transY = yValue instanceof Float ? (Float) yValue : Float.parseFloat(yValue.toString());
                            float[] resetPoint = offsetPoint(transX, transY, x, y);

                            if (fxVideoFx != null) {
                                fxVideoFx.setFloatVal(StringDecoder.decode(""), resetPoint[0]);
                                fxVideoFx.setFloatVal(StringDecoder.decode(""), resetPoint[1]);

                            }
                            if (changeListener != null) {
                                changeListener.onChange();
                            }
                        }
                        // 标示为编辑平移
                        pipEditMode = 1;
                    }
                }
        );
    }

    private float adjustAngle(float curRotationAngle, float rotation) {
        NvsVideoFx videoFx = getCurrentVideoFx();
        float angle;
        float paramValue;
        if (videoFx != null && !((paramValue = (float) videoFx.getFloatVal(StringDecoder.decode(""))) > 0) && paramValue == -1) {
            angle = curRotationAngle - rotation;
        } else {
            angle = curRotationAngle + rotation;
        }
        return  angle % 360;
    }

    // 对某个点进行计算
    private float[] offsetPoint(float pointX, float pointY, float offsetX, float offsetY) {
        float newPointX;
        float newPointY;
        NvsVideoFx videoFx = getCurrentVideoFx();
        float paramValue;
        if (videoFx != null && !((paramValue = (float) videoFx.getFloatVal(StringDecoder.decode(""))) > 0) && paramValue == -1) {
            newPointX = pointX - offsetX;
        } else {
            newPointX = pointX + offsetX;
        }
        newPointY = pointY - offsetY;
        float[] result = new float[2];
        result[0] = newPointX;
        result[1] = newPointY;

        return result;
    }

    private void togglePlayback() {
        if (timeline == null) {
            return;
        }

        long currentTime = streamingContext.getTimelineCurrentPosition(timeline);
        boolean atSeekBarEnd = currentTime >= seekBar.getMax() * 100000L;
        if (AppConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + streamingContext.getStreamingEngineState());
            Log.d(TAG, StringDecoder.decode("") + currentTime);
        }
        if (!atSeekBarEnd && streamingContext.getStreamingEngineState() == 3) {
            // 正在播放,做暂停操作
            stopPlayback();
        } else {
            // 开始播放
            // 如果当前播放时间点在时间线末尾，则从头开始播放
            playRange(seekAtEnd || currentTime == timeline.getDuration() ? 0 : currentTime, timeline.getDuration());
            seekAtEnd = false;
        }
    }

    private void updatePlayState() {
        if (timeline == null) {
            return;
        }

        if (AppConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + streamingContext.getStreamingEngineState());
        }

        boolean paused;
        long currentTime = streamingContext.getTimelineCurrentPosition(timeline);
        boolean atSeekBarEnd = currentTime >= seekBar.getMax() * 100000L;
        if (atSeekBarEnd) {
            // 播放结束,播放按钮显示播放状态
            seekAtEnd = true;
            paused = true;
        } else {
            paused = streamingContext.getStreamingEngineState() != 3;
        }
        if (AppConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + currentTime + StringDecoder.decode("") + timeline.getDuration());
        }
        playButton.setSelected(paused);
        if (AppConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + paused);
        }
        if (!paused) {
            setDrawRectShown(false);
        } else {
            updateOverlayVisibility(false, "");
        }
    }

    private NvsVideoFx getCurrentVideoFx() {
        if (videoClip == null) {
            return null;
        }
        MeicamVideoFx videoFx = videoClip.getVideoFx(StringDecoder.decode(""));
        if (videoFx == null) {
            return null;
        }

        return videoFx.getObject();
    }

    /**
     * 获取水印的宽高
     */
    private Point getWaterMarkSize() {
        Point dimen = waterMarkView.getPicturePoint();
        int defaultWaterWidth = (int) getResources().getDimension(R.dimen.edit_waterMark_width);
        int defaultWaterHeight = (int) getResources().getDimension(R.dimen.edit_waterMark_height);
        if (dimen != null) {
            defaultWaterHeight = dimen.y * defaultWaterWidth / dimen.x;
        }
        return new Point(defaultWaterWidth, defaultWaterHeight);
    }

    // 设置drawRect的触摸、点击和静音回调
    private void setupDrawRectListeners() {
        drawRectView.setOnTouchListener(
                new DrawRect.OnDrawRectTouchListener() {

                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onScaleAndRotate(float scale, PointF lastPoint, float rotation) {
                        PointF tmpPoint = liveWindow.mapViewToCanonical(lastPoint);
                        if (viewMode == 0) {
                            if (captionView != null) {
                                captionView.scaleCaption(scale, tmpPoint);
                                captionView.rotateCaption(rotation);
                                updateCaptionRect(captionView);
                                seekTo(streamingContext.getTimelineCurrentPosition(timeline), 2);
                            }
                        } else if (viewMode == 1) {
                            if (stickerView != null) {
                                stickerView.scaleAnimatedSticker(scale, tmpPoint);
                                stickerView.rotateAnimatedSticker(rotation);
                                updateStickerRect(stickerView);
                                seekTo(streamingContext.getTimelineCurrentPosition(timeline), 4);
                            }
                        } else if (viewMode == 4) {
                            if (compoundCaptionView != null) {
                                compoundCaptionView.scaleCaption(scale, tmpPoint);
                                compoundCaptionView.rotateCaption(rotation, tmpPoint);
                                float currentSx = compoundCaptionView.getScaleX();
                                float currentSy = compoundCaptionView.getScaleY();
                                if (currentSx <= 1 && currentSy <= 1) {
                                    compoundCaptionView.setScaleX(1f);
                                    compoundCaptionView.setScaleY(1f);
                                }
                                updateCompoundCaptionRect(compoundCaptionView);
                                seekTo(streamingContext.getTimelineCurrentPosition(timeline), 2);
                            }
                        } else if (viewMode == 2 && drawRectMode == 0) {
                            MeicamWaterMark meicamWaterMark = TimelineData.getInstance().getMeicamWaterMark();
                            if (TextUtils.isEmpty(meicamWaterMark.getWatermarkPath())) {//检查水印有效性
                                drawRectView.setDrawRectVisible(false);
                                return;
                            }
                            scaleDrawRectAroundPoint(scale, lastPoint, rotation, drawRectView.getDrawRect());
                            timeline.deleteWatermark();
                            refreshPreview();
                            meicamWaterMark.setList(drawRectView.getDrawRect());
                            updateWaterMarkFromRect();
                        }

                    }

                    @Override
                    public void onScaleXAndY(float scaleX, float scaleY, PointF stickerPointF) {
                        if (viewMode != 2 || (drawRectMode != 1 && drawRectMode != 2)) {
                            return;
                        }
                        scaleDrawRectAtPoint(scaleX, scaleY, stickerPointF, drawRectView.getDrawRect());
                        float[] selectRect = getRegionCoords();
                        timelineVideoFx.setRegion(selectRect);
                        refreshPreview();
                        timelineFxClip.setList(drawRectView.getDrawRect());
                        if (fxParam != null) {
                            fxParam.setValue(selectRect);
                        }
                    }

                    @Override
                    public void onTouchDown(PointF lastPoint) {

                    }

                    @Override
                    public void onDrag(PointF touchDown, PointF touchUp) {
                        PointF tmpTouchDown = liveWindow.mapViewToCanonical(touchDown);
                        PointF tmpTouchUp = liveWindow.mapViewToCanonical(touchUp);
                        PointF translation = new PointF(tmpTouchUp.x - tmpTouchDown.x, tmpTouchUp.y - tmpTouchDown.y);
                        if (viewMode == 0) { //字幕的编辑模式
                            if (captionView != null) {
                                captionView.translateCaption(translation);
                                updateCaptionRect(captionView);
                                //刷新预览区
                                seekTo(streamingContext.getTimelineCurrentPosition(timeline), 0);
                            }
                        } else if (viewMode == 1) {//贴纸的编辑模式
                            if (stickerView != null) {
                                stickerView.translateAnimatedSticker(translation);
                                updateStickerRect(stickerView);
                                //刷新预览区
                                seekTo(streamingContext.getTimelineCurrentPosition(timeline), 4);
                            }
                        } else if (viewMode == 2) {// 水印及区域的编辑模式
                            if (!isInsideBounds(drawRectView.getDrawRect())) {
                                return;
                            }
                            Log.e(StringDecoder.decode(""), StringDecoder.decode("")
                                    + touchDown.x + StringDecoder.decode("") + touchUp.x + StringDecoder.decode("")
                                    + touchDown.y + StringDecoder.decode("") + touchUp.y);
                            PointF point = new PointF(touchUp.x - touchDown.x, touchUp.y - touchDown.y);
                            moveDrawRect(point, drawRectView.getDrawRect());
                            if (drawRectMode == 0) {
                                MeicamWaterMark meicamWaterMark = TimelineData.getInstance().getMeicamWaterMark();
                                if (TextUtils.isEmpty(meicamWaterMark.getWatermarkPath())) {//检查水印有效性
                                    drawRectView.setDrawRectVisible(false);
                                    return;
                                }
                                timeline.deleteWatermark();
                                refreshPreview();
                                meicamWaterMark.setList(drawRectView.getDrawRect());
                                updateWaterMarkFromRect();
                            } else if (drawRectMode == 1 || drawRectMode == 2) {//区域的编辑
                                float[] selectRect = getRegionCoords();
                                timelineVideoFx.setRegion(selectRect);
                                refreshPreview();
                                timelineFxClip.setList(drawRectView.getDrawRect());
                                fxParam.setValue(selectRect);
                            }
                        } else if (viewMode == 4) {
                            //花字编辑
                            if (compoundCaptionView != null) {
                                compoundCaptionView.translateCaption(translation);
                                updateCompoundCaptionRect(compoundCaptionView);
                                //刷新预览区
                                seekTo(streamingContext.getTimelineCurrentPosition(timeline), 2);
                            }
                        }

                    }

                    @Override
                    public void onAlignClick() {
                        if (viewMode == 0 && captionView != null) {
                            int textAlignment = captionView.getTextAlignment();
                            if (textAlignment == 0) {
                                captionView.setTextAlignment(1);
                                setTextAlign(1);
                            } else if (textAlignment == 1) {
                                captionView.setTextAlignment(2);
                                setTextAlign(2);
                            } else if (textAlignment == 2) {
                                captionView.setTextAlignment(0);
                                setTextAlign(0);
                            }
                            updateCaptionRect(captionView);
                            seekTo(streamingContext.getTimelineCurrentPosition(timeline), 2);
                        }
                    }

                    @Override
                    public void onHorizontalFlipClick() {
                        if (viewMode == 1) {//贴纸的编辑模式
                            if (stickerView == null) {
                                return;
                            }
                            boolean horizontalFlip = stickerView.getHorizontalFlip();
                            stickerView.setHorizontalFlip(!horizontalFlip);
                            updateStickerRect(stickerView);
                            //刷新预览区
                            seekTo(streamingContext.getTimelineCurrentPosition(timeline), 4);
                        }
                    }

                    @Override
                    public void onTouchUp() {
                    }

                    @Override
                    public void onEditClick() {
                        if (viewMode != 0 && viewMode == 4) {

                        }
                    }
                }
        );
        drawRectView.setDrawRectClickListener(
                new DrawRect.OnDrawRectClickListener() {
                    @Override
                    public void onClick(int drawRectMode) {
                        LogUtils.log(StringDecoder.decode(""));
                    }

                    @Override
                    public void onLongClick(int drawRectMode) {
                    }
                }
        );
        drawRectView.setStickerMuteListenser(
                new DrawRect.OnStickerMuteListener() {
                    @Override
                    public void onMuteClick() {
                        if (stickerView == null) {
                            return;
                        }
                        stickerMuteState = (stickerMuteState == 0 ? 1 : 0);
                        float gain = (stickerMuteState == 0 ? 1 : 0);
                        stickerView.setVolumeGain(gain, gain);
                        setStickerMute(stickerMuteState);
                    }
                }
        );
    }

    public void initPlayer() {
        layoutPreview();
        bindPlaybackCallbacks();
        setupDrawRectListeners();
    }

    public void layoutPreview() {
        if (timeline == null) {
            return;
        }
        if (rootLayout.getWidth() == 0 && rootLayout.getHeight() == 0) {
            rootLayout.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            adjustPreviewSize();
                        }
                    }
            );
        } else {
            adjustPreviewSize();
        }
    }

    public void updateWaterMarkFromRect() {
        NvsVideoResolution videoRes = TimelineData.getInstance().getVideoResolution();

        MeicamWaterMark waterMark = TimelineData.getInstance().getMeicamWaterMark();
        List<PointF> pointFS = waterMark.getList();
        PointF pointF = liveWindow.mapViewToCanonical(pointFS.get(2));
        PointF pointF0 = liveWindow.mapViewToCanonical(pointFS.get(0));
        if (pointF != null) {
            int waterMarkW = (int) Math.abs(pointF.x - pointF0.x);
            int waterMarkH = (int) Math.abs(pointF.y - pointF0.y);
            waterMark.setWatermarkW(waterMarkW);
            waterMark.setWatermarkH(waterMarkH);
        }
        if (pointF0 != null) {
            int waterMarkX = (int) (ResolutionUtils.getVideoWidth(videoRes) / 2 + pointF0.x);
            int waterMarkY = (int) (ResolutionUtils.getVideoHeight(videoRes) / 2 - pointF0.y);
            waterMark.setWatermarkX(waterMarkX);
            waterMark.setWatermarkY(waterMarkY);
        }
    }

    public void adjustPreviewSize() {
        int playerWidth = rootLayout.getWidth();
        int playerHeight = rootLayout.getHeight();
        float playerAspectRatio = (float) playerWidth / (float) playerHeight;
        NvsVideoResolution videoRes = TimelineData.getInstance().getVideoResolution();
        float videoAspectRatio = 1f;
        if (videoRes != null) {
            videoAspectRatio = ResolutionUtils.getVideoWidth(videoRes) * 1.0f / ResolutionUtils.getVideoHeight(videoRes);
        }
        ViewGroup.LayoutParams layoutParams = playerLayout.getLayoutParams();
        if (videoAspectRatio > playerAspectRatio) {
            layoutParams.width = playerWidth;
            layoutParams.height = (int) ((float) playerWidth / videoAspectRatio);
        } else {
            layoutParams.height = playerHeight;
            layoutParams.width = (int) ((float) playerHeight * videoAspectRatio);
        }

        // 设置大小后需要等界面布局完成才能获取播放区域和时间滑动条的位置
        playerLayout.setLayoutParams(layoutParams);
        float finalVideoAspectRatio = videoAspectRatio;
        playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // 添加水印
                        Rect playerRect = AppUtils5.getViewRect(playerLayout);
                        Rect barRect = AppUtils5.getViewRect(bottomView);
                        int offsetY = playerRect.bottom - barRect.top;
                        if (offsetY >= bottomView.getHeight()) {
                            offsetY = (int) (bottomView.getHeight() * 1.2F);
                        } else if (offsetY < 0) {
                            offsetY = -offsetY;
                        }
                        if (AppConfig.DEBUG) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + playerRect);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + barRect);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + offsetY);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bottomView.getHeight());
                        }
                        // 画面宽高比明显大于1时使用固定的水印偏移
                        if (finalVideoAspectRatio - 1 > 0.1f) {
                            offsetY = (int) DisplayUtils.dp2px(10.0F, waterMarkView.getContext());
                        }
                        updateWaterMark(layoutParams.width, layoutParams.height, offsetY);
                    }
                }
        );
    }

    private void updateWaterMark(int width, int height, int offsetY) {
        boolean vipUser = SubHelper.INSTANCE.isVip();
        boolean rewardWaterMark = TimelineData.getInstance().isRewardWaterMark;
        if (!vipUser && !rewardWaterMark) {
            if (waterMarkView == null) {
                return;
            }
            ViewGroup.LayoutParams params = waterMarkView.getLayoutParams();
            params.width = width;
            params.height = height;
            waterMarkView.setLayoutParams(params);
            waterMarkView.setVisibility(View.VISIBLE);
            //更新删除区域
            updateDeleteRect(width, height, offsetY);
            TimelineData.getInstance().mWaterMarkPath = StringDecoder.decode("");
            //点击删除水印的回调
            waterMarkView.setMIOnWaterMarkDeleteListener(deleteListener);
        }
    }

    // 更新删除区域,删除区域在底部bar显示的上方,在播放区域显示的右下角
    private void updateDeleteRect(int width, int height, int offsetY) {
        Point waterMarkPoint = getWaterMarkSize();
        List<PointF> toRectVertices = makeRectVertices(width - waterMarkPoint.x, width, height - waterMarkPoint.y - offsetY, height - offsetY);
        waterMarkView.setPoints(toRectVertices);
        if (touchView != null) {
            touchView.setCannotTouchRect(waterMarkView.getDeleteRect());
        }
    }



    public List<PointF> toViewPoints(List<PointF> canonicalPoints) {
        List<PointF> viewPoints = new ArrayList<>();
        for (int i = 0; i < canonicalPoints.size(); i++) {
            PointF point = liveWindow.mapCanonicalToView(canonicalPoints.get(i));
            viewPoints.add(point);
        }
        return viewPoints;
    }

    public void restartPlayback(boolean playWhenReady) {
        if (timeline == null) {
            return;
        }

        seekAtEnd = true;
        if (playWhenReady) {
            playRange(0, timeline.getDuration());
        } else {
            stopPlayback();
            seekTo(0, 0);
            updateProgressText(0);
        }
    }
    public void stopPlayback() {
        if (streamingContext != null) {
            streamingContext.stop();
        }
    }

    public void seekTo(long timestamp, int seekFlag) {
        int flag = CaptionEditor.getInstance().hasFaceEffect ? 16 : 0;
        if (seekFlag > 0) {
            // 传递额外标记
            streamingContext.seekTimeline(timeline, timestamp, 1,
                    flag | seekFlag | 2 | 4);
        } else {
            streamingContext.seekTimeline(timeline, timestamp, 1,
                    flag | 2 | 4);
        }
    }

    public void playRange(long startTimestamp, long endTimestamp) {
        if (AppConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + startTimestamp + StringDecoder.decode("") + endTimestamp);
        }
        if (timeline != null) {
            int flag = CaptionEditor.getInstance().hasFaceEffect ? 32 : 0;
            streamingContext.playbackTimeline(timeline, startTimestamp, endTimestamp, 1, true, flag);
        }
    }

    public void setTimeline(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    public void updateStickerRect(NvsTimelineAnimatedSticker stickerView) {
        if (stickerView == null) {
            return;
        }
        List<PointF> pointFS = stickerView.getBoundingRectangleVertices();
        if (pointFS == null || pointFS.size() < 4) {
            return;
        }
        boolean horizontalFlip = stickerView.getHorizontalFlip();

        if (horizontalFlip) {
            Collections.swap(pointFS, 0, 3);
            Collections.swap(pointFS, 1, 2);
        }
        List<PointF> pointFList = toViewPoints(pointFS);

        drawRectView.setDrawRect(pointFList, 1);
    }

    public void updateCaptionRect(NvsTimelineCaption captionView) {
        if (captionView == null) {
            return;
        }
        List<PointF> pointFS = captionView.getBoundingRectangleVertices();
        if (pointFS == null || pointFS.size() < 4) {
            return;
        }
        List<PointF> pointFList = toViewPoints(pointFS);
        drawRectView.setDrawRect(pointFList, 0);
    }

    public void updateCompoundCaptionRect(NvsTimelineCompoundCaption compoundCaptionView) {
        if (compoundCaptionView == null) {
            return;
        }
        List<PointF> boundingVertices = compoundCaptionView.getCompoundBoundingVertices(2);
        if (boundingVertices == null || boundingVertices.size() < 4) {
            return;
        }
        List<PointF> pointFList = toViewPoints(boundingVertices);

        List<List<PointF>> listList = new ArrayList<>();
        int captionCount = compoundCaptionView.getCaptionCount();
        for (int i = 0; i < captionCount; i++) {
            List<PointF> pointFS = compoundCaptionView.getCaptionBoundingVertices(i, 0);
            if (pointFS == null || pointFS.size() < 4) {
                continue;
            }
            List<PointF> subPointFList = toViewPoints(pointFS);
            listList.add(subPointFList);
        }
        drawRectView.setCompoundDrawRect(pointFList, listList, 4);
    }

    public void setTimelinePositionListener(TimelinePositionListener listener) {
        this.timelineListener = listener;
    }

    public void setControlsVisible(boolean visible) {
        if (visible) {
            seekBar.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.INVISIBLE);
            bottomView.setVisibility(View.INVISIBLE);
        }
        if (touchView != null) {
            touchView.setInterceptTouch(visible);
        }
        boolean b = TimelineData.getInstance().mWaterMarkPath != null;
        if (b) {
            if (waterMarkView != null) {
                if (visible) {
                    waterMarkView.setVisibility(View.VISIBLE);
                } else {
                    waterMarkView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void updateOutOfTime(long currentTime) {
        boolean outOf = false;
        int mode = drawRectView.getViewMode();
        if (mode == 1) {
            if (stickerView != null) {
                outOf = currentTime < stickerView.getInPoint() || currentTime > stickerView.getOutPoint();
            }
        } else if (mode == 0) {
            if (captionView != null) {
                outOf = currentTime < captionView.getInPoint() || currentTime > captionView.getOutPoint();
            }
        } else if (mode == 4) {
            if (compoundCaptionView != null) {
                outOf = currentTime < compoundCaptionView.getInPoint() || currentTime > compoundCaptionView.getOutPoint();
            }
        }
        drawRectView.setOutOfTime(outOf);
    }

    public void setTextAlign(int textAlign) {
        drawRectView.setAlignIndex(textAlign);
    }

    public void setStickerMute(int stickerMute) {
        stickerMuteState = stickerMute;
        drawRectView.setStickerMuteIndex(stickerMuteState);
    }

    /**
     * 跳转到指定时间并更新进度
     */
    public void seekAndUpdate(long currentTimestamp) {
        if (timeline == null) {
            return;
        }
        seekAtEnd = false;
        seekTo(currentTimestamp, 0);
        updateProgressText(currentTimestamp);
    }

    /**
     * 刷新预览区
     */
    public void refreshPreview() {
        if (engineState != NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK) {
            seekTo(streamingContext.getTimelineCurrentPosition(timeline), 0);
        }
    }

    /**
     * 重置DrawRect
     */
    public void resetDrawRect() {
        if (drawRectView != null) {
            drawRectView.reset();
        }
    }

    /**
     * 显示或隐藏drawRect
     */
    public void setDrawRectShown(boolean b) {
        drawRectView.bringToFront();
        drawRectView.setDrawRectVisible(b);
        if (b) {//显示
            resetDrawRect();
            List<PointF> drawRect = drawRectView.getDrawRect();
            float degree = MathUtils.getAngle(drawRect.get(0).x, drawRect.get(0).y, drawRect.get(1).x, drawRect.get(1).y);
            drawRectView.setTotalRotateDegree(Math.abs(degree % 90));
        }
    }

    /**
     * 在当前位置刷新预览
     */
    public void seekToCurrent() {
        seekTo(streamingContext.getTimelineCurrentPosition(timeline), 0);
    }

    /**
     * 当前编辑对象存在且来源匹配时显示drawRect
     *
     * @param b 是否允许显示
     * @param s 调用来源
     */
    public void updateOverlayVisibility(boolean b, String s) {
        boolean show = false;
        int mode = drawRectView.getViewMode();
        String currentKey = StringDecoder.decode("");
        if (mode == 1) {
            if (stickerView != null) {
                show = true;
                currentKey = StringDecoder.decode("");
            }
        } else if (mode == 0) {
            if (captionView != null) {
                show = true;
                currentKey = StringDecoder.decode("");
            }
        } else if (mode == 4) {
            if (compoundCaptionView != null) {
                show = true;
                currentKey = StringDecoder.decode("");
            }
        }

        if (show && b) {
            if (currentKey.equals(s)) {
                setDrawRectShown(true);
            }
        }
    }

    /**
     * 绑定播放触发器，播放对应逻辑
     */
    public void bindPlaybackCallbacks() {
        if (streamingContext == null || timeline == null || liveWindow == null) {
            return;
        }
        streamingContext.setPlaybackCallback(
                new NvsStreamingContext.PlaybackCallback() {
                    @Override
                    public void onPlaybackEOF(NvsTimeline timeline1) {
                        if (AppConfig.DEBUG) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        seekAtEnd = true;
                        if (timeline != null) {
                            updateProgressText(timeline.getDuration());
                        }
                    }

                    @Override
                    public void onPlaybackStopped(NvsTimeline timeline) {
                    }

                    @Override
                    public void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
                    }
                }
        );
        streamingContext.setPlaybackCallback2(
                new NvsStreamingContext.PlaybackCallback2() {
                    @Override
                    public void onPlaybackTimelinePosition(NvsTimeline timeline, long timestamp) {
                        updateProgressText(timestamp);
                        //更新drawrectview按照currenttime的出点或者入点设置是否显示
                        updateOutOfTime(timestamp);
                        if (timelineListener != null) {
                            timelineListener.onTimelinePosition(timeline, timestamp);
                        }
                    }
                }
        );

        streamingContext.setStreamingEngineCallback(
                new NvsStreamingContext.StreamingEngineCallback() {
                    @Override
                    public void onStreamingEngineStateChanged(int state) {
                        if (AppConfig.DEBUG) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + state);
                        }
                        engineState = state;
                        updatePlayState();
                    }

                    @Override
                    public void onFirstVideoFramePresented(NvsTimeline timeline) {
                    }
                }
        );
        streamingContext.connectTimelineWithLiveWindowExt(timeline, liveWindow);
    }

    public void clearWaterMark() {
        if (waterMarkView != null) {
            waterMarkView.setVisibility(View.GONE);
        }
        TimelineData.getInstance().mWaterMarkPath = null;
        if (touchView != null) {
            touchView.setCannotTouchRect(null);
        }
    }

    /**
     * 监听滤镜参数的变化
     */
    public interface ChangeListener {
        void onChange();
    }

    public float[] getRegionCoords() {
        float[] result = new float[8];
        List<PointF> list = drawRectView.getDrawRect();
        result[0] = liveWindow.mapViewToNormalized(list.get(0)).x;
        result[1] = liveWindow.mapViewToNormalized(list.get(0)).y;
        result[2] = liveWindow.mapViewToNormalized(list.get(1)).x;
        result[3] = liveWindow.mapViewToNormalized(list.get(1)).y;
        result[4] = liveWindow.mapViewToNormalized(list.get(2)).x;
        result[5] = liveWindow.mapViewToNormalized(list.get(2)).y;
        result[6] = liveWindow.mapViewToNormalized(list.get(3)).x;
        result[7] = liveWindow.mapViewToNormalized(list.get(3)).y;

        return result;
    }

    // 判断点是否在这里面
    private boolean isInsideBounds(List<PointF> vertices) {
        if (boundsVertices == null) {
            return true;
        }
        float minX = boundsVertices.get(0).x;
        float maxX = boundsVertices.get(2).x;
        float minY = boundsVertices.get(0).y;
        float maxY = boundsVertices.get(2).y;

        for (PointF pf : vertices) {
            if (pf.x < minX || pf.x > maxX || pf.y < minY || pf.y > maxY) {
                return false;
            }
        }

        return true;
    }

    // 创建矩形区域
    private List<PointF> makeRectVertices(float minX, float maxX, float minY, float maxY) {
        List<PointF> rect = new ArrayList<>();
        rect.add(new PointF(minX, minY));
        rect.add(new PointF(minX, maxY));
        rect.add(new PointF(maxX, maxY));
        rect.add(new PointF(maxX, minY));

        return rect;
    }

    /**
     * 移动DrawRect矩形框
     */
    private void moveDrawRect(PointF pointF, List<PointF> drawRect) {
        List<PointF> vertices = new ArrayList<>();
        for (PointF pf : drawRect) {
            PointF nPointF = new PointF(pf.x + pointF.x, pf.y + pointF.y);
            vertices.add(nPointF);
        }
        if (!isInsideBounds(vertices)) {
            return;
        }
        drawRectView.setDrawRect(vertices, 2);
    }

    /**
     * 以指定点为中心按横纵比例缩放drawRect
     *
     * @param scaleX   横向缩放比例
     * @param scaleY   纵向缩放比例
     * @param center   缩放中心
     * @param drawRect 当前矩形顶点
     */
    private void scaleDrawRectAtPoint(float scaleX, float scaleY, PointF center, List<PointF> drawRect) {
        float drawRectWidth = Math.abs(drawRect.get(0).x - drawRect.get(3).x);
        float drawRectHeight = Math.abs(drawRect.get(0).y - drawRect.get(1).y);
        float deltaX = drawRectWidth / 2 * scaleX;
        float deltaY = drawRectHeight / 2 * scaleY;
        applyDrawRect(center.x - deltaX, center.x + deltaX, center.y - deltaY, center.y + deltaY);
    }

    // 调整rect
    private void applyDrawRect(float minX, float maxX, float minY, float maxY) {
        List<PointF> point = makeRectVertices(minX, maxX, minY, maxY);
        if (!isInsideBounds(point)) {
            return;
        }
        drawRectView.setDrawRect(point, 2);
    }

    private void scaleDrawRectAroundPoint(float startX, PointF stickerPat, float endX, List<PointF> stickerPat1) {
        float drawRectWidth = Math.abs(stickerPat1.get(0).x - stickerPat1.get(3).x);
        float drawRectHeight = Math.abs(stickerPat1.get(0).y - stickerPat1.get(1).y);
        float deltaX = drawRectWidth / 2 * startX;
        float deltaY = drawRectHeight / 2 * startX;

        applyDrawRect(stickerPat.x - deltaX, stickerPat.x + deltaX,
                stickerPat.y - deltaY, stickerPat.y + deltaY);
    }
}
