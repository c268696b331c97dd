/*
 * Crop and framing screen for one video or image clip in the editor's timeline. initData reads the
 * entry point and ancestral data from the intent and may show an interstitial. For RATIO_CROP it
 * rebuilds the main track from a picked media list. It then builds a one-clip preview timeline for
 * the selected clip and restores earlier crop state into a CutData, all stored on the presenter.
 * initView reads that timeline and CutData to set up the preview fragment, menu listeners and
 * export helper, so initData must run first. openCompile applies the cut and starts
 * CompileActivity; a result with request code 105 from a VIP user also reaches it.
 */
package com.veltatix.myvideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.CommonData;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.presenter.ClipCuttingPresenter;
import com.veltatix.myvideo.player.view.CutVideoFragment;
import com.veltatix.myvideo.view.CuttingMenuView;

import renvolix.AdEventHandler;
import renvolix.ActionDispatcher;
import renvolix.ActionHandler;
import renvolix.ActivityStack;
import renvolix.AdPolicy;
import renvolix.AppInitUtils;
import renvolix.CaptionEditor;
import renvolix.ClipCuttingAdCallback;
import renvolix.ClipCuttingClickListener;
import renvolix.CutData;
import renvolix.CutSeekBarListener;
import renvolix.CutVideoView;
import renvolix.CuttingMenuListener;
import renvolix.DensityUtils;
import renvolix.DispatchRunnable6;
import renvolix.DispatcherUtilsKt;
import renvolix.EntryPoint;
import renvolix.GlobalLayoutDispatcher;
import renvolix.ImageLoader;
import renvolix.InterstitialAdController;
import kotlin.Lazy;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.veltatix.base.bean.MediaData;
import renvolix.LazyTask;
import renvolix.AppUtils7;
import renvolix.SubHelper;
import renvolix.TaggedDispatcher;
import renvolix.TemplateUseManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class ClipCuttingActivity extends BaseMvpActivity<ClipCuttingPresenter> implements CutVideoView {

   /**
    * openCompile turns this code into a logged label: 1 is 16:9, 2 is 1:1, 4 is 9:16, 8 is 4:3, 16
    * is 3:4, 32 is 4:5, and any other value is "free".
    */
   public int ratioMode;
   public CutVideoFragment cutVideoFragment;
   /**
    * Overwritten in initData from the "from_type" extra, so it becomes null when that extra is
    * missing.
    */
   public EntryPoint fromType = EntryPoint.NONE;
   public AncestralBean ancestralInfo;
   public CuttingMenuView cuttingMenuView;
   public TemplateUseManager cutHelper;

   @Override
   public final void initData() {
      final Intent intent = this.getIntent();
      // A missing extra gives null here, which skips both the ad and the RATIO_CROP branch below.
      this.fromType = (EntryPoint)intent.getSerializableExtra("from_type");
      this.ancestralInfo = (AncestralBean)intent.getParcelableExtra("ancestral");
      final EntryPoint entryPoint;
      if (this.fromType != null) {
         entryPoint = this.fromType;
         // The ad is shown only when AdPolicy approves it for this entry point.
         if (AdPolicy.shouldShowAd(entryPoint)) {
            ((InterstitialAdController)((Lazy)InterstitialAdController.LOCK).getValue()).showAdWithCallback(this, "ZennovikAn_PhotoSelect_Inter_VC67", new ClipCuttingAdCallback(this, 0), this);
         }
      }

      int timelineHeight;
      int timelineWidth;
      // Only on RATIO_CROP: the picked media replace the main track, and the view size comes from
      // the editor timeline rather than from extras.
      if (this.fromType == EntryPoint.RATIO_CROP) {
         final ArrayList items = intent.getParcelableArrayListExtra("bundle.data");
         final ClipCuttingPresenter cropPresenter = (ClipCuttingPresenter)this.presenter;
         if (items != null && items.size() > 0) {
            ArrayList clips = new ArrayList();
            Iterator iterator = items.iterator();
            String clipType;
            long clipDuration;
            while(iterator.hasNext()) {
               MediaData item = (MediaData)iterator.next();
               // The media duration is multiplied by 1000 to match the file-info duration and the
               // fixed image length; for example, 5000 becomes 5,000,000.
               clipDuration = item.getDuration() * 1000L;
               NvsAVFileInfo fileInfo;
               // Type 1 counts as video and is probed for its exact duration; if the probe returns
               // null, the scaled value is kept.
               if (item.getType() == 1) {
                  fileInfo = cropPresenter.streamingContext.getAVFileInfo(item.getPath());
                  if (fileInfo != null) {
                     clipDuration = fileInfo.getDuration();
                  }

                  clipType = "video";
               } else {
                  clipType = "image";
                  // Images get a fixed length of 4,000,000, whatever their stored duration.
                  clipDuration = 4000000L;
               }

               MeicamVideoClip clip = new MeicamVideoClip(item.getPath(), clipType, clipDuration);
               clips.add(clip);
            }

            // The first clip sets the timeline resolution and becomes the selected clip; an empty
            // list leaves TimelineData as it was.
            TimelineData.getInstance().setVideoResolution(ImageLoader.getVideoResolution(((MeicamVideoClip)clips.get(0)).getFilePath()));
            TimelineDataUtil.setMainTrackData((List)clips);
            TimelineData.getInstance().setMakeRatio(0);
            TimelineData.getInstance().setSelectedMeicamClipInfo((MeicamVideoClip)clips.get(0));
         }

         final NvsVideoResolution editorRes = CaptionEditor.getInstance().getTimeline().getVideoRes();
         timelineHeight = DispatcherUtilsKt.getHeight(editorRes);
         timelineWidth = DispatcherUtilsKt.getWidth(editorRes);
         ((InterstitialAdController)((Lazy)InterstitialAdController.LOCK).getValue()).preload("ZennovikAn_Inter_VC67", this);
      } else {
         timelineHeight = intent.getIntExtra("timeline_height", 0);
         timelineWidth = intent.getIntExtra("timeline_width", 0);
      }

      // Defaults to track 0 when the caller passes no index.
      int trackIndex = intent.getIntExtra("track_index", 0);
      final ClipCuttingPresenter clipPresenter = (ClipCuttingPresenter)this.presenter;
      clipPresenter.timelineHeight = timelineHeight;
      clipPresenter.timelineWidth = timelineWidth;
      clipPresenter.trackIndex = trackIndex;
      final MeicamVideoClip clipForTimeline = TimelineData.getInstance().getSelectedMeicamClipInfo();
      if (clipForTimeline != null) {
         // The preview timeline uses the selected file's resolution and holds a single track
         // containing only that clip, so the crop preview shows just this clip.
         clipPresenter.timeline = ImageLoader.createTimeline(TimelineData.getInstance(), ImageLoader.getVideoResolution(clipForTimeline.getFilePath()));
         final NvsTimeline timeline = clipPresenter.timeline;
         if (timeline != null) {
            final NvsVideoTrack videoTrack = timeline.appendVideoTrack();
            if (videoTrack != null) {
               final NvsVideoClip videoClip = videoTrack.appendClip(clipForTimeline.getFilePath());
               if (videoClip != null) {
                  // Automatic image motion is turned off. Clips whose video type is not 1 also get
                  // pan and scan reset to 0,0, so the preview shows the plain frame.
                  videoClip.setImageMotionAnimationEnabled(false);
                  videoClip.setImageMotionMode(0);
                  if (videoClip.getVideoType() == 1) {
                     videoClip.setImageMotionMode(0);
                  } else {
                     videoClip.setPanAndScan(0.0F, 0.0F);
                  }
               }
            }
         }
      }

      final MeicamVideoClip clipForCut = TimelineData.getInstance().getSelectedMeicamClipInfo();
      CutData cutData;
      if (clipForCut != null) {
         // Earlier crop state is read from the clip's cropper_transform and cropper effects when
         // both are present; otherwise it is read from the storyboard XML descriptions.
         MeicamVideoFx transformFx = clipForCut.getVideoFxByType("rawBuiltin", "cropper_transform");
         MeicamVideoFx cropperFx = clipForCut.getVideoFxByType("rawBuiltin", "cropper");
         if (transformFx != null && cropperFx != null) {
            CutData transformData = new CutData();
            transformData.putTransform(transformFx.getFloatVal("Trans X"), "transX");
            // Y translation and rotation are negated here, as in the XML branch below, so CutData
            // holds these two values with the opposite sign.
            transformData.putTransform(-transformFx.getFloatVal("Trans Y"), "transY");
            transformData.putTransform(transformFx.getFloatVal("Scale X"), "scaleX");
            transformData.putTransform(transformFx.getFloatVal("Scale Y"), "scaleY");
            transformData.putTransform(-transformFx.getFloatVal("Rotation"), "rotationZ");
            // Always false on this path; the XML path sets it from whether the two scene sizes
            // match.
            transformData.mFlag = false;
            float assetAspectRatio = cropperFx.getFloatVal("cropperAssetAspectRatio");
            // A "free" ratio stores code 0; any other ratio is mapped to an aspect code, while
            // mValue keeps the raw number.
            if ("free".equals(cropperFx.getStringVal("cropperRatio"))) {
               transformData.mRatio = 0;
            } else {
               transformData.mRatio = CommonData.AspectRatio.getAspect(assetAspectRatio);
            }

            transformData.mValue = assetAspectRatio;
            cutData = transformData;
         } else {
            String transformDescription = null;
            // Each description is an XML string and stays null when its storyboard entry is
            // absent.
            MeicamVideoFx storyboardFx = (MeicamVideoFx)clipForCut.getStoryboardInfos().get("cropper_transform");
            if (storyboardFx != null) {
               transformDescription = storyboardFx.getStringVal("Description String");
            }

            String cropperDescription = null;
            storyboardFx = (MeicamVideoFx)clipForCut.getStoryboardInfos().get("cropper");
            if (storyboardFx != null) {
               cropperDescription = storyboardFx.getStringVal("Description String");
            }

            NvsVideoResolution timelineRes = clipPresenter.timeline.getVideoRes();
            int resWidth = DispatcherUtilsKt.getWidth(timelineRes);
            int resHeight = DispatcherUtilsKt.getHeight(timelineRes);
            int viewWidth = clipPresenter.timelineWidth;
            int viewHeight = clipPresenter.timelineHeight;
            // Share of the view taken by the video along each axis
            float scaleY;
            float scaleX;
            // Letterbox test: a video relatively wider than the view fills the width. For example,
            // 1920x1080 in a 1000x1000 view gives scaleX 1 and scaleY 1000/1920*1080/1000 =
            // 0.5625; 1080x1920 gives scaleY 1 and scaleX 0.5625.
            if ((float)resWidth * 1.0F / (float)resHeight > (float)viewWidth * 1.0F / (float)viewHeight) {
               scaleY = (float)viewWidth * 1.0F / (float)resWidth * (float)resHeight;
               scaleX = 1.0F;
               scaleY /= (float)viewHeight;
            } else {
               scaleX = (float)viewHeight * 1.0F / (float)resHeight * (float)resWidth / (float)viewWidth;
               scaleY = 1.0F;
            }

            Document transformDocument = AppInitUtils.parseXml(transformDescription);
            if (transformDocument != null) {
               CutData parsedData = new CutData();
               NodeList transformParams = transformDocument.getElementsByTagName("param");
               // The scene size of the first storyboard element is compared with the cropper scene
               // size further down.
               int sceneWidth = Integer.parseInt(transformDocument.getElementsByTagName("storyboard").item(0).getAttributes().getNamedItem("sceneWidth").getNodeValue());
               int sceneHeight = Integer.parseInt(transformDocument.getElementsByTagName("storyboard").item(0).getAttributes().getNamedItem("sceneHeight").getNodeValue());
               // With no param elements, parsedData becomes null, and no crop state is restored.
               if (transformParams.getLength() != 0) {
                  for(int i = 0; i < transformParams.getLength(); ++i) {
                     NamedNodeMap paramAttributes = transformParams.item(i).getAttributes();
                     // Params without a name attribute are skipped; only transY and rotationZ
                     // values are negated.
                     if (paramAttributes != null && paramAttributes.getNamedItem("name") != null) {
                        String paramName;
                        if ("rotationZ".equals(paramAttributes.getNamedItem("name").getNodeValue())) {
                           paramName = paramAttributes.getNamedItem("name").getNodeValue();
                           parsedData.putTransform(-Float.parseFloat(paramAttributes.getNamedItem("value").getNodeValue()), paramName);
                        } else if ("transY".equals(paramAttributes.getNamedItem("name").getNodeValue())) {
                           paramName = paramAttributes.getNamedItem("name").getNodeValue();
                           parsedData.putTransform(-Float.parseFloat(paramAttributes.getNamedItem("value").getNodeValue()), paramName);
                        } else {
                           paramName = paramAttributes.getNamedItem("name").getNodeValue();
                           parsedData.putTransform(Float.parseFloat(paramAttributes.getNamedItem("value").getNodeValue()), paramName);
                        }
                     }
                  }

                  // The cropper description is parsed only when the transform had params.
                  Document cropperDocument = AppInitUtils.parseXml(cropperDescription);
                  if (cropperDocument != null) {
                     NamedNodeMap cropperAttributes = cropperDocument.getElementsByTagName("storyboard").item(0).getAttributes();
                     int cropSceneWidth = Integer.parseInt(cropperAttributes.getNamedItem("sceneWidth").getNodeValue());
                     int cropSceneHeight = Integer.parseInt(cropperAttributes.getNamedItem("sceneHeight").getNodeValue());
                     NodeList cropperParams = cropperDocument.getElementsByTagName("param");
                     if (cropperParams.getLength() > 0) {
                        for(int j = 0; j < cropperParams.getLength(); ++j) {
                           NamedNodeMap regionAttributes = cropperParams.item(j).getAttributes();
                           // Only the "region" param counts; it lists eight comma-separated corner
                           // numbers.
                           if (regionAttributes != null && regionAttributes.getNamedItem("name") != null && "region".equals(regionAttributes.getNamedItem("name").getNodeValue())) {
                              String region = regionAttributes.getNamedItem("value").getNodeValue();
                              int aspect;
                              if (TextUtils.isEmpty(region)) {
                                 aspect = 0;
                              } else {
                                 String[] corners = region.split(",");
                                 // Any count other than eight gives aspect code 0.
                                 if (corners.length != 8) {
                                    aspect = 0;
                                 } else {
                                    // Width is corners[2]-corners[0] and height is
                                    // corners[3]-corners[5]; each is divided by its axis scale and
                                    // multiplied by the scene size. For example, width 1 and
                                    // height 1 with scaleX 1, scaleY 0.5625 and a 1000x1000 scene
                                    // give 1000/1777.8 = 0.5625.
                                    aspect = CommonData.AspectRatio.getAspect(((Float.parseFloat(corners[2]) - Float.parseFloat(corners[0])) / scaleX * (float)cropSceneWidth / ((Float.parseFloat(corners[3]) - Float.parseFloat(corners[5])) / scaleY * (float)cropSceneHeight)));
                                 }
                              }

                              parsedData.mRatio = aspect;
                              float ratioValue;
                              if (TextUtils.isEmpty(region)) {
                                 ratioValue = 0.0F;
                              } else {
                                 String[] regionCorners = region.split(",");
                                 ratioValue = ((Float.parseFloat(regionCorners[2]) - Float.parseFloat(regionCorners[0])) / scaleX * (float)cropSceneWidth) / ((Float.parseFloat(regionCorners[3]) - Float.parseFloat(regionCorners[5])) / scaleY * (float)cropSceneHeight);
                              }

                              parsedData.mValue = ratioValue;
                           }
                        }
                     }

                     // mFlag is true only when the transform and cropper descriptions have the
                     // same scene size.
                     if (sceneWidth == cropSceneWidth && sceneHeight == cropSceneHeight) {
                        parsedData.mFlag = true;
                     } else {
                        parsedData.mFlag = false;
                     }
                  }
               } else {
                  parsedData = null;
               }

               cutData = parsedData;
            } else {
               cutData = null;
            }
         }
      } else {
         cutData = null;
      }

      // Null when no clip is selected, when the transform description does not parse, or when it
      // has no params.
      clipPresenter.cutData = cutData;
   }

   @Override
   public final IPresenter createPresenter() {
      ClipCuttingPresenter clipPresenter = new ClipCuttingPresenter();
      // The presenter shares the editor's streaming context, which initData uses to probe media
      // files.
      clipPresenter.streamingContext = CaptionEditor.getInstance().streamingContext;
      return (IPresenter)clipPresenter;
   }

   /**
    * Applies the cut first, then starts CompileActivity with the same from_type and ancestral
    * extras, and logs the chosen ratio label.
    */
   public final void openCompile() {
      IPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         ((ClipCuttingPresenter)currentPresenter).applyCut();
      }

      TimelineData.getInstance().toJson();
      Bundle bundle = new Bundle();
      bundle.putSerializable("from_type", this.fromType);
      bundle.putParcelable("ancestral", this.ancestralInfo);
      ActivityStack.getInstance().start(this, CompileActivity.class, bundle);
      AncestralBean payload = this.ancestralInfo;
      if (payload != null) {
         AppUtils7.INSTANCE.logClickEvent(this, com.garrilia.story.android.R.string.statistics_cl_export_btn, payload, this.ratioMode == 1 ? "16:9" : (this.ratioMode == 2 ? "1:1" : (this.ratioMode == 4 ? "9:16" : (this.ratioMode == 8 ? "4:3" : (this.ratioMode == 16 ? "3:4" : (this.ratioMode == 32 ? "4:5" : "free"))))), (String)null, (String)null);
      }

   }

   @Override
   public final void initView() {
      cuttingMenuView = (CuttingMenuView)this.findViewById(com.garrilia.story.android.R.id.edit_cutting_menu_view);
      ViewGroup topLayout = (ViewGroup)this.findViewById(com.garrilia.story.android.R.id.layout_top);
      View backView = topLayout.findViewById(com.garrilia.story.android.R.id.iv_back);
      View exportView = topLayout.findViewById(com.garrilia.story.android.R.id.tv_story_export);
      // The menu view's global-layout callback goes to GlobalLayoutDispatcher with code 2.
      cuttingMenuView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 2));
      // The top bar with back and export appears only for RATIO_CROP, and the preview is moved
      // down 85dp to make room for it.
      if (fromType == EntryPoint.RATIO_CROP) {
         topLayout.setVisibility(View.VISIBLE);
         View previewView = this.findViewById(com.garrilia.story.android.R.id.edit_preview_view);
         ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)previewView.getLayoutParams();
         layoutParams.topMargin = DensityUtils.dpToPx(85.0F);
         previewView.setLayoutParams(layoutParams);
      } else {
         topLayout.setVisibility(View.GONE);
      }

      cuttingMenuView.setBottomView(this.fromType);
      exportView.setOnClickListener(new ClipCuttingClickListener(this, 0));
      backView.setOnClickListener(new ClipCuttingClickListener(this, 1));
      // Without a timeline from initData, no preview fragment is added, and getCutVideoFragment
      // returns null.
      final NvsTimeline timeline = ((ClipCuttingPresenter)this.presenter).timeline;
      if (timeline != null) {
         final FragmentManager fragmentManager = this.getSupportFragmentManager();
         final CutVideoFragment fragment = new CutVideoFragment();
         final Bundle arguments = new Bundle();
         arguments.putLong("max_duration", 0L);
         fragment.setArguments(arguments);
         cutVideoFragment = fragment;
         // Crop data and timeline are handed to the fragment before the transaction is committed,
         // and commit() runs asynchronously, so both are present before the fragment is attached.
         fragment.setCutData(((ClipCuttingPresenter)this.presenter).cutData);
         cutVideoFragment.timeline = timeline;
         cuttingMenuView.postDelayed(new DispatchRunnable6(this, 23), 300L);
         fragmentManager.beginTransaction().add(com.garrilia.story.android.R.id.edit_preview_view, cutVideoFragment).commit();
         fragmentManager.beginTransaction().show(cutVideoFragment);
         cutVideoFragment.playerListener = new AdEventHandler(this, 5);
      }

      cuttingMenuView.setOnSeekBarListener(new CutSeekBarListener(this));
      cuttingMenuView.setOnRatioSelectListener(new CuttingMenuListener(this));
      cuttingMenuView.setOnConfrimListener(new TaggedDispatcher(this, 25));
      // The export and use callbacks on the helper route back to this activity.
      TemplateUseManager helper = new TemplateUseManager(this, "", null);
      this.cutHelper = helper;
      helper.pendingRequest = new LazyTask(this, 24);
      helper.exportCallback = new ActionDispatcher(this, 0);
      helper.useCallback = new ActionHandler(this, 3);
      AncestralBean payload = this.ancestralInfo;
      if (payload != null) {
         AppUtils7.logShowEvent(this, com.garrilia.story.android.R.string.statistics_pg_preview, payload, (String)null, (String)null, (Long)null);
      }

   }

   @Override
   public final int getLayoutId() {
      return com.garrilia.story.android.R.layout.activity_clip_cutting;
   }

   @Override
   public final void reset() {
      // For RATIO_CROP this does nothing; any other entry point reports RESULT_OK and finishes the
      // top activity on the stack.
      if (this.fromType != EntryPoint.RATIO_CROP) {
         this.setResult(Activity.RESULT_OK);
         ActivityStack.getInstance().finishTop();
      }

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 105 with an active VIP state continues to export; every other result is
      // ignored.
      if (requestCode == 105 && SubHelper.INSTANCE.isVip()) {
         this.openCompile();
      }
   }

   /**
    * Null until initView has added the preview fragment.
    */
   @Override
   public final CutVideoFragment getCutVideoFragment() {
      return this.cutVideoFragment;
   }
}
