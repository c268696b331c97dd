package renvolix;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.media.MediaCodec;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.app.NotificationCompat;

import com.garrilia.story.zennovik.widget.StoryCropVideoView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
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
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;
import kotlinx.coroutines.EventLoop;

public final class DialogPayload implements ProgressListener2, Tag5 {

	public static DialogPayload sInstance;
	public static PopupWindow sPopupWindow;
	public static DialogPayload sSecondaryInstance;
	public Object context;
	public Object cacheDir;
	public Object brandDir;
	public Object outputFile;
	public Object defaultDir;

	public DialogPayload(int kind) {
		switch (kind) {
			case 2: {
				MediaCodec.CryptoInfo info = new MediaCodec.CryptoInfo();
				outputFile = info;
				defaultDir = com.google.android.exoplayer2.util.Util.SDK_INT >= 24 ? new CacheManager(info) : null;
				return;
			}
			default: {
				context = new Handler(Looper.getMainLooper());
				cacheDir = Collections.newSetFromMap(new WeakHashMap<>());
				brandDir = new LinkedHashSet<>();
				outputFile = new HashSet<>();
				defaultDir = new HashMap<>();
				return;
			}
		}
	}

	public static DialogPayload restoreQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
		DialogPayload payload = new DialogPayload();
		payload.outputFile = new ArrayDeque<>();
		payload.context = preferences;
		payload.cacheDir = "topic_operation_queue";
		payload.brandDir = ",";
		payload.defaultDir = executor;
		synchronized ((ArrayDeque) payload.outputFile) {
			((ArrayDeque) payload.outputFile).clear();
			String stored = ((SharedPreferences) payload.context).getString((String) payload.cacheDir, "");
			if (TextUtils.isEmpty(stored) || !stored.contains((String) payload.brandDir)) {
				return payload;
			}
			String[] items = stored.split((String) payload.brandDir, -1);
			if (items.length == 0) {
				Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
			}
			for (String item : items) {
				if (!TextUtils.isEmpty(item)) {
					((ArrayDeque) payload.outputFile).add(item);
				}
			}
		}
		return payload;
	}

	@Override
	public void onStop(String path) {
		CoroutineScopeProvider scope = CoroutineScopes.createDefaultScope();
		kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
		CoroutineLauncher.launch(scope, dispatcher, new TemplateCropLambda((String) context, (StoryWrapper) cacheDir, (StoryCropVideoView) brandDir, path, (ImportProgressDialog) outputFile, (ObjectHolder) defaultDir, null), 2);
	}

	public void showBigPictureNotification(Bitmap picture, Bitmap largeIcon) {
		Context appContext = (Context) context;
		PushMessage message = (PushMessage) cacheDir;
		ConsolePushMessage consoleMessage = (ConsolePushMessage) brandDir;
		String extra1 = (String) outputFile;
		String extra2 = (String) defaultDir;
		String title = consoleMessage.title;
		String content = consoleMessage.subTitle;
		String expandedContent = consoleMessage.description;
		if (!TextUtils.isEmpty(expandedContent)) {
			content = expandedContent;
		}
		int notificationId = consoleMessage.messageType;
		TypedHolder holder = AdUtils.cacheManager;
		RingBuffer config;
		if (holder != null) {
			config = AppUtils4.buildNotificationConfig();
		} else {
			config = null;
		}
		if (config == null) {
			config = AppUtils4.createPushChannelConfig();
		}
		Bitmap icon;
		if (largeIcon == null && config.size != 0) {
			icon = BitmapFactory.decodeResource(appContext.getResources(), config.size);
		} else {
			icon = largeIcon;
		}
		int smallIcon = config.head;
		if (picture == null) {
			if (Build.VERSION.SDK_INT >= 26) {
				String channelId = (String) config.values;
				NotificationChannel channel = (NotificationChannel) config.times;
				NotificationUtils.showBigTextNotification(appContext, notificationId, title, content, smallIcon, icon, title, AppUtils4.createPendingIntent(appContext, message, consoleMessage, extra1, extra2), channelId, channel, consoleMessage.weakNotification);
				return;
			}
			NotificationUtils.showBigTextNotification(appContext, notificationId, title, content, smallIcon, icon, title, AppUtils4.createPendingIntent(appContext, message, consoleMessage, extra1, extra2), "", null, consoleMessage.weakNotification);
			return;
		}
		if (Build.VERSION.SDK_INT >= 26) {
			String channelId = (String) config.values;
			NotificationChannel channel = (NotificationChannel) config.times;
			PendingIntent intent = AppUtils4.createPendingIntent(appContext, message, consoleMessage, extra1, extra2);
			int priority = consoleMessage.weakNotification;
			NotificationUtils.showNotification(appContext, new NotificationCompat.BigPictureStyle(), notificationId, picture, title, content, smallIcon, icon, title, title, content, intent, channelId, channel, priority);
			return;
		}
		PendingIntent intent = AppUtils4.createPendingIntent(appContext, message, consoleMessage, extra1, extra2);
		int priority = consoleMessage.weakNotification;
		NotificationUtils.showNotification(appContext, new NotificationCompat.BigPictureStyle(), notificationId, picture, title, content, smallIcon, icon, title, title, content, intent, "", null, priority);
	}

	@Override
	public void onProgress(int progress) {
		CoroutineScopeProvider scope = CoroutineScopes.createDefaultScope();
		kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
		CoroutineLauncher.launch(scope, dispatcher, new StoryLambda(progress, (ImportProgressDialog) outputFile, null, 16), 2);
	}

	public String getCacheDir() {
		if ((String) outputFile == null) {
			StringBuilder builder = new StringBuilder().append((String) context);
			outputFile = StringFormatUtils.prependAppend(File.separator, "video_splash", builder);
			File dir = new File((String) outputFile);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		return (String) outputFile;
	}

	public void finishWavFile(long duration) {
		try {
			RandomAccessFile file;
			save: {
				try {
					RandomAccessFile current = (RandomAccessFile) outputFile;
					if (current == null) {
						reportSaveError("File save error exception occurs");
						break save;
					}
					// Patch the RIFF chunk size and the data chunk size in the header
					current.seek(4L);
					RandomAccessFile riff = (RandomAccessFile) outputFile;
					riff.writeInt(Integer.reverseBytes((int) (riff.length() - 8L)));
					((RandomAccessFile) outputFile).seek(40L);
					RandomAccessFile data = (RandomAccessFile) outputFile;
					data.writeInt(Integer.reverseBytes((int) (data.length() - 44L)));
					Marker28 listener = (Marker28) context;
					if (listener != null) {
						String path = (String) cacheDir + (String) brandDir;
						AudioPipeline pipeline = (AudioPipeline) listener;
						pipeline.post(new DraftAudioTask(pipeline, path, duration));
					}
				} catch (Throwable error) {
					RandomAccessFile current = (RandomAccessFile) outputFile;
					if (current != null) {
						current.close();
						outputFile = null;
					}
					throw error;
				}
				file = (RandomAccessFile) outputFile;
				if (file != null) {
					file.close();
					outputFile = null;
					return;
				}
				return;
			}
			file = (RandomAccessFile) outputFile;
			if (file == null) {
				return;
			}
			file.close();
			outputFile = null;
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public String getOutputPath() {
		if (!TextUtils.isEmpty((String) brandDir)) {
			return (String) cacheDir + File.separator + (String) brandDir;
		}
		return null;
	}

	public String getRewardDir() {
		if ((String) cacheDir == null) {
			StringBuilder builder = new StringBuilder().append((String) context);
			cacheDir = StringFormatUtils.prependAppend(File.separator, "video_reward_full", builder);
			File dir = new File((String) cacheDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		return (String) cacheDir;
	}

	@Override
	public void onStart() {
		int state = StoryCropVideoView.DEFAULT_STATE;
		Log.d("crop_view", "onStart");
	}

	public void reportSaveError(String message) {
		if (!TextUtils.isEmpty((String) brandDir)) {
			File file = new File((String) cacheDir + (String) brandDir);
			if (file.exists()) {
				file.delete();
			}
		}
		Marker28 listener = (Marker28) context;
		if (listener != null) {
			AudioPipeline pipeline = (AudioPipeline) listener;
			pipeline.post(new TaskRunnable10(pipeline, false, message, 6));
		}
	}

	public void startWavRecording(String path) {
		try {
			if (TextUtils.isEmpty(path)) {
				Log.d("AudioFileHelper", "Path not set , data will not save");
				return;
			}
			File file = new File(path);
			defaultDir = file;
			boolean exists = file.exists();
			File target = (File) defaultDir;
			if (exists) {
				target.delete();
			} else {
				File parentFile = target.getParentFile();
				if (!parentFile.exists()) {
					parentFile.mkdirs();
				}
			}
			RandomAccessFile output = new RandomAccessFile((File) defaultDir, "rw");
			outputFile = output;
			output.setLength(0L);
			// WAV header: PCM, mono, 44100 Hz, 16 bit; sizes are patched when finished
			((RandomAccessFile) outputFile).writeBytes("RIFF");
			((RandomAccessFile) outputFile).writeInt(0);
			((RandomAccessFile) outputFile).writeBytes("WAVE");
			((RandomAccessFile) outputFile).writeBytes("fmt ");
			((RandomAccessFile) outputFile).writeInt(Integer.reverseBytes(16));
			((RandomAccessFile) outputFile).writeShort(Short.reverseBytes((short) 1));
			((RandomAccessFile) outputFile).writeShort(Short.reverseBytes((short) 1));
			((RandomAccessFile) outputFile).writeInt(Integer.reverseBytes(44100));
			((RandomAccessFile) outputFile).writeInt(Integer.reverseBytes(88200));
			((RandomAccessFile) outputFile).writeShort(Short.reverseBytes((short) 2));
			((RandomAccessFile) outputFile).writeShort(Short.reverseBytes((short) 16));
			((RandomAccessFile) outputFile).writeBytes("data");
			((RandomAccessFile) outputFile).writeInt(0);
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public void release() {
		GlRenderer renderer = (GlRenderer) context;
		if (renderer != null) {
			BitmapTexture texture = (BitmapTexture) brandDir;
			synchronized (renderer) {
				renderer.drawables.remove(texture);
			}
			context = null;
		}
		EglHolder holder = (EglHolder) outputFile;
		if (holder != null) {
			GLSurfaceView.Renderer glRenderer = holder.renderer;
			GL10 gl = holder.gl;
			glRenderer.onDrawFrame(gl);
			holder.renderer.onDrawFrame(gl);
			EGL10 egl = holder.egl;
			EGLDisplay display = holder.eglDisplay;
			EGLSurface surface = EGL10.EGL_NO_SURFACE;
			egl.eglMakeCurrent(display, surface, surface, EGL10.EGL_NO_CONTEXT);
			egl.eglDestroySurface(display, holder.eglSurface);
			egl.eglDestroyContext(display, holder.eglContext);
			egl.eglTerminate(display);
			outputFile = null;
		}
		BitmapTexture texture = (BitmapTexture) brandDir;
		if (texture != null) {
			texture.release();
			brandDir = null;
		}
		GlFramebufferCapture capture = (GlFramebufferCapture) cacheDir;
		if (capture != null) {
			capture.release();
			cacheDir = null;
		}
	}

	public String getDefaultDir() {
		if ((String) defaultDir == null) {
			StringBuilder builder = new StringBuilder().append((String) context);
			defaultDir = StringFormatUtils.prependAppend(File.separator, "video_default", builder);
			File dir = new File((String) defaultDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		return (String) defaultDir;
	}

	public Bitmap renderBitmap(ChainFilter filter) {
		if ((ChainFilter) defaultDir != null) {
			GlRenderer renderer = (GlRenderer) context;
			synchronized (renderer) {
				renderer.ready = false;
			}
			FramebufferRenderer texture = (BitmapTexture) brandDir;
			ChainFilter previous = (ChainFilter) defaultDir;
			synchronized (texture.getLock()) {
				texture.getListeners().remove(previous);
			}
			FramebufferRenderer previousNode = (ChainFilter) defaultDir;
			GlFramebufferCapture capture = (GlFramebufferCapture) cacheDir;
			synchronized (previousNode.getLock()) {
				previousNode.getListeners().remove(capture);
			}
			GlRenderer owner = (GlRenderer) context;
			ChainFilter released = (ChainFilter) defaultDir;
			ArrayList deferred = owner.deferredActions;
			synchronized (deferred) {
				owner.deferredActions.add(released);
			}
		}
		defaultDir = filter;
		GlFramebufferCapture capture = new GlFramebufferCapture();
		(capture.texCoordBuffers = new FloatBuffer[4])[0] = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
		((Buffer) capture.texCoordBuffers[0].put(new float[]{0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F})).position(0);
		capture.texCoordBuffers[1] = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
		((Buffer) capture.texCoordBuffers[1].put(new float[]{1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F})).position(0);
		capture.texCoordBuffers[2] = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
		((Buffer) capture.texCoordBuffers[2].put(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F})).position(0);
		capture.texCoordBuffers[3] = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
		((Buffer) capture.texCoordBuffers[3].put(new float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F})).position(0);
		cacheDir = capture;
		filter.connect(capture);
		((BitmapTexture) brandDir).connect(filter);
		GlRenderer renderer = (GlRenderer) context;
		synchronized (renderer) {
			if (renderer.drawables.size() != 0) {
				renderer.ready = true;
			}
		}
		EglHolder holder = (EglHolder) outputFile;
		GlRenderer newRenderer = (GlRenderer) context;
		GL10 gl = holder.gl;
		holder.renderer = newRenderer;
		if (!Thread.currentThread().getName().equals(holder.threadName)) {
			Log.d("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
		} else {
			holder.renderer.onSurfaceCreated(gl, holder.eglConfig);
			holder.renderer.onSurfaceChanged(gl, holder.width, holder.height);
		}
		EglHolder drawHolder = (EglHolder) outputFile;
		if (drawHolder.renderer == null) {
			Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
		} else if (!Thread.currentThread().getName().equals(drawHolder.threadName)) {
			Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
		} else {
			drawHolder.renderer.onDrawFrame(drawHolder.gl);
		}
		return ((GlFramebufferCapture) cacheDir).bitmap;
	}

	public DialogPayload(Object first, Object second, Object third, Object fourth, Object fifth) {
		context = first;
		cacheDir = second;
		brandDir = third;
		outputFile = fourth;
		defaultDir = fifth;
	}

	public DialogPayload() {}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
