package com.garrilia.story.zennovik.util;

import android.text.TextUtils;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.BackgroundTypeJsonSerializer;
import com.garrilia.story.bean.BaseBackgroundType;
import com.garrilia.story.bean.BaseKeyFrameCurve;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.KeyFrameCurveJsonSerializer;
import com.garrilia.story.bean.Music;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.Transition;
import com.garrilia.story.zennovik.EditorCallback;
import com.garrilia.story.zennovik.data.ClipInfo;

import com.google.gson.GsonBuilder;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class StoryEditorBase {
   private HashMap<Float, String> floatTexts = new HashMap<>();
   private String title;
   private StoryTemplate template;
   private final ArrayList<AlbumEditBean> albumBeans = new ArrayList<>();
   private int duration = 100;
   private EditorCallback editor;
   private Story story;
   private final ArrayList<ClipInfo> clips = new ArrayList<>();
   private ClipInfo currentClip;
   private MyStoryData storyData;
   private final HashMap<String, String> captionMap = new HashMap<>();
   private final ArrayList<Transition> transitions = new ArrayList<>();
   private final HashMap<String, String> textMap = new HashMap<>();
   private final HashMap<String, Integer> indexMap = new HashMap<>();
   private final HashMap<String, Float> floatMap = new HashMap<>();
   private boolean ready;
   private NvsTimeline timeline;
   private final HashMap<String, String> subtitleMap = new HashMap<>();
   private final HashMap<String, Integer> intCounts = new HashMap<>();
   private final ArrayList<ClipInfo> selectedClips = new ArrayList<>();
   private int mode = 2;

   // Bit 0 of the mask means the flag was left out and takes its default of false.
   public static ArrayList buildAlbumBeansDefault(StoryEditorBase editorBase, boolean flag, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException(StringDecoder.decode("IwcZCBcAEBUDHgpQBQAZDQAXEQkTDBwGSQwXRwYZChwNA1IHAhEAAAEfAhYCBgwJRUkdVBsaEANSHQwXRxYAQ1IfBRwKGQxPHU5PGxcZBioBDFAANQEWPBQbHSwJQgYZHDMXFCEMAQBDBzUDEAwdAQ=="));
      } else {
         if ((mask & 1) != 0) {
            flag = false;
         }

         return editorBase.buildAlbumBeans(flag);
      }
   }

   public abstract List<Clip> getSourceClips();

   public abstract List<OverlayClip> getOverlayClips();

   public abstract HashMap<String, Float> getFloatValues();

   public abstract ArrayList<ImageSticker> getImageStickers();

   public abstract Float getFloatValue();

   public abstract void finish();

   public abstract void reset();

   public final int resolveCategory() {
      StoryTemplate currentTemplate = this.template;
      if (currentTemplate == null) {
         return -1;
      } else {
         MyStoryData data = this.storyData;
         if (data == null) {
            return 0;
         } else {
            String savedJson = FilesKt.readText(new File(data.getJsonFilePath()), Charsets.UTF_8);
            String currentJson = new GsonBuilder().registerTypeAdapter((Type)BaseBackgroundType.class, new BackgroundTypeJsonSerializer()).registerTypeAdapter((Type)BaseKeyFrameCurve.class, new KeyFrameCurveJsonSerializer()).create().toJson(this.template);
            return !TextUtils.equals((CharSequence)savedJson, (CharSequence)currentJson) ? data.getCategory() : -1;
         }
      }
   }

   public abstract void prepare();

   public final void setDuration(int duration) {
      this.duration = duration;
   }

   public final void setStoryData(MyStoryData storyData) {
      this.storyData = storyData;
   }

   protected final StoryTemplate getTemplate() {
      return this.template;
   }

   protected final void setTemplate(StoryTemplate template) {
      this.template = template;
   }

   public final void setTimeline(NvsTimeline timeline) {
      this.timeline = timeline;
   }

   public final void setStory(Story story) {
      this.story = story;
   }

   public abstract StoryTemplate createTemplate();

   public final void setEditor(EditorCallback editor) {
      this.editor = editor;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public abstract void applyTemplate(StoryTemplate template, Story story);

   public final void setReady(boolean ready) {
      this.ready = ready;
   }

   public final String getTitle() {
      return this.title;
   }

   public abstract ArrayList<AlbumEditBean> buildAlbumBeans(boolean flag);

   public final void setMode(int mode) {
      this.mode = mode;
   }

   public final ArrayList<ClipInfo> getClips() {
      return this.clips;
   }

   public final ArrayList<ClipInfo> getSelectedClips() {
      return this.selectedClips;
   }

   public final HashMap<String, String> getTextMap() {
      return this.textMap;
   }

   public final HashMap<String, String> getSubtitleMap() {
      return this.subtitleMap;
   }

   public final HashMap<String, String> getCaptionMap() {
      return this.captionMap;
   }

   public final HashMap<String, Integer> getIntCounts() {
      return this.intCounts;
   }

   public final HashMap<String, Integer> getIndexMap() {
      return this.indexMap;
   }

   public final ArrayList<AlbumEditBean> getAlbumBeans() {
      return this.albumBeans;
   }

   public final ArrayList<Transition> getTransitions() {
      return this.transitions;
   }

   public final int getDuration() {
      return this.duration;
   }

   public final MyStoryData getStoryData() {
      return this.storyData;
   }

   public final NvsTimeline getTimeline() {
      return this.timeline;
   }

   public final EditorCallback getEditor() {
      return this.editor;
   }

   public final HashMap<Float, String> getFloatTexts() {
      return this.floatTexts;
   }

   public final int getMode() {
      return this.mode;
   }

   public final boolean isReady() {
      return this.ready;
   }

   public final Story getStory() {
      return this.story;
   }

   public final ClipInfo getCurrentClip() {
      return this.currentClip;
   }

   protected final HashMap<String, Float> getFloatMap() {
      return this.floatMap;
   }

   public abstract Music getMusic();

   public abstract RatioType getRatioType();
}
