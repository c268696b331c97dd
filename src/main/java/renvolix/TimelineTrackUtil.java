/*
 * Builds per-track lists of timeline items from the shared TimelineData, keyed by track index, for
 * video, sticker, caption, effect and audio tracks, and looks items up in those maps. The same
 * class also serves several single-method interfaces: deflate compression and inflation, media
 * data sources from file descriptors, a numeric response converter, an identity time converter, a
 * list copier, a cursor with no elements and an executor-based transform. Instances differ only by
 * kind. The shared instances are a lazily created kind 0 and eagerly created kinds 2 and 3.
 */
package renvolix;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.meicam.sdk.NvsVideoClip;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionItem;
import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxTrack;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import okhttp3.ResponseBody;

public final class TimelineTrackUtil
    implements Transformer2,
        retrofit2.Converter,
        DataSourceSetter,
        ValueSupplier,
        TimeConverter,
        ListCopier,
        LongCursor,
        MarkerInterface10,
        BytesCipher {

  /**
   * Types accepted by addAllowedType; its search loop is bound to these seven entries.
   */
  public static final int[] allowedTypes = {8, 13, 11, 2, 0, 1, 7};

  public static TimelineTrackUtil instance;
  public static final TimelineTrackUtil kindTwoInstance;
  public static final TimelineTrackUtil kindThreeInstance;
  public static TimelineTrackUtil cachedInstance;
  /**
   * Stored at construction. Among the shown methods only toString branches on it, returning an
   * empty string for 17; every other switch has just a default branch.
   */
  public final int kind;

  public TimelineTrackUtil(int kind) {
    this.kind = kind;
  }

  /**
   * Appends prop only when it is one of allowedTypes and not already present, so the list keeps no
   * duplicates. For example, 13 is found at position 1 and added once, while 5 is not listed and
   * leaves the collection unchanged.
   */
  public static void addAllowedType(int prop, ArrayList collection) {
    int[] arr = allowedTypes;
    int index = -1;
    int i = 0;
    while (true) {
      if (i < 7) {
        if (arr[i] == prop) {
          index = i;
          break;
        }
        i++;
      } else {
        break;
      }
    }
    if (index != -1) {
      if (!collection.contains(Integer.valueOf(prop))) {
        collection.add(Integer.valueOf(prop));
      }
    }
  }

  /**
   * Returns the first item under key prop whose inPoint equals the given value. Returns null when
   * the map is null, has no list for prop, or has no matching item.
   */
  public static TimelineSelectedItem findClipByInPoint(
      HashMap<Integer, List<TimelineSelectedItem>> clipMap, int prop, long inPoint) {
    if (clipMap != null) {
      List<TimelineSelectedItem> itemList = clipMap.get(Integer.valueOf(prop));
      TimelineSelectedItem item = null;
      if (itemList != null) {
        for (int i = 0; i < itemList.size(); i++) {
          if (inPoint == itemList.get(i).inPoint) {
            item = itemList.get(i);
            break;
          }
        }
      }
      return item;
    }
    return null;
  }

  /**
   * Lazily creates the shared kind 0 instance; the second null check inside the lock stops two
   * threads that both saw null from creating two instances.
   */
  public static TimelineTrackUtil getInstance() {
    if (instance == null) {
      synchronized (TimelineTrackUtil.class) {
        if (instance == null) {
          instance = new TimelineTrackUtil(0);
        }
      }
    }
    return instance;
  }

  /** Builds the mapping of video track clips */
  public static HashMap<Integer, List<TimelineSelectedItem>> buildVideoClipMap() {
    List<MeicamVideoTrack> videoTrackList = TimelineData.getInstance().getMeicamVideoTrackList();
    HashMap<Integer, List<TimelineSelectedItem>> map = new HashMap<>();
    if (videoTrackList != null && videoTrackList.size() >= 1) {
      // The loop starts at position 1, so the first track in the list is never read; tracks
      // reporting index 0 are skipped as well.
      for (int j = 1; j < videoTrackList.size(); j++) {
        MeicamVideoTrack videoTrack = videoTrackList.get(j);
        if (videoTrack.getIndex() == 0) {
          continue;
        }
        List videoClipList = videoTrack.getClipInfoList();
        if (videoClipList != null && !videoClipList.isEmpty()) {
          // Keys are shifted down by one: a track with index 1 is stored under 0, and index 2
          // under 1.
          int index = videoTrack.getIndex() - 1;
          for (int i = 0; i < videoClipList.size(); i++) {
            MeicamVideoClip videoClip = (MeicamVideoClip) videoClipList.get(i);
            NvsVideoClip nvsVideoClip = videoClip.getObject();
            TimelineSelectedItem Item = new DefaultTrackClip();
            if (!TextUtils.isEmpty(videoClip.getCurveSpeedName())) {
              Item.curveSpeedName = videoClip.getCurveSpeedName();
            }
            Item.speed = videoClip.getSpeed();
            Item.inPoint = videoClip.getInPoint();
            Item.trimOut = videoClip.getTrimOut();
            Item.trimIn = videoClip.getTrimIn();
            // Clips without a native object are logged and left out of the map, even though their
            // timing fields were already filled.
            if (nvsVideoClip == null) {
              AppLogger.error("TAG", "ERROR: showPipTrackView -> nvsVideoClip is null!");
              continue;
            }
            // Video type 0 marks a video clip; any other value is treated as an image.
            if (nvsVideoClip.getVideoType() == 0) {
              Item.type = "video";
            } else {
              Item.type = "image";
            }
            Item.trackIndex = index;
            // Reversed clips point at the reversed media file rather than the source file.
            Item.filePath = videoClip.getVideoReverse() ? videoClip.getReverseFilePath() : videoClip.getFilePath();
            Item.nvsObject = nvsVideoClip;
            // A list is created on first use for each key, so each key holds its clips in track
            // order.
            if (map.containsKey(index)) {
              map.get(index).add(Item);
            } else {
              ArrayList<TimelineSelectedItem> clipInfoList = new ArrayList<>();
              clipInfoList.add(Item);
              map.put(index, clipInfoList);
            }
          }
        }
      }
    }
    return map;
  }

  /** Builds the mapping of clips for a given type */
  public static HashMap<Integer, List<TimelineSelectedItem>> buildClipMapForType(String type) {
    HashMap<Integer, List<TimelineSelectedItem>> map = new HashMap<>();
    // All three overlay types read the same sticker and caption tracks and return every clip on
    // them, not only clips of the requested type; the map is keyed by the track's own index.
    if ("sticker".equals(type) || "caption".equals(type) || "compound_caption".equals(type)) {
      List<MeicamStickerCaptionTrack> stickerCaptionTrackList =
          TimelineData.getInstance().getMeicamStickerCaptionTrackList();
      HashMap<Integer, List<TimelineSelectedItem >> clipMap = new HashMap<>();
      for (MeicamStickerCaptionTrack  vsStickerCaptionTrack : stickerCaptionTrackList) {
        List clipInfos = vsStickerCaptionTrack.getClipInfoList();
        if (CollectionUtils2.isEmpty(clipInfos)) {
          continue;
        }
        int index = vsStickerCaptionTrack.getIndex();
        for (ClipInfo clipInfo : (List<ClipInfo>) clipInfos) {
          TimelineSelectedItem Item = new DefaultTrackClip();
          Item.inPoint = clipInfo.getInPoint();
          // trimIn is a fixed base and trimOut adds the clip length to it, so trimOut minus trimIn
          // equals outPoint minus inPoint. For inPoint 5000000 and outPoint 8000000, trimOut is
          // 3603000000.
          Item.trimIn = 3600000000L;
          Item.trimOut = 3600000000L - clipInfo.getInPoint() + clipInfo.getOutPoint();
          Item.trackIndex = index;
          Item.nvsObject = clipInfo.getObject();
          if (clipInfo instanceof MeicamStickerClip) {
            MeicamStickerClip stickerClip = (MeicamStickerClip) clipInfo;
            if (stickerClip.isCustomSticker()) {
              Item.iconFilePath = stickerClip.getCustomanimatedStickerImagePath();
            } else {
              Item.iconFilePath = stickerClip.getCoverImagePath();
            }
            Item.type = "sticker";
          } else if (clipInfo instanceof MeicamCaptionClip) {
            Item.type = "caption";
            Item.displayText = ((MeicamCaptionClip) clipInfo).getText();
          } else if (clipInfo instanceof MeicamCompoundCaptionClip) {
            Item.type = "compound_caption";
            MeicamCompoundCaptionClip captionClip = (MeicamCompoundCaptionClip) clipInfo;
            // Compound captions show the text of their currently selected item.
            Item.displayText =
                ((MeicamCompoundCaptionItem) captionClip.getCompoundCaptionItems().get(captionClip.getItemSelectedIndex()))
                    .getText();
          }
          if (clipMap.containsKey(index)) {
            clipMap.get(index).add(Item);
          } else {
            List<TimelineSelectedItem> clipInfoList = new ArrayList<>();
            clipInfoList.add(Item);
            clipMap.put(index, clipInfoList);
          }
        }
      }
      return clipMap;
    } else if ("timelineVideoFx".equals(type)) {
      List<MeicamTimelineVideoFxTrack> videoFxTrackList =
          TimelineData.getInstance().getMeicamTimelineVideoFxTrackList();
      // Unlike the other branches, an absent or empty effect track list yields null instead of an
      // empty map.
      if (CollectionUtils2.isEmpty(videoFxTrackList)) {
        return null;
      } else {
        // Only the first effect track is read, and all its clips go into one list under key 0 on
        // layer 1.
        MeicamTimelineVideoFxTrack vsTimelineVideoFxTrack = videoFxTrackList.get(0);
        List clipInfoList = vsTimelineVideoFxTrack.getClipInfoList();
        if (CollectionUtils2.isEmpty(clipInfoList)) {
          return null;
        }
        HashMap<Integer, List<TimelineSelectedItem >> timelineVideoFxMap = new HashMap<>();
        List<TimelineSelectedItem > timelineVideoFxList = new ArrayList<>();
        for (int i = 0; i < clipInfoList.size(); i++) {
          MeicamTimelineVideoFxClip videoFxClip = (MeicamTimelineVideoFxClip) clipInfoList.get(i);
          TimelineSelectedItem  clip = new DefaultTrackClip();
          clip.inPoint = videoFxClip.getInPoint();
          // Same base offset as for overlays, so the trimmed span equals the effect's duration.
          clip.trimIn = 3600000000L;
          clip.trimOut = 3600000000L - videoFxClip.getInPoint() + videoFxClip.getOutPoint();
          clip.trackIndex = 0;
          clip.layer = 1;
          clip.type = "timelineVideoFx";
          clip.nvsObject = videoFxClip.getObject();
          clip.displayText = videoFxClip.getDisplayName();
          timelineVideoFxList.add(clip);
        }
        timelineVideoFxMap.put(0, timelineVideoFxList);
        return timelineVideoFxMap;
      }
    } else if ("audio".equals(type)) {
      List<MeicamAudioTrack> musicTrackList1 = TimelineData.getInstance().getMeicamAudioTrackList();
      HashMap<Integer, List<TimelineSelectedItem >> musicClipMap = new HashMap<>();
      if (musicTrackList1 != null && musicTrackList1.size() > 0) {
        for (int i = 0; i < musicTrackList1.size(); i++) {
          MeicamAudioTrack track = musicTrackList1.get(i);
          List clipInfoList = track.getClipInfoList();
          // Clips are grouped by each clip's own track index through addAudioClip, not by their
          // position in the track list.
          for (int j = 0; j < clipInfoList.size(); j++) {
            MeicamAudioClip audioClip = (MeicamAudioClip) clipInfoList.get(j);
            addAudioClip(musicClipMap, audioClip);
          }
        }
      }
      return musicClipMap;
    } else if ("image".equals(type) || "video".equals(type)) {
      return buildVideoClipMap();
    }
    return map;
  }

  /** Adds an audio clip to the provided map */
  public static void addAudioClip(
      HashMap<Integer, List<TimelineSelectedItem>> musicClipMap, MeicamAudioClip audioClip) {
    int prop = audioClip.getTrackIndex();
    // Reuses the list already stored for this track index or starts a new one. The put afterwards
    // stores a new list and leaves an existing one in place.
    List<TimelineSelectedItem> clips =
        musicClipMap.get(prop) == null ? new ArrayList<>() : musicClipMap.get(prop);
    TimelineSelectedItem clip = new DefaultTrackClip();
    clip.fadeInDuration = audioClip.getFadeInDuration();
    clip.fadeOutDuration = audioClip.getFadeOutDuration();
    clip.trimOut = audioClip.getTrimOut();
    clip.trimIn = audioClip.getTrimIn();
    clip.inPoint = audioClip.getInPoint();
    clip.trackIndex = prop;
    clip.type = "audio";
    clip.displayText = audioClip.getDrawText();
    clip.speed = audioClip.getSpeed();
    clip.audioType = audioClip.getAudioType();
    clip.filePath = audioClip.getFilePath();
    clip.nvsObject = audioClip.getObject();
    clips.add(clip);
    musicClipMap.put(prop, clips);
  }

  /**
   * Compresses input with Deflater at level 9, the highest compression, draining output 1024 bytes
   * at a time until the stream is finished. The output buffer starts at the input length and grows
   * as needed.
   */
  @Override
  public byte[] encrypt(byte[] input) {
    switch (kind) {
      default:
        Deflater deflater = new Deflater();
        deflater.setLevel(9);
        deflater.setInput(input);
        deflater.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
        byte[] buff = new byte[1024];
        while (!deflater.finished()) {
          int d = deflater.deflate(buff);
          bos.write(buff, 0, d);
        }
        // Releases the deflater's native memory; the deflater cannot be used after this.
        deflater.end();
        try {
          bos.close();
        } catch (IOException e) {
          // ignore
        }
        return bos.toByteArray();
    }
  }

  @Override
  public byte[] decrypt(byte[] input) {
    switch (kind) {
      default:
        // Inflates input 1024 bytes at a time. On truncated or corrupt data it returns only what
        // was inflated before the stop, so the return value alone does not show whether the result
        // is complete.
        Inflater inflater = new Inflater();
        inflater.setInput(input);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
        byte[] buff = new byte[1024];
        while (!inflater.finished()) {
          try {
            int d = inflater.inflate(buff);
            if (d == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
              // truncated input can never finish
              break;
            }
            bos.write(buff, 0, d);
          } catch (DataFormatException e) {
            // corrupt input; keep what was inflated so far
            break;
          }
        }
        inflater.end();
        try {
          bos.close();
        } catch (IOException e) {
          // ignore
        }
        return bos.toByteArray();
    }
  }

  /**
   * Together with getCurrent and next, this makes an empty cursor: next always reports false, and
   * both accessors throw NoSuchElementException.
   */
  @Override
  public long getEnd() {
    switch (kind) {
      default:
        throw new NoSuchElementException();
    }
  }

  /**
   * source must be a ParcelFileDescriptor; any other type fails with ClassCastException.
   */
  @Override
  public void setExtractorSource(MediaExtractor extractor, Object source)
      throws IOException {
    switch (kind) {
      default:
        extractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }
  }

  /**
   * Reads the whole response body as text and parses it as a Double; text that is not a number
   * throws NumberFormatException.
   */
  @Override
  public Object convert(Object value) throws IOException {
    switch (kind) {
      default:
        return Double.valueOf(((ResponseBody) value).string());
    }
  }

  @Override
  public void setRetrieverSource(
      MediaMetadataRetriever metaRetriever, Object input) {
    switch (kind) {
      default:
        metaRetriever.setDataSource(((ParcelFileDescriptor) input).getFileDescriptor());
    }
  }

  /**
   * Each call builds a new single-thread executor wrapped with the value 2, so callers do not
   * share threads.
   */
  public Object get() {
    switch (kind) {
      default:
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 2);
    }
  }

  @Override
  public Collection copyList(ArrayList arr) {
    switch (kind) {
      default:
        // Fewer than one element returns the shared immutable empty list, which cannot be added
        // to. Otherwise a new ArrayList holds the same elements in order.
        int size = arr.size();
        List list;
        if (size < 1) {
          list = Collections.EMPTY_LIST;
        } else {
          ArrayList copy = new ArrayList();
          for (int i = 0; i < size; i++) {
            copy.add(arr.get(i));
          }
          list = copy;
        }
        return list;
    }
  }

  /**
   * Returns time unchanged.
   */
  @Override
  public long convertTime(long time) {
    switch (kind) {
      default:
        return time;
    }
  }

  @Override
  public long getCurrent() {
    switch (kind) {
      default:
        throw new NoSuchElementException();
    }
  }

  @Override
  public boolean next() {
    switch (kind) {
      default:
        return false;
    }
  }

  /**
   * Looks up the Executor registered under BackgroundQualifier and wraps it with
   * Encryptor.fromExecutor.
   */
  @Override
  public Object transform(ServiceLocator2 container) {
    switch (kind) {
      default:
        Object executor = container.resolveService(new ComponentKey(BackgroundQualifier.class, Executor.class));
        // getClass() throws NullPointerException at once if no executor was resolved, before the
        // cast and wrap.
        executor.getClass();
        return Encryptor.fromExecutor(((Executor) executor));
    }
  }

  @Override
  public String toString() {
    switch (kind) {
      case 17:
        return "";
      default:
        return super.toString();
    }
  }

  /**
   * Always returns null.
   */
  @Override
  public Object get2() {
    return null;
  }

  static {
    // Kinds 2 and 3 are built when the class loads, unlike the lazily created kind 0 instance.
    kindTwoInstance = new TimelineTrackUtil(2);
    kindThreeInstance = new TimelineTrackUtil(3);
  }
}
