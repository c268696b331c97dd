package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.n.account.server.AccountServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app under Robolectric, its host, the way a launcher does. It is no test: the README's
 * start command runs it through exec-maven-plugin (exec:java@start), with its arguments in -Dstart.args.
 *
 * <pre>
 * [activity class] [action:ACTION] [data:URI] [extra:KEY=VALUE]...   the intent; without them, the launcher's
 *                   (extra:KEY=[A,B] puts a string array, KEY=int:N an int, KEY=enum:pkg.Type.NAME an enum constant)
 * [media:FILE]...   puts an image, video or sound (WAV) file on the device: the media provider lists it (MediaStoreProvider)
 * click:ID[#N]      taps the middle of the (Nth) shown view with that id name
 * type:ID[#N]=TEXT  puts TEXT into that text field
 * enter:ID[#N]      presses the keyboard's action key (the field's IME action, such as search) in that text field
 * back              presses the back key
 * wait:SECONDS      lets that much time pass on the main looper
 * grant, deny       answers the screen's permission request as the user does in the system's dialog
 * relaunch          closes the app's activities and opens it again from the launcher (same process and data)
 * widget:CLASS      the user adds the app's widget (that AppWidgetProvider) to the home screen: it shows its update
 * </pre>
 *
 * Robolectric creates the Application that the manifest names; the launcher activity is the one with the
 * MAIN/LAUNCHER filter in that manifest. After the launch and after each step it idles the main looper, follows
 * the activities that were started or finished, prints the screen (activity, shown texts with their id names)
 * and writes target/screens/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  public static void main(String[] args) {
    // the method below runs in Robolectric's class loader: its arguments go there as one property
    System.setProperty("start.steps", String.join("\n", args));
    Result result = new JUnitCore().run(Request.method(Start.class, "start"));
    for (Failure failure : result.getFailures()) {
      System.err.println("The start failed:");
      System.err.println(failure.getTrace());
    }
    System.out.flush();
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /** An activity of the task, with the intent and request code it was started with. */
  private static final class Entry {
    final ActivityController<? extends Activity> controller;
    final Intent intent;
    final int requestCode;

    Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
      this.controller = controller;
      this.intent = intent;
      this.requestCode = requestCode;
    }

    Activity activity() {
      return controller.get();
    }
  }

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Entry> task = new ArrayList<>();
  private final File screens = new File(System.getProperty("start.screens", "target/screens"));
  private int shot;
  private Toast lastToast;
  private PermissionsRequest answered;

  @Test
  public void start() throws Exception {
    List<String> args = new ArrayList<>();
    for (String arg : System.getProperty("start.steps", "").split("\n")) {
      if (!arg.isEmpty()) {
        args.add(arg);
      }
    }
    screens.mkdirs();
    for (File old : screens.listFiles((dir, name) -> name.endsWith(".png"))) {
      old.delete();
    }
    System.out.println("application: " + app.getClass().getName());
    createProviders(app);
    System.out.println("account server: " + AccountServer.start(app).host);
    // the device's media provider and its mounted shared storage, and the app's main process, whose name is the package's
    MediaStoreProvider.install();
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    renvolix.PermissionHelper.processName = app.getPackageName();
    Intent intent = intent(args);
    System.out.println("launch: " + intent);
    startActivity(intent, -1);
    settle();
    show("launch");
    for (String step : args) {
      if (task.isEmpty() && !step.equals("relaunch")) {
        throw new IllegalStateException("the app has closed; steps left: " + step);
      }
      System.out.println();
      System.out.println("step: " + step);
      perform(step);
      settle();
      show(step);
    }
  }

  /**
   * Creates the content providers that the manifest names, as Android does when it starts the app's process
   * (Robolectric creates one only when it is first asked for): androidx.startup's provider starts WorkManager.
   */
  public static void createProviders(Application app) throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
    for (ProviderInfo provider : info.providers) {
      ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority);
      if (client != null) {
        client.close();
      }
    }
  }

  /** The intent of the launch: the leading arguments that name an activity, action, data or extras. */
  private Intent intent(List<String> args) {
    Intent intent = new Intent();
    boolean given = false;
    while (!args.isEmpty()) {
      String arg = args.get(0);
      if (arg.startsWith("action:")) {
        intent.setAction(arg.substring(7));
      } else if (arg.startsWith("data:")) {
        intent.setData(Uri.parse(arg.substring(5)));
      } else if (arg.startsWith("extra:") && arg.contains("=")) {
        String key = arg.substring(6, arg.indexOf('=')), value = arg.substring(arg.indexOf('=') + 1);
        if (value.startsWith("[") && value.endsWith("]")) {
          intent.putExtra(key, value.length() == 2 ? new String[0] : value.substring(1, value.length() - 1).split(","));
        } else if (value.startsWith("int:")) {
          intent.putExtra(key, Integer.parseInt(value.substring(4)));
        } else if (value.startsWith("enum:")) {
          intent.putExtra(key, enumValue(value.substring(5)));
        } else {
          intent.putExtra(key, value);
        }
      } else if (arg.startsWith("media:")) {
        File file = new File(arg.substring(6)).getAbsoluteFile();
        String mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase());
        boolean video = mime != null && mime.startsWith("video/");
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("_data", file.getPath());
        values.put("mime_type", mime);
        values.put("datetaken", file.lastModified());
        values.put("date_added", file.lastModified() / 1000);
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(file.getPath(), bounds);
        values.put("width", bounds.outWidth);
        values.put("height", bounds.outHeight);
        boolean audio = mime != null && mime.startsWith("audio/");
        if (audio) { // the device's decoder knows a sound file's length: read here from its header
          long ms = audioMillis(file);
          values.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
          values.put("duration", ms);
          org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(file.getPath()),
              new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) ms, 0));
        }
        if (video) { // the device's decoder knows a video's length and size: read here from its MP4 header
          long[] header = videoHeader(file);
          values.put("duration", header[0]);
          values.put("width", header[1]);
          values.put("height", header[2]);
          String path = file.getPath();
          org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(header[0]));
          org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
          org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(header[1]));
          org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(header[2]));
        }
        System.out.println("media: " + app.getContentResolver().insert(video
            ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            : audio ? android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) + " " + file);
        args.remove(0);
        continue;
      } else if (!arg.contains(":") && arg.contains(".")) {
        intent.setClassName(app, arg);
      } else {
        break;
      }
      given |= !arg.startsWith("extra:");
      args.remove(0);
    }
    if (!given) {
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      if (launcher == null) {
        throw new IllegalStateException("the manifest names no activity with a MAIN/LAUNCHER intent filter");
      }
      intent.setAction(launcher.getAction()).setComponent(launcher.getComponent());
      intent.addCategory(Intent.CATEGORY_LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return intent;
  }

  /** A sound file's length in milliseconds, as the JVM's audio reader gives it (WAV, AIFF, AU); 0 when unknown. */
  private static long audioMillis(File file) {
    try {
      javax.sound.sampled.AudioFileFormat format = javax.sound.sampled.AudioSystem.getAudioFileFormat(file);
      return (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
    } catch (Exception e) {
      return 0;
    }
  }

  /** An MP4's length in ms (its mvhd box) and its picture's width and height (the first tkhd box with a size). */
  private static long[] videoHeader(File file) {
    long[] header = new long[3];
    try {
      java.nio.ByteBuffer data = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(file.toPath()));
      for (int i = 4; i + 4 <= data.limit(); i++) {
        String type = new String(data.array(), i, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
        int end = i - 4 + data.getInt(i - 4);
        if (type.equals("mvhd") && header[0] == 0) {
          boolean wide = data.get(i + 4) == 1; // version 1 has 64-bit times
          long scale = data.getInt(i + (wide ? 24 : 16)) & 0xffffffffL;
          long length = wide ? data.getLong(i + 28) : data.getInt(i + 20) & 0xffffffffL;
          header[0] = scale == 0 ? 0 : length * 1000 / scale;
        } else if (type.equals("tkhd") && header[1] == 0 && end <= data.limit()) {
          header[1] = data.getInt(end - 8) >>> 16; // 16.16 fixed point
          header[2] = data.getInt(end - 4) >>> 16;
        }
      }
    } catch (Exception e) {
      // not an MP4 that can be read: no length, no size
    }
    return header;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Enum<?> enumValue(String name) {
    try {
      Class type = Class.forName(name.substring(0, name.lastIndexOf('.')));
      return Enum.valueOf(type, name.substring(name.lastIndexOf('.') + 1));
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("no enum " + name, e);
    }
  }

  private void perform(String step) throws Exception {
    if (step.equals("back")) {
      View window = windows().get(0);
      long now = SystemClock.uptimeMillis();
      window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
      window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    } else if (step.startsWith("click:")) {
      View view = find(step.substring(6));
      // a view below the fold is scrolled to first, as the user scrolls to it
      view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
      shadowOf(Looper.getMainLooper()).idle();
      int[] at = new int[2];
      view.getLocationInWindow(at);
      float x = at[0] + view.getWidth() / 2f;
      float y = at[1] + view.getHeight() / 2f;
      long now = SystemClock.uptimeMillis();
      MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
      MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
      view.getRootView().dispatchTouchEvent(down);
      view.getRootView().dispatchTouchEvent(up);
      down.recycle();
      up.recycle();
    } else if (step.equals("relaunch")) {
      // the user leaves the app and opens it again from the launcher: the same process and data
      for (Entry entry : task) {
        entry.activity().finish();
      }
      settle();
      startActivity(intent(new ArrayList<>()), -1);
    } else if (step.startsWith("type:") && step.contains("=")) {
      View view = find(step.substring(5, step.indexOf('=')));
      if (!(view instanceof TextView)) {
        throw new IllegalArgumentException("not a text field: " + step);
      }
      view.requestFocus();
      ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
    } else if (step.startsWith("enter:")) {
      View view = find(step.substring(6));
      if (!(view instanceof TextView)) {
        throw new IllegalArgumentException("not a text field: " + step);
      }
      ((TextView) view).onEditorAction(((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION);
    } else if (step.startsWith("wait:")) {
      long hundredths = Math.round(Double.parseDouble(step.substring(5)) * 100);
      for (long i = 0; i < hundredths; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10); // the app's own threads (coroutines on Dispatchers.IO, real-time delays) get the same time
      }
    } else if (step.startsWith("widget:")) {
      // a plain home screen holds the widget's view, laid out from the provider info that the manifest names
      ComponentName provider = new ComponentName(app, step.substring(7));
      android.content.res.XmlResourceParser info = app.getResources().getXml(app.getPackageManager()
          .getReceiverInfo(provider, PackageManager.GET_META_DATA).metaData.getInt(android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
      while (info.next() != android.content.res.XmlResourceParser.START_TAG) {
      }
      org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app));
      int id = widgets.createWidget(Class.forName(provider.getClassName()).asSubclass(android.appwidget.AppWidgetProvider.class),
          info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0));
      ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
      home.get().setContentView(widgets.getViewFor(id));
      System.out.println("home screen: widget " + id + " of " + provider.getClassName());
      task.add(new Entry(home, home.getIntent(), -1));
    } else if (step.equals("grant") || step.equals("deny")) {
      Activity activity = task.get(task.size() - 1).activity();
      PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
      if (request == null || request == answered) {
        throw new IllegalStateException("the screen asks for no permission: " + step);
      }
      answered = request;
      boolean grant = step.equals("grant");
      if (grant) {
        shadowOf(app).grantPermissions(request.requestedPermissions);
      } else {
        shadowOf(app).denyPermissions(request.requestedPermissions);
      }
      int[] results = new int[request.requestedPermissions.length];
      Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    } else {
      throw new IllegalArgumentException("unknown step: " + step + " (click:ID, type:ID=TEXT, enter:ID, back, wait:SECONDS, grant, deny, relaunch)");
    }
  }

  /** The shown view with that id name (ID or ID#N, the Nth), in the topmost window that has one. */
  private View find(String name) {
    int nth = 1;
    if (name.contains("#")) {
      nth = Integer.parseInt(name.substring(name.indexOf('#') + 1));
      name = name.substring(0, name.indexOf('#'));
    }
    int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
    if (id == 0) {
      id = app.getResources().getIdentifier(name, "id", "android");
    }
    if (id == 0) {
      throw new IllegalArgumentException("no id named " + name);
    }
    for (View window : windows()) {
      List<View> found = new ArrayList<>();
      collect(window, id, found);
      if (found.size() >= nth) {
        return found.get(nth - 1);
      }
    }
    throw new IllegalArgumentException("no shown view " + name + (nth > 1 ? " #" + nth : "") + " on the screen");
  }

  private static void collect(View view, int id, List<View> found) {
    if (!view.isShown()) {
      return;
    }
    if (view.getId() == id) {
      found.add(view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), id, found);
      }
    }
  }

  /** Does what the system does for the activities that the app started or finished, until none is left. */
  private void settle() {
    for (int round = 0; round < 100; round++) {
      shadowOf(Looper.getMainLooper()).idle();
      List<IntentForResult> started = new ArrayList<>();
      for (IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
        started.add(0, next);
      }
      shadowOf(app).clearNextStartedActivities();
      for (IntentForResult next : started) {
        startActivity(next.intent, next.requestCode);
      }
      if (started.isEmpty() && !closeFinished()) {
        return;
      }
    }
  }

  private void startActivity(Intent intent, int requestCode) {
    ComponentName component = intent.getComponent();
    if (component == null) {
      ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
      if (info != null && info.activityInfo.packageName.equals(app.getPackageName())) {
        component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
      }
    }
    if (component == null || !component.getPackageName().equals(app.getPackageName())) {
      System.out.println("started outside the app (not followed): " + intent);
      return;
    }
    System.out.println("starts: " + component.getClassName());
    // the task flags that the app's intents use: CLEAR_TASK ends the task, CLEAR_TOP what stands on the activity
    int from = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 ? 0 : task.size();
    for (int i = task.size() - 1; i >= 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i--) {
      if (task.get(i).activity().getClass().getName().equals(component.getClassName())) {
        from = Math.min(from, i);
        break;
      }
    }
    for (int i = from; i < task.size(); i++) {
      task.get(i).activity().finish();
    }
    Entry below = task.isEmpty() ? null : task.get(task.size() - 1);
    if (below != null) {
      below.controller.pause();
    }
    Class<? extends Activity> type;
    try {
      type = Class.forName(component.getClassName(), true, getClass().getClassLoader()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("no activity class " + component.getClassName(), e);
    }
    Intent started = new Intent(intent).setComponent(component);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, started).create();
    if (!controller.get().isFinishing()) { // as Android: one that finishes in onCreate is destroyed with no window
      controller.start().postCreate(null).resume().visible().topActivityResumed(true);
    }
    task.add(new Entry(controller, intent, requestCode));
    if (below != null) {
      if (below.activity().isFinishing()) {
        System.out.println("finishes: " + below.activity().getClass().getName());
        below.controller.close();
        task.remove(below);
      } else {
        below.controller.stop();
      }
    }
  }

  /** Destroys the finished activities; when the top one goes, hands its result back and resumes the next. */
  private boolean closeFinished() {
    Entry top = task.isEmpty() ? null : task.get(task.size() - 1);
    Entry above = top; // the lowest finished one: its result goes to the activity that it was started from
    boolean closed = false;
    for (int i = task.size() - 1; i >= 0; i--) {
      Entry entry = task.get(i);
      if (entry.activity().isFinishing()) {
        above = entry;
        System.out.println("finishes: " + entry.activity().getClass().getName());
        Intent data = shadowOf(entry.activity()).getResultIntent();
        System.out.println("  result " + shadowOf(entry.activity()).getResultCode()
            + (data == null || data.getExtras() == null ? "" : " " + data.getExtras()));
        entry.controller.close();
        task.remove(i);
        closed = true;
      }
    }
    if (closed && !task.isEmpty() && task.get(task.size() - 1) != top) {
      Entry next = task.get(task.size() - 1);
      next.controller.restart();
      if (above.requestCode >= 0) {
        shadowOf(next.activity()).receiveResult(above.intent, shadowOf(above.activity()).getResultCode(),
            shadowOf(above.activity()).getResultIntent());
      }
      next.controller.resume();
    }
    return closed;
  }

  /** The windows on the screen, topmost first: dialogs and popups over the current activity. */
  private List<View> windows() {
    List<View> windows = new ArrayList<>();
    if (task.isEmpty()) {
      return windows;
    }
    windows.add(task.get(task.size() - 1).activity().getWindow().getDecorView());
    WindowManagerGlobal global = WindowManagerGlobal.getInstance();
    for (String name : global.getViewRootNames()) {
      View root = global.getRootView(name);
      if (root != null && root.getVisibility() == View.VISIBLE
          && root.getLayoutParams() instanceof WindowManager.LayoutParams
          && ((WindowManager.LayoutParams) root.getLayoutParams()).type
              != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
        windows.add(0, root);
      }
    }
    return windows;
  }

  /** Prints the screen and writes its PNG. */
  private void show(String step) throws Exception {
    System.out.println("---- " + String.format("%02d", shot) + " after " + step);
    if (task.isEmpty()) {
      System.out.println("the app has no activity left (closed)");
      return;
    }
    Activity activity = task.get(task.size() - 1).activity();
    System.out.println("activity: " + activity.getClass().getName());
    List<View> windows = windows();
    for (int i = windows.size() - 1; i >= 0; i--) {
      if (i < windows.size() - 1) {
        System.out.println("window: " + ((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).getTitle());
      }
      print(windows.get(i), app.getResources(), new HashMap<>(), false);
    }
    PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    if (request != null && request != answered) {
      System.out.println("system dialog: asks for " + Arrays.toString(request.requestedPermissions) + " (grant or deny)");
    }
    Toast toast = ShadowToast.getLatestToast();
    if (toast != null && toast != lastToast) {
      System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
      lastToast = toast;
    }
    View decor = windows.get(windows.size() - 1);
    if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
      System.out.println("(the window has no size yet: no picture)");
      shot++;
      return;
    }
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    for (int i = windows.size() - 1; i >= 0; i--) {
      View window = windows.get(i);
      WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
      if (window != decor && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
        canvas.drawColor(Math.round(params.dimAmount * 255) << 24);
      }
      Rect frame = new Rect(0, 0, window.getWidth(), window.getHeight());
      if (window != decor) {
        Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, frame);
      }
      canvas.save();
      canvas.translate(frame.left, frame.top);
      window.draw(canvas);
      canvas.restore();
    }
    File file = new File(screens, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("picture: " + file);
  }

  /** Each shown text of the window with its view's id name; shown clickable views with an id and no text too. */
  /**
   * Prints the shown views with text, and the clickable ones with an id name: a repeated name is ID#N, as click
   * takes it, and a clickable view without an id (a tab) is named by the first named view inside it.
   */
  private static void print(View view, Resources resources, Map<String, Integer> seen, boolean unnamedClick) {
    if (!view.isShown()) {
      return;
    }
    String id = "-";
    if (view.getId() != View.NO_ID) {
      try {
        id = resources.getResourceEntryName(view.getId());
      } catch (Resources.NotFoundException e) {
        id = "#" + Integer.toHexString(view.getId());
      }
      int n = seen.merge(id, 1, Integer::sum);
      id = n > 1 ? id + "#" + n : id;
    }
    if (view instanceof TextView && ((TextView) view).length() > 0) {
      System.out.println("  " + id + ": " + ((TextView) view).getText());
      unnamedClick = false;
    } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
      System.out.println("  " + id + ": (hint) " + ((TextView) view).getHint());
      unnamedClick = false;
    } else if (view instanceof android.webkit.WebView) {
      System.out.println("  " + id + ": (web page) " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl());
    } else if ((view.isClickable() || unnamedClick) && !id.equals("-")) {
      System.out.println("  " + id + ": (clickable)");
      unnamedClick = false;
    } else if (view.isClickable()) {
      unnamedClick = true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), resources, seen, unnamedClick);
      }
    }
  }

}
