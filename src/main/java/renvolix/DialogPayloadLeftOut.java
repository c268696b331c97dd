// DialogPayload's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DialogPayload.java, with the lines that enclose them; the fields and constructors that
// they read are DialogPayload's, which keeps its other roles. Left out of the build.
package renvolix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;

public final class DialogPayloadLeftOut implements CropCallback, ProgressListener2, SettingsCallback, Tag5 {
	public DialogPayloadLeftOut(int kind) {
		switch (kind) {
			case 8:
				context = new Path();
				cacheDir = new Path();
				brandDir = new Path();
				outputFile = PathDefaults.DEFAULT;
				return;
		}
	}
	public static void deleteOldFiles(File[] files, int start, HashSet keptPaths) {
		try {
			if (start >= 0 && files != null && files.length > start) {
				List sorted = Arrays.asList(files);
				Collections.sort(sorted, new FieldComparator(27));
				for (; start < sorted.size(); start++) {
					if (!keptPaths.contains(((File) sorted.get(start)).getAbsolutePath())) {
						((File) sorted.get(start)).delete();
					}
				}
			}
		} catch (Throwable error) {
			com.bytedance.sdk.openadsdk.fpz.rz.kgy(error, "", "", "", 187);
		}
	}

	public static HashSet collectKeptPaths() {
		HashSet paths = new HashSet<>();
		for (TaskEntry entry : (Collection<TaskEntry>) TaskEntry.entries.values()) {
			if (entry != null) {
				DownloadTask2 task = entry.task;
				if (task != null) {
					paths.add(AppUtils2.resolveFile(task.getDirectory(), task.getFileName()).getAbsolutePath());
					paths.add(AppUtils2.resolveSecondaryFile(task.getDirectory(), task.getFileName()).getAbsolutePath());
				}
			}
		}
		for (ConnectionEntry entry : (Collection<ConnectionEntry>) SessionRegistry.sessions.values()) {
			if (entry != null) {
				DownloadTask2 task = entry.task;
				if (task != null) {
					paths.add(AppUtils2.resolveFile(task.getDirectory(), task.getFileName()).getAbsolutePath());
					paths.add(AppUtils2.resolveSecondaryFile(task.getDirectory(), task.getFileName()).getAbsolutePath());
				}
			}
		}
		return paths;
	}

	@Override
	public Object get() {
		Executor executor = (Executor) ((ValueSupplier3) context).get();
		EventLoop eventLoop = (EventLoop) ((ValueSupplier3) cacheDir).get();
		ConfigHolder configHolder = (ConfigHolder) ((MultiRoleHolder) brandDir).get();
		RetryPolicy retryPolicy = (RetryPolicy) ((ValueSupplier3) outputFile).get();
		WorkerTask workerTask = (WorkerTask) ((ValueSupplier3) defaultDir).get();
		return new ExecutorBundle(executor, eventLoop, configHolder, retryPolicy, workerTask);
	}

	@Override
	public int findIndex(long timeUs) {
		long[] times = (long[]) cacheDir;
		int index = AdVersion.binarySearch(times, timeUs, false);
		if (index < times.length) {
			return index;
		}
		return -1;
	}

	// Decodes a length from the low, mid or high range
	public int getFrameSize(int posState) throws IOException {
		RangeDecoder decoder = ((LzmaDecoder) defaultDir).rangeDecoder;
		short[] choice = (short[]) context;
		if (decoder.decodeBit(choice, 0) == 0) {
			return decoder.decodeBitTree(((short[][]) cacheDir)[posState]) + 2;
		}
		if (decoder.decodeBit(choice, 1) == 0) {
			return decoder.decodeBitTree(((short[][]) brandDir)[posState]) + 10;
		}
		return decoder.decodeBitTree((short[]) outputFile) + 18;
	}

	public void attachActivitiesToMonitor() {
		if (!ExceptionGuard.guarded.contains(this)) {
			try {
				for (Activity activity : (Set<Activity>) cacheDir) {
					if (activity != null) {
						View rootView = CoroutineLauncher.getRootView(activity);
						String simpleName = activity.getClass().getSimpleName();
						ViewTracker tracker = new ViewTracker(rootView, (Handler) context, (HashSet) outputFile, simpleName);
						((LinkedHashSet) brandDir).add(tracker);
					}
				}
			} catch (Throwable error) {
				ExceptionGuard.reportError(this, error);
				return;
			}
		}
	}

	public ArrayList listCacheFiles() {
		ArrayList bundles = new ArrayList<>();
		String rewardDir = getRewardDir();
		File[] rewardFiles = new File(rewardDir).listFiles();
		bundles.add(new FileBundle(rewardFiles, AppUtils5.pageSize));
		String splashDir = getCacheDir();
		File[] splashFiles = new File(splashDir).listFiles();
		bundles.add(new FileBundle(splashFiles, AppUtils5.defaultLimit));
		if ((String) brandDir == null) {
			StringBuilder builder = new StringBuilder().append((String) context);
			brandDir = StringFormatUtils.prependAppend(File.separator, "video_brand", builder);
			File dir = new File((String) brandDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		File[] brandFiles = new File((String) brandDir).listFiles();
		bundles.add(new FileBundle(brandFiles, AppUtils5.retryCount));
		String defaultPath = getDefaultDir();
		File[] defaultFiles = new File(defaultPath).listFiles();
		bundles.add(new FileBundle(defaultFiles, AppUtils5.maxRetries));
		return bundles;
	}

	@Override
	public List getSegments(long timeUs) {
		TimelineSource source = (TimelineSource) context;
		Map regionStyles = (Map) brandDir;
		HashMap regions = (HashMap) defaultDir;
		HashMap images = (HashMap) outputFile;
		ArrayList imageEntries = new ArrayList<>();
		source.collectEvents(timeUs, source.entries, imageEntries);
		TreeMap textCues = new TreeMap<>();
		source.collectSpans(timeUs, false, source.entries, textCues);
		source.applyStyles(timeUs, regionStyles, regions, source.entries, textCues);
		ArrayList cues = new ArrayList<>();
		for (Object item : imageEntries) {
			Pair pair = (Pair) item;
			String encoded = (String) images.get(pair.second);
			if (encoded == null) {
				continue;
			}
			byte[] bytes = Base64.decode(encoded, 0);
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			StyleHolder region = (StyleHolder) regions.get(pair.first);
			float position = region.position;
			float line = region.line;
			int lineAnchor = region.lineAnchor;
			float width = region.width;
			float height = region.height;
			int verticalType = region.verticalType;
			cues.add(new SubtitleCue(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38F, width, height,
					false, -16777216, verticalType, 0.0F));
		}
		for (Object item : textCues.entrySet()) {
			Map.Entry entry = (Map.Entry) item;
			StyleHolder region = (StyleHolder) regions.get(entry.getKey());
			CueEntry value = (CueEntry) entry.getValue();
			SpannableStringBuilder builder = (SpannableStringBuilder) value.text;
			for (SpanMarker marker : builder.getSpans(0, builder.length(), SpanMarker.class)) {
				builder.replace(builder.getSpanStart(marker), builder.getSpanEnd(marker), "");
			}
			// Collapse runs of spaces
			for (int i = 0; i < builder.length(); i++) {
				if (builder.charAt(i) == ' ') {
					int end;
					int start = end = i + 1;
					for (; end < builder.length() && builder.charAt(end) == ' '; end++) {}
					int count = end - start;
					if (count > 0) {
						builder.delete(i, count + i);
					}
				}
			}
			if (builder.length() > 0 && builder.charAt(0) == ' ') {
				builder.delete(0, 1);
			}
			for (int i = 0; i < builder.length() - 1; i++) {
				if (builder.charAt(i) == '\n') {
					int next = i + 1;
					if (builder.charAt(next) == ' ') {
						builder.delete(next, i + 2);
					}
				}
			}
			if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
				builder.delete(builder.length() - 1, builder.length());
			}
			for (int i = 0; i < builder.length() - 1; i++) {
				if (builder.charAt(i) == ' ') {
					int next = i + 1;
					if (builder.charAt(next) == '\n') {
						builder.delete(i, next);
					}
				}
			}
			if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
				builder.delete(builder.length() - 1, builder.length());
			}
			float line = region.line;
			int lineType = region.lineType;
			value.line = line;
			value.lineType = lineType;
			value.lineAnchor = region.lineAnchor;
			value.position = region.position;
			value.size = region.width;
			float textSize = region.textSize;
			int textSizeType = region.textSizeType;
			value.textSize = textSize;
			value.textSizeType = textSizeType;
			value.verticalType = region.verticalType;
			cues.add(value.build());
		}
		return cues;
	}

	public void detachActivity(Activity activity) {
		if (!ExceptionGuard.guarded.contains(this)) {
			try {
				if (!StringUtils3.checkFlag(null, Boolean.TRUE)) {
					if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
						throw new com.facebook.s("Can't remove activity from CodelessMatcher on non-UI thread");
					}
					((Set) cacheDir).remove(activity);
					((LinkedHashSet) brandDir).clear();
					((HashMap) defaultDir).put(activity.hashCode(), (HashSet) ((HashSet) outputFile).clone());
					((HashSet) outputFile).clear();
					return;
				}
			} catch (Throwable error) {
				ExceptionGuard.reportError(this, error);
				return;
			}
		}
	}

	@Override
	public long getTime(int index) {
		return ((long[]) cacheDir)[index];
	}

	public void releaseBuffers() {
		short[][] lowCoders = (short[][]) cacheDir;
		RangeDecoder.initBitModels((short[]) context);
		int i = 0;
		for (int j = 0; j < lowCoders.length; j++) {
			RangeDecoder.initBitModels(lowCoders[j]);
		}
		for (; i < lowCoders.length; i++) {
			RangeDecoder.initBitModels(((short[][]) brandDir)[i]);
		}
		RangeDecoder.initBitModels((short[]) outputFile);
	}

	public synchronized void cleanOldFiles() {
		ArrayList bundles = listCacheFiles();
		HashSet keptPaths = null;
		for (Object item : bundles) {
			FileBundle bundle = (FileBundle) item;
			File[] files = bundle.files;
			if (files != null && files.length >= bundle.count) {
				if (keptPaths == null) {
					keptPaths = collectKeptPaths();
				}
				int start = bundle.count - 2;
				if (start < 0) {
					start = 0;
				}
				deleteOldFiles(bundle.files, start, keptPaths);
			}
		}
	}

	public DialogPayloadLeftOut(TimelineSource source, HashMap styles, HashMap regions, HashMap images) {
		context = source;
		defaultDir = regions;
		outputFile = images;
		brandDir = Collections.unmodifiableMap(styles);
		TreeSet times = new TreeSet<>();
		int i = 0;
		source.collectTimes(times, false);
		long[] sorted = new long[times.size()];
		Iterator iterator = times.iterator();
		while (iterator.hasNext()) {
			sorted[i] = (Long) iterator.next();
			i++;
		}
		cacheDir = sorted;
	}

	public DialogPayloadLeftOut(LzmaDecoder decoder) {
		defaultDir = decoder;
		context = new short[2];
		cacheDir = new short[16][8];
		brandDir = new short[16][8];
		outputFile = new short[256];
	}

	public DialogPayloadLeftOut() {}
}
