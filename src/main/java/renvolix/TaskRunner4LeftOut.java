// TaskRunner4's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunner4.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunner4's, which keeps its other roles. Left out of the build.
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.internal.measurement.zznb;
import com.google.android.gms.internal.measurement.zzpd;
import com.google.android.gms.internal.measurement.zzpp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vector.ProxyActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLSession;

public final class TaskRunner4LeftOut implements Runnable {
   @Override
   public final void run() {
      switch (this.type) {
         case 2: {
            RequestQueue.cancel(((BindRequest) holder.second).tag);
            return;
         }
         case 3: {
            SSLSession session = (SSLSession) this.target;
            byte[] sessionData = (byte[]) this.argument;
            String peerHost = session.getPeerHost();
            String key = SessionCache.buildKey(session.getPeerPort(), peerHost);
            // A null key means the session is neither held in memory nor written to disk.
            if (key != null) {
               SessionCache.sessions.put(key, sessionData);
               File filesDir = AppContext.INSTANCE.context.getFilesDir();
               File[] files = new File(filesDir, "zslCache").listFiles(new CacheFileFilter(1));
               // Pruning starts only at 50 or more cached files. Entries at least 86400000 ms (24
               // h) old are deleted first. If the directory held more than 50, the list is sorted
               // with the comparator and entries are removed from its front until fewer than 50
               // remain. Example: 53 files, none stale, leaves 49.
               if (files != null && files.length >= 50) {
                  ArrayList list = new ArrayList<>(Arrays.asList(files));
                  int size = list.size();
                  int index = 0;
                  while (index < size) {
                     File file = (File) list.get(index);
                     index++;
                     long lastModified = file.lastModified();
                     // Only entries older than a day are removed here
                     if (System.currentTimeMillis() - lastModified < 86400000L) {
                        continue;
                     }
                     file.delete();
                  }
                  if (files.length > 50) {
                     Collections.sort(list, new Comparators(26));
                     int sortedSize = list.size();
                     int sortedIndex = 0;
                     while (sortedIndex < sortedSize) {
                        File file = (File) list.get(sortedIndex);
                        sortedIndex++;
                     }
                     while (list.size() >= 50) {
                        ((File) list.remove(0)).delete();
                     }
                  }
               }
               File cacheFile = CacheFiles.getFile(key);
               if (cacheFile != null) {
                  // NONE marks a missing or unreadable file, so it never equals a hash or null. An
                  // empty file gives null, the same value as empty new data, so those two compare
                  // equal and nothing is written.
                  String storedHash = "NONE";
                  if (cacheFile.exists()) {
                     byte[] stored = SessionCache.readBytes(cacheFile);
                     if (stored != null) {
                        if (stored.length == 0) {
                           storedHash = null;
                        } else {
                           byte[] digest = null;
                           try {
                              MessageDigest md5 = MessageDigest.getInstance("MD5");
                              md5.update(stored);
                              digest = md5.digest();
                           } catch (Exception e) {
                           }
                           storedHash = Hex.encode(digest);
                        }
                     }
                  }
                  String newHash;
                  if (sessionData != null && sessionData.length != 0) {
                     byte[] digest = null;
                     try {
                        MessageDigest md5 = MessageDigest.getInstance("MD5");
                        md5.update(sessionData);
                        digest = md5.digest();
                     } catch (Exception e) {
                     }
                     newHash = Hex.encode(digest);
                  } else {
                     newHash = null;
                  }
                  // Rewrite the cache file only when its content changed
                  if (!TextUtils.equals(newHash, storedHash)) {
                     FileOutputStream stream = null;
                     try {
                        stream = new FileOutputStream(cacheFile);
                        stream.write(sessionData);
                        stream.close();
                     } catch (IOException e) {
                     } finally {
                        IoUtils.closeQuietly(stream);
                     }
                  }
               }
            }
            return;
         }
         case 4: {
            ImageLoadRequest request = (ImageLoadRequest) this.target;
            EventTracker.track(67305333, EventParams.of(1, ((ImageItem) request.item).id, request.source.index));
            ImageView imageView = (ImageView) request.imageView;
            imageView.setImageBitmap((Bitmap) this.argument);
            imageView.setVisibility(0);
         case 6: {
            Context context = (Context) this.target;
            LaunchRequest request = (LaunchRequest) this.argument;
            int mode = Globals.INSTANCE.config.mode;
            Intent intent = new Intent();
            intent.setClass(context, ProxyActivity.class);
            if (!(context instanceof Activity)) {
               intent.addFlags(268435456);
            }
            request.fillIntent(intent);
            context.startActivity(intent);
            return;
         }
         case 10: {
            ResultHolder holder = (ResultHolder) this.target;
            // Any exception from the callable becomes a failed holder instead of escaping run.
            try {
               holder.setResult(((Callable) this.argument).call());
            } catch (Exception e) {
               holder.setFailed();
            }
            return;
         }
         case 11: {
            RenderThreadController controller = (RenderThreadController) this.argument;
            // ensureThread comes first so the handler can exist. If it is still null, the surface
            // is dropped without an error. Cases 12 and 13 do the same for a SurfaceHolder and a
            // RenderRequest.
            RenderThreadController.ensureThread(controller);
            if (RenderThreadController.getHandler(controller) != null) {
               RenderThreadController.getHandler(controller).obtainMessage(111, (SurfaceTexture) this.target).sendToTarget();
            }
            return;
         }
         case 12: {
            RenderThreadController controller = (RenderThreadController) this.argument;
            RenderThreadController.ensureThread(controller);
            if (RenderThreadController.getHandler(controller) != null) {
               RenderThreadController.getHandler(controller).obtainMessage(110, (SurfaceHolder) this.target).sendToTarget();
            }
            return;
         }
         case 13: {
            RenderThreadController controller = (RenderThreadController) this.argument;
            RenderThreadController.ensureThread(controller);
            if (RenderThreadController.getHandler(controller) != null) {
               RenderThreadController.getHandler(controller).obtainMessage(107, (RenderRequest) this.target).sendToTarget();
            }
            return;
         }
         case 15: {
            Context context = (Context) this.target;
            TaskCompletionSource completion = (TaskCompletionSource) this.argument;
            try {
               Initializer.initialize(context);
               completion.setResult(null);
            } catch (Exception e) {
               completion.setException(e);
            }
            return;
         }
         case 16: {
            LoadingPanel panel = (LoadingPanel) this.target;
            View view = (View) this.argument;
            Log.i("HsdpLoadingPanel", "hideLoading");
            try {
               // Only an attached view is removed. A RuntimeException from the window manager is
               // logged, so panel.view is still cleared below.
               if (view.getParent() != null) {
                  ((WindowManager) panel.windowManager).removeView(view);
               }
            } catch (RuntimeException e) {
               Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e);
            }
            panel.view = null;
            return;
         }
         case 17: {
            ServiceConnectionManager manager = (ServiceConnectionManager) this.target;
            Runnable task = (Runnable) this.argument;
            // There are three states. When neither bound nor binding, a bind is started and the
            // task queued. While binding, the task is only queued. Once bound, the task runs at
            // once on this thread.
            if (manager.service == null && !manager.binding) {
               if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                  Log.i("ServiceConnMgrImpl", "Initiate binding to the service.");
               }
               ArrayList pending = manager.pendingTasks;
               synchronized (pending) {
                  pending.add(task);
               }
               // binding is set before bindService, so a task arriving meanwhile is queued rather
               // than starting a second bind.
               BoundConnection connection = manager.connection = new BoundConnection(manager, 1);
               manager.binding = true;
               if (!manager.context.bindService(manager.intent, connection, 65)) {
                  if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                     Log.i("ServiceConnMgrImpl", "Failed to bind to the service.");
                  }
                  // When the bind is refused, the queued tasks are dropped without running, and
                  // the next task tries binding again.
                  manager.binding = false;
                  ArrayList queued = manager.pendingTasks;
                  synchronized (queued) {
                     queued.clear();
                  }
               }
            } else if (manager.binding) {
               if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                  Log.i("ServiceConnMgrImpl", "Waiting to bind to the service.");
               }
               ArrayList pending = manager.pendingTasks;
               synchronized (pending) {
                  pending.add(task);
               }
            } else {
               task.run();
            }
            return;
         }
         case 18:
            notifyServiceConnected();
            return;
         case 19: {
            ReferrerRequest request = (ReferrerRequest) this.argument;
            ReferrerClient client = request.client;
            String packageName = request.packageName;
            zzbz referrerService = (zzbz) this.target;
            MeasurementRuntime runtime = client.runtime;
            WorkerScheduler scheduler = runtime.scheduler;
            MeasurementLogger logger = runtime.logger;
            // This must run on the worker thread. A null reply or an exception is logged, not
            // thrown.
            MeasurementRuntime.requireReady(scheduler);
            scheduler.checkOnWorkerThread();
            Bundle bundle = new Bundle();
            bundle.putString("package_name", packageName);
            try {
               if (referrerService.zza(bundle) == null) {
                  MeasurementRuntime.requireReady(logger);
                  logger.error.log("Install Referrer Service returned a null response");
               }
            } catch (Exception e) {
               MeasurementRuntime.requireReady(logger);
               logger.error.logArg("Exception occurred while retrieving the Install Referrer", e.getMessage());
            }
            WorkerScheduler workerScheduler = runtime.scheduler;
            MeasurementRuntime.requireReady(workerScheduler);
            workerScheduler.checkOnWorkerThread();
            throw new IllegalStateException("Unexpected call on client side");
         }
         case 20:
            initializeMeasurement();
            return;
         case 21: {
            MeasurementEngine engine = ((MeasurementServiceImpl) this.argument).engine;
            engine.ensureStarted();
            ConditionalProperty property = (ConditionalProperty) this.target;
            // A null attribute value clears the conditional property, and anything else sets it.
            // With no metadata for the package nothing changes, and a null package name fails the
            // precondition.
            if (property.attribute.zza() == null) {
               AppMetadata metadata = engine.getAppMetadata(Preconditions.checkNotNull(property.packageName));
               if (metadata != null) {
                  engine.clearConditionalProperty(property, metadata);
               }
            } else {
               AppMetadata metadata = engine.getAppMetadata(Preconditions.checkNotNull(property.packageName));
               if (metadata != null) {
                  engine.setConditionalProperty(property, metadata);
               }
            }
            return;
         }
         case 22:
            handleServiceBinding();
            return;
         case 23: {
            MeasurementApi api = (MeasurementApi) this.target;
            List triggers = (List) this.argument;
            api.checkOnWorkerThread();
            // Triggers are handled only on API level 30 and above; below that the list is ignored.
            if (Build.VERSION.SDK_INT >= 30) {
               SparseArray timestamps = api.getPreferenceStore().getTriggerTimestamps();
               for (TriggerUri trigger : (List<TriggerUri>) triggers) {
                  // Skip triggers that are not newer than the last one stored for their source
                  if (timestamps.contains(trigger.source) && (Long) timestamps.get(trigger.source) >= trigger.timestamp) {
                     continue;
                  }
                  // Example: with 100 stored for a source, a trigger stamped 100 is skipped and
                  // one stamped 101 is queued.
                  api.getPendingTriggers().add(trigger);
               }
               // processTriggers runs even when every trigger was skipped.
               api.processTriggers();
            }
            return;
         }
         case 24: {
            MeasurementComponent component = (MeasurementApi) this.target;
            String value = (String) this.argument;
            MeasurementRuntime runtime = (MeasurementRuntime) component.runtime;
            AppIdentity identity = runtime.getIdentity();
            String previous = identity.instanceIdOverride;
            // A refresh happens only when a previous value existed and differs. Setting the first
            // value from null does not refresh, while replacing a value with null does.
            boolean changed = previous != null && !previous.equals(value);
            identity.instanceIdOverride = value;
            if (changed) {
               runtime.getIdentity().refresh();
            }
            return;
         }
         case 25: {
            zzdd receiver = (zzdd) this.target;
            MeasurementApi api = (MeasurementApi) this.argument;
            MeasurementComponent component = api.getComponent();
            Long sessionId;
            // A session id is returned only with analytics storage consent, an unexpired session
            // and a non-zero stored id. Otherwise the receiver gets null.
            if (!component.getPreferenceStore().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
               component.zzj().notice.log("Analytics storage consent denied; will not get session id");
               sessionId = null;
            } else if (!component.getPreferenceStore().isSessionExpired(((MeasurementRuntime) component.runtime).clock.currentTimeMillis())
                  && component.getPreferenceStore().sessionId.get() != 0L) {
               sessionId = component.getPreferenceStore().sessionId.get();
            } else {
               sessionId = null;
            }
            if (sessionId != null) {
               MeasurementUtils utils = ((MeasurementRuntime) api.runtime).utils;
               MeasurementRuntime.requirePresent(utils);
               utils.sendLong(receiver, sessionId);
            } else {
               try {
                  receiver.zza(null);
               } catch (RemoteException e) {
                  MeasurementLogger logger = ((MeasurementRuntime) api.runtime).logger;
                  MeasurementRuntime.requireReady(logger);
                  logger.error.logArg("getSessionId failed with exception", e);
               }
            }
            return;
         }
         case 26:
            ((MeasurementApi) this.argument).setMeasurementEnabled((Boolean) this.target, true);
            return;
         case 27: {
            MeasurementComponent component = (MeasurementApi) this.argument;
            MeasurementRuntime runtime = (MeasurementRuntime) component.runtime;
            MeasurementPreferences preferences = component.getPreferenceStore();
            DmaConsentSettings consent = (DmaConsentSettings) this.target;
            preferences.checkOnWorkerThread();
            preferences.checkOnWorkerThread();
            DmaConsentSettings stored = DmaConsentSettings.parse(preferences.getPreferences().getString("dma_consent_settings", null));
            int source = consent.source;
            // The new settings are stored only when their source may override the stored one;
            // otherwise they are logged and dropped.
            if (ConsentSettings.canOverride(source, stored.source)) {
               SharedPreferences.Editor editor = preferences.getPreferences().edit();
               editor.putString("dma_consent_settings", consent.serialized);
               editor.apply();
               component.zzj().verbose.logArg("Setting DMA consent. consent", consent);
               if (runtime.config.getBoolean(null, MeasurementFlags.DMA_CONSENT_TO_SERVICE)) {
                  ServiceClient client = runtime.getServiceClient();
                  client.checkOnWorkerThread();
                  client.checkInitialized();
                  // A local service, or a remote one at version 241200 or later, is notified
                  // through a runnable and the case returns. Every other path falls through to
                  // onConsentChanged(false).
                  if (!client.isRemoteService() || client.getUtils().getServiceVersion() >= 241200) {
                     ServiceClient serviceClient = runtime.getServiceClient();
                     serviceClient.checkOnWorkerThread();
                     serviceClient.checkInitialized();
                     ServiceRunnable runnable = new ServiceRunnable(1);
                     runnable.client = serviceClient;
                     serviceClient.runWhenConnected(runnable);
                     return;
                  }
               }
               runtime.getServiceClient().onConsentChanged(false);
            } else {
               component.zzj().info.logArg("Lower precedence consent source ignored, proposed source", source);
            }
            return;
         }
         case 28: {
            MeasurementApi api = ((AppMeasurementDynamiteService) this.argument).b.measurementApi;
            MeasurementRuntime.requireInitialized(api);
            EventInterceptorProxy interceptor = (EventInterceptorProxy) this.target;
            api.checkOnWorkerThread();
            api.checkInitialized();
            EventInterceptor current = api.eventInterceptor;
            // The same interceptor may be set again, and any interceptor may be set when none is
            // present. Replacing or clearing a different one fails the state check.
            if (interceptor != current) {
               Preconditions.checkState(current == null, "EventInterceptor already set.");
            }
            api.eventInterceptor = interceptor;
            return;
         }
         default: {
            ServiceClient client = (ServiceClient) this.argument;
            MeasurementService service = client.service;
            if (service == null) {
               client.zzj().error.log("Failed to send current screen to service");
            } else {
               try {
                  ScreenInfo screen = (ScreenInfo) this.target;
                  // A null screen is sent as id 0 with a null name and class.
                  if (screen == null) {
                     service.setCurrentScreen(0L, null, null, ((MeasurementRuntime) client.runtime).context.getPackageName());
                  } else {
                     service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
                           ((MeasurementRuntime) client.runtime).context.getPackageName());
                  }
                  client.restartIdleTimer();
               } catch (RemoteException e) {
                  client.zzj().error.logArg("Failed to send current screen to the service", e);
               }
            }
            return;
         }
      }
   }
   /**
    * Always type 19; the third parameter is not stored.
    */
   public TaskRunner4LeftOut(ReferrerRequest request, zzbz referrerService, ReferrerRequest other) {
      this.type = 19;
      this.target = referrerService;
      this.argument = request;
   }

   /**
    * Creates and initializes the measurement components in order on the worker thread. Each init
    * increments initializedComponents, which is compared with expectedComponents near the end. A
    * component that is already initialized makes the whole method return early.
    */
   private final void initializeMeasurement() {
      MeasurementRuntime runtime = (MeasurementRuntime) this.argument;
      MeasurementConfig config = runtime.config;
      MeasurementPreferences preferences = runtime.preferences;
      InitConfig initConfig = (InitConfig) this.target;
      WorkerScheduler scheduler = runtime.scheduler;
      AtomicInteger initializedComponents = runtime.initializedComponents;
      MeasurementLogger logger = runtime.logger;
      MeasurementRuntime.requireReady(scheduler);
      scheduler.checkOnWorkerThread();
      AdExposureTracker adExposureTracker = new AdExposureTracker(runtime);
      adExposureTracker.setUp();
      runtime.adExposureTracker = adExposureTracker;
      long dynamiteVersion = initConfig.dynamiteVersion;
      AppIdentity appIdentity = new AppIdentity(runtime);
      appIdentity.lastResetTime = 0L;
      appIdentity.instanceIdOverride = null;
      appIdentity.dynamiteVersion = dynamiteVersion;
      appIdentity.initialize();
      runtime.identity = appIdentity;
      LocalDatabase localDatabase = new LocalDatabase(runtime);
      localDatabase.initialize();
      runtime.localDatabase = localDatabase;
      ServiceClient serviceClient = new ServiceClient(runtime);
      serviceClient.initialize();
      runtime.serviceClient = serviceClient;
      MeasurementUtils utils = runtime.utils;
      if (utils.initialized) {
         Checks.fail("Can't initialize twice");
         return;
      }
      utils.checkOnWorkerThread();
      // A zero id is treated as unset, so SecureRandom is asked once more. A second zero only logs
      // a warning and is stored as is.
      Random random = new SecureRandom();
      long randomId = random.nextLong();
      if (randomId == 0L) {
         randomId = random.nextLong();
         if (randomId == 0L) {
            utils.zzj().warning.log("Utils falling back to Random for random id");
         }
      }
      utils.randomIdSeed.set(randomId);
      ((MeasurementRuntime) utils.runtime).initializedComponents.incrementAndGet();
      utils.initialized = true;
      if (preferences.initialized) {
         Checks.fail("Can't initialize twice");
         return;
      }
      // has_been_opened is read before it is written, so hasBeenOpened is false only on the first
      // initialization with these preferences.
      preferences.hasBeenOpened = (preferences.sharedPreferences = ((MeasurementRuntime) preferences.runtime).context
            .getSharedPreferences("com.google.android.gms.measurement.prefs", 0)).getBoolean("has_been_opened", false);
      if (!preferences.hasBeenOpened) {
         SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
         editor.putBoolean("has_been_opened", true);
         editor.apply();
      }
      // Negative flag values are clamped to 0.
      long sampleInterval = Math.max(0L, ((Long) MeasurementFlags.HEALTH_MONITOR_SAMPLE.get(null)).longValue());
      preferences.healthMonitor = new HealthMonitor(preferences, sampleInterval);
      ((MeasurementRuntime) preferences.runtime).initializedComponents.incrementAndGet();
      preferences.initialized = true;
      AppIdentity identity = runtime.identity;
      boolean identityInitialized = identity.initialized;
      MeasurementRuntime identityRuntime = (MeasurementRuntime) identity.runtime;
      if (identityInitialized) {
         Checks.fail("Can't initialize twice");
         return;
      }
      Context context = identityRuntime.context;
      String resourcePackage = identityRuntime.resourcePackage;
      String customAppId = identityRuntime.customAppId;
      String packageName = context.getPackageName();
      Context appContext = identityRuntime.context;
      PackageManager packageManager = appContext.getPackageManager();
      String defaultAppId = "";
      String installer = "unknown";
      String versionName = "Unknown";
      // MIN_VALUE and Unknown remain when the package info cannot be read.
      int versionCode = Integer.MIN_VALUE;
      if (packageManager == null) {
         identity.zzj().error.logArg("PackageManager is null, app identity information might be inaccurate. appId",
               MeasurementLogger.formatAppId(packageName));
      } else {
         try {
            installer = packageManager.getInstallerPackageName(packageName);
         } catch (IllegalArgumentException e) {
            identity.zzj().error.logArg("Error retrieving app installer package name. appId", MeasurementLogger.formatAppId(packageName));
         }
         // A null installer is recorded as manual_install, and the installer named next as an
         // empty string. Any other name is kept as returned.
         if (installer == null) {
            installer = "manual_install";
         } else if ("com.android.vending".equals(installer)) {
            installer = "";
         }
         String appName = "Unknown";
         try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            if (packageInfo != null) {
               CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
               appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
               versionName = packageInfo.versionName;
               versionCode = packageInfo.versionCode;
            }
         } catch (PackageManager.NameNotFoundException e) {
            identity.zzj().error.logArgs("Error retrieving package info. appId, appName", MeasurementLogger.formatAppId(packageName), appName);
         }
      }
      identity.packageName = packageName;
      identity.installerPackageName = installer;
      identity.versionName = versionName;
      identity.versionCode = versionCode;
      identity.installTime = 0L;
      // customAppId becomes the admob id only for the am origin. A google_app_id resource found
      // below replaces it with the admob_app_id resource, which may be null.
      boolean fromAnalyticsOrigin = !TextUtils.isEmpty(customAppId) && "am".equals(identityRuntime.origin);
      int collectionState = identityRuntime.getCollectionState();
      switch (collectionState) {
         case 0:
            identity.zzj().verbose.log("App measurement collection enabled");
            break;
         case 1:
            identity.zzj().info.log("App measurement deactivated via the manifest");
            break;
         case 2:
            identity.zzj().verbose.log("App measurement deactivated via the init parameters");
            break;
         case 3:
            identity.zzj().info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
            break;
         case 4:
            identity.zzj().info.log("App measurement disabled via the manifest");
            break;
         case 5:
            identity.zzj().verbose.log("App measurement disabled via the init parameters");
            break;
         case 6:
            identity.zzj().notice
                  .log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
            break;
         case 7:
            identity.zzj().info.log("App measurement disabled via the global data collection setting");
            break;
         case 8:
            identity.zzj().info.log("App measurement disabled due to denied storage consent");
            break;
         default:
            identity.zzj().info.log("App measurement disabled");
            identity.zzj().internalError.log("Invalid scion state in identity");
            break;
      }
      // Only state 0 counts as enabled. Every other state, including unknown ones, leaves
      // collection off.
      boolean collectionEnabled = collectionState == 0;
      identity.googleAppId = "";
      identity.admobAppId = "";
      if (fromAnalyticsOrigin) {
         identity.admobAppId = customAppId;
      }
      try {
         Preconditions.checkNotNull(appContext);
         Resources resources = appContext.getResources();
         int identifier = resources.getIdentifier("google_app_id", "string",
               !TextUtils.isEmpty(resourcePackage) ? resourcePackage : ResourceHelper.getPackageName(appContext));
         String googleAppId;
         if (identifier != 0) {
            try {
               googleAppId = resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
               googleAppId = null;
            }
         } else {
            googleAppId = null;
         }
         identity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : defaultAppId;
         if (!TextUtils.isEmpty(googleAppId)) {
            Preconditions.checkNotNull(appContext);
            Resources admobResources = appContext.getResources();
            int admobIdentifier = admobResources.getIdentifier("admob_app_id", "string",
                  !TextUtils.isEmpty(resourcePackage) ? resourcePackage : ResourceHelper.getPackageName(appContext));
            String admobAppId;
            if (admobIdentifier != 0) {
               try {
                  admobAppId = admobResources.getString(admobIdentifier);
               } catch (Resources.NotFoundException e) {
                  admobAppId = null;
               }
            } else {
               admobAppId = null;
            }
            identity.admobAppId = admobAppId;
         }
         if (collectionEnabled) {
            identity.zzj().verbose.logArgs("App measurement enabled for app package, google app id", identity.packageName,
                  TextUtils.isEmpty(identity.googleAppId) ? identity.admobAppId : identity.googleAppId);
         }
      } catch (IllegalStateException e) {
         identity.zzj().error.logArgs("Fetching Google App Id failed with exception. appId", MeasurementLogger.formatAppId(packageName), e);
      }
      identity.safelistedEvents = null;
      MeasurementConfig identityConfig = identityRuntime.config;
      Preconditions.checkNotEmpty("analytics.safelisted_events");
      BaseBundle metadata = identityConfig.getMetadata();
      Integer safelistResource;
      if (metadata == null) {
         identityConfig.zzj().error.log("Failed to load metadata: Metadata bundle is null");
         safelistResource = null;
      } else if (metadata.containsKey("analytics.safelisted_events")) {
         safelistResource = metadata.getInt("analytics.safelisted_events");
      } else {
         safelistResource = null;
      }
      List<String> safelist;
      if (safelistResource != null) {
         try {
            String[] stringArray = ((MeasurementRuntime) identityConfig.runtime).context.getResources().getStringArray(safelistResource);
            if (stringArray != null) {
               safelist = Arrays.asList(stringArray);
            } else {
               safelist = null;
            }
         } catch (Resources.NotFoundException e) {
            identityConfig.zzj().error.logArg("Failed to load string array from metadata: resource not found", e);
            safelist = null;
         }
      } else {
         safelist = null;
      }
      // The safelist is kept only when it is absent or every entry is a valid event name
      checkSafelist: {
         if (safelist != null) {
            // An empty list is logged and ignored just like an invalid entry, leaving
            // safelistedEvents null.
            if (safelist.isEmpty()) {
               identity.zzj().notice.log("Safelisted event list is empty. Ignoring");
               break checkSafelist;
            }
            for (String event : safelist) {
               if (!identity.getUtils().isValidEventName("safelisted event", event)) {
                  break checkSafelist;
               }
            }
         }
         identity.safelistedEvents = safelist;
      }
      if (packageManager != null) {
         identity.instantApp = InstantApps.isInstantApp(appContext) ? 1 : 0;
      } else {
         identity.instantApp = 0;
      }
      identityRuntime.initializedComponents.incrementAndGet();
      identity.initialized = true;
      MeasurementRuntime.requireReady(logger);
      LogChannel info = logger.info;
      info.logArg("App measurement initialized, version", 95001L);
      MeasurementRuntime.requireReady(logger);
      info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
      String debugPackage = appIdentity.getDebugPackage();
      if (TextUtils.isEmpty(runtime.customAppId)) {
         if (utils.matchesDebugApp(debugPackage, config.debugApp)) {
            MeasurementRuntime.requireReady(logger);
            info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
         } else {
            MeasurementRuntime.requireReady(logger);
            info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                  + debugPackage);
         }
      }
      MeasurementRuntime.requireReady(logger);
      logger.debug.log("Debug-level message logging enabled");
      // A mismatch is only logged; initialization continues.
      if (runtime.expectedComponents != initializedComponents.get()) {
         MeasurementRuntime.requireReady(logger);
         logger.error.logArgs("Not all components initialized", runtime.expectedComponents, initializedComponents.get());
      }
      runtime.initialized = true;
      zzdl initParams = initConfig.initParams;
      Context runtimeContext = runtime.context;
      long startTime = runtime.startTime;
      MeasurementApi api = runtime.measurementApi;
      MeasurementRuntime.requireReady(scheduler);
      scheduler.checkOnWorkerThread();
      // The trigger receiver is registered only when the flag is on and trigger support reports 1.
      if (zzpd.zza() && config.getBoolean(null, MeasurementFlags.TRIGGER_URIS_ENABLED)) {
         MeasurementRuntime.requirePresent(utils);
         utils.checkOnWorkerThread();
         if (utils.getTriggerSupport() == 1L) {
            MeasurementRuntime utilsRuntime = (MeasurementRuntime) utils.runtime;
            utils.checkOnWorkerThread();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            com.facebook.internal.e receiver = new com.facebook.internal.e(utilsRuntime);
            ContextCompat.registerReceiver(utilsRuntime.context, receiver, filter, 2);
            utils.zzj().debug.log("Registered app receiver");
         }
      }
      MeasurementRuntime.requirePresent(preferences);
      StringPreference featureRollouts = preferences.featureRollouts;
      StringPreference appInstanceId = preferences.appInstanceId;
      LongPreference firstOpenTime = preferences.firstOpenTime;
      ConsentSettings storedConsent = preferences.getConsent();
      int storedSource = storedConsent.source;
      boolean consentDefaultsSupported = zznb.zza();
      ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
      ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
      ConsentSettings consent;
      if (consentDefaultsSupported && config.getBoolean(null, MeasurementFlags.CONSENT_MODE_V2)) {
         ConsentValue adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage");
         ConsentValue analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage");
         // Manifest defaults under source -10 are used only when at least one is set and that
         // source may still apply. Otherwise, with a GMP app id and a stored source of 0, 10, 30
         // or 40, consent is reset to empty values at -10. Without a GMP app id, init-parameter
         // consent under source 30 is used if it holds any value.
         if (adStorageDefault == uninitialized && analyticsStorageDefault == uninitialized || !preferences.isConsentSourceAllowed(-10)) {
            if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())
                  && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
               MeasurementRuntime.requireInitialized(api);
               api.setConsent(new ConsentSettings(null, null, -10), startTime, false);
               consent = null;
            } else if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) || initParams == null || initParams.zzg == null
                  || !preferences.isConsentSourceAllowed(30)
                  || !(consent = ConsentSettings.fromBundle(30, initParams.zzg)).hasAnyValue()) {
               consent = null;
            }
         } else {
            EnumMap<ConsentType, ConsentValue> defaults = new EnumMap<>(ConsentType.class);
            defaults.put(ConsentType.AD_STORAGE, adStorageDefault);
            defaults.put(analyticsStorage, analyticsStorageDefault);
            consent = new ConsentSettings(defaults, -10);
         }
      } else {
         // This path follows the same order with plain manifest booleans instead of consent
         // values.
         Boolean adStorageDefault = config.getManifestBoolean("google_analytics_default_allow_ad_storage");
         Boolean analyticsStorageDefault = config.getManifestBoolean("google_analytics_default_allow_analytics_storage");
         if ((adStorageDefault != null || analyticsStorageDefault != null) && preferences.isConsentSourceAllowed(-10)) {
            consent = new ConsentSettings(adStorageDefault, analyticsStorageDefault, -10);
         } else if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())
               && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
            MeasurementRuntime.requireInitialized(api);
            api.setConsent(new ConsentSettings(null, null, -10), startTime, false);
            consent = null;
         } else if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) || initParams == null || initParams.zzg == null
               || !preferences.isConsentSourceAllowed(30)
               || !(consent = ConsentSettings.fromBundle(30, initParams.zzg)).hasAnyValue()) {
            consent = null;
         }
      }
      // With no new consent, the stored settings feed initConsent unchanged.
      if (consent != null) {
         MeasurementRuntime.requireInitialized(api);
         api.setConsent(consent, startTime, config.getBoolean(null, MeasurementFlags.CONSENT_DEFERRED_UPDATE));
      } else {
         consent = storedConsent;
      }
      MeasurementRuntime.requireInitialized(api);
      MeasurementRuntime apiRuntime = (MeasurementRuntime) api.runtime;
      api.initConsent(consent);
      preferences.checkOnWorkerThread();
      int dmaSource = DmaConsentSettings.parse(preferences.getPreferences().getString("dma_consent_settings", null)).source;
      boolean collectionDeferred;
      // DMA consent follows the same precedence. The manifest default at -10 comes first, then a
      // reset for a GMP app id with stored source 0 or 30, then init parameters at source 30.
      // collectionDeferred ends up false on every path.
      applyDmaConsent: {
         if (zznb.zza() && config.getBoolean(null, MeasurementFlags.CONSENT_MODE_V2)) {
            ConsentValue adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data");
            if (adUserDataDefault != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
               MeasurementRuntime.requireInitialized(api);
               EnumMap<ConsentType, ConsentValue> defaults = new EnumMap<>(ConsentType.class);
               defaults.put(ConsentType.AD_USER_DATA, adUserDataDefault);
               api.setDmaConsent(new DmaConsentSettings(defaults, -10, null, null), config.getBoolean(null, MeasurementFlags.CONSENT_DEFERRED_UPDATE));
               collectionDeferred = false;
               break applyDmaConsent;
            }
         } else {
            Boolean adUserDataDefault = config.getManifestBoolean("google_analytics_default_allow_ad_user_data");
            if (adUserDataDefault != null && ConsentSettings.canOverride(-10, dmaSource)) {
               MeasurementRuntime.requireInitialized(api);
               api.setDmaConsent(new DmaConsentSettings(-10, null, adUserDataDefault, null), config.getBoolean(null, MeasurementFlags.CONSENT_DEFERRED_UPDATE));
               collectionDeferred = false;
               break applyDmaConsent;
            }
         }
         if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            MeasurementRuntime.requireInitialized(api);
            api.setDmaConsent(new DmaConsentSettings(-10, null, null, null), config.getBoolean(null, MeasurementFlags.CONSENT_DEFERRED_UPDATE));
            collectionDeferred = false;
         } else {
            if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && initParams != null && initParams.zzg != null
                  && ConsentSettings.canOverride(30, dmaSource)) {
               DmaConsentSettings dmaConsent = DmaConsentSettings.fromBundle(30, initParams.zzg);
               // Applied only when at least one value was actually provided
               for (Object value : dmaConsent.consents.values()) {
                  if ((ConsentValue) value != uninitialized) {
                     MeasurementRuntime.requireInitialized(api);
                     api.setDmaConsent(dmaConsent, config.getBoolean(null, MeasurementFlags.CONSENT_DEFERRED_UPDATE));
                     break;
                  }
               }
            }
            // allow_personalized_ads is written from init parameters only while no value is stored
            // yet.
            Boolean allowPersonalizedAds;
            if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && initParams != null && initParams.zzg != null
                  && preferences.personalizedAds.get() == null
                  && (allowPersonalizedAds = DmaConsentSettings.getAllowPersonalizedAds(initParams.zzg)) != null) {
               MeasurementRuntime.requireInitialized(api);
               String origin = initParams.zze;
               String value = allowPersonalizedAds.toString();
               long currentTimeMillis = apiRuntime.clock.currentTimeMillis();
               collectionDeferred = false;
               api.setUserProperty(origin, "allow_personalized_ads", value, false, currentTimeMillis);
            } else {
               collectionDeferred = false;
            }
         }
      }
      if (zzpp.zza() && config.getBoolean(null, MeasurementFlags.TCF_ENABLED)) {
         Boolean tcfEnabled = config.getManifestBoolean("google_analytics_tcf_data_enabled");
         // TCF handling is on unless the manifest sets the flag to false.
         if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
            MeasurementRuntime.requireReady(logger);
            logger.debug.log("TCF client enabled.");
            MeasurementRuntime.requireInitialized(api);
            api.checkOnWorkerThread();
            api.zzj().debug.log("Register tcfPrefChangeListener.");
            // The listener is created once and registered on each initialization.
            if (api.tcfListener == null) {
               api.tcfTask = new TcfTask(api, apiRuntime, 1);
               TcfPreferenceListener listener = new TcfPreferenceListener();
               listener.owner = api;
               api.tcfListener = listener;
            }
            api.getPreferenceStore().getDefaultPreferences().registerOnSharedPreferenceChangeListener(api.tcfListener);
            MeasurementRuntime.requireInitialized(api);
            api.processTcfPreferences();
         }
      }
      // First open time is written only while unset, so later starts keep the original.
      if (firstOpenTime.get() == 0L) {
         MeasurementRuntime.requireReady(logger);
         logger.verbose.logArg("Persisting first open", startTime);
         firstOpenTime.set(startTime);
      }
      MeasurementRuntime.requireInitialized(api);
      ConsentStateHelper consentHelper = api.consentHelper;
      if (consentHelper.hasPendingConsent() && consentHelper.shouldReset()) {
         MeasurementPreferences helperPreferences = ((MeasurementRuntime) consentHelper.runtime).preferences;
         MeasurementRuntime.requirePresent(helperPreferences);
         helperPreferences.deferredConsent.set(null);
      }
      upload: {
         // When upload is impossible but measurement is enabled, each missing permission or
         // component is logged before the final error.
         if (!runtime.canUpload()) {
            if (runtime.isEnabled()) {
               MeasurementRuntime.requirePresent(utils);
               if (!utils.hasPermission("android.permission.INTERNET")) {
                  MeasurementRuntime.requireReady(logger);
                  logger.error.log("App is missing INTERNET permission");
               }
               if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                  MeasurementRuntime.requireReady(logger);
                  logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
               }
               if (!Wrappers.packageManager(runtimeContext).isCallerInstantApp() && !config.isPackageSide()) {
                  if (!MeasurementUtils.isReceiverEnabled(runtimeContext)) {
                     MeasurementRuntime.requireReady(logger);
                     logger.error.log("AppMeasurementReceiver not registered/enabled");
                  }
                  if (!MeasurementUtils.isServiceEnabled(runtimeContext)) {
                     MeasurementRuntime.requireReady(logger);
                     logger.error.log("AppMeasurementService not registered/enabled");
                  }
               }
               MeasurementRuntime.requireReady(logger);
               logger.error.log("Uploading is not possible. App measurement disabled");
            }
         } else {
            storeAppIds: {
               // App ids are stored only when there is a GMP app id or an admob id.
               if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())) {
                  AppIdentity current = runtime.getIdentity();
                  current.checkInitialized();
                  if (TextUtils.isEmpty(current.admobAppId)) {
                     break storeAppIds;
                  }
               }
               runtime.ensureStarted();
               String gmpAppId = runtime.getIdentity().getGmpAppId();
               preferences.checkOnWorkerThread();
               String storedGmpAppId = preferences.getPreferences().getString("gmp_app_id", null);
               AppIdentity current = runtime.getIdentity();
               current.checkInitialized();
               String admobAppId = current.admobAppId;
               preferences.checkOnWorkerThread();
               // On an app id change, every measurement preference is cleared except
               // measurement_enabled, which is read first and written back. The local database is
               // also reset, the service reconnected, first open reset to this start and the app
               // instance id dropped.
               if (MeasurementUtils.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, preferences.getPreferences().getString("admob_app_id", null))) {
                  MeasurementRuntime.requireReady(logger);
                  logger.info.log("Rechecking which service to use due to a GMP App Id change");
                  preferences.checkOnWorkerThread();
                  preferences.checkOnWorkerThread();
                  Boolean measurementEnabled;
                  if (preferences.getPreferences().contains("measurement_enabled")) {
                     measurementEnabled = preferences.getPreferences().getBoolean("measurement_enabled", true);
                  } else {
                     measurementEnabled = null;
                  }
                  SharedPreferences.Editor editor = preferences.getPreferences().edit();
                  editor.clear();
                  editor.apply();
                  if (measurementEnabled != null) {
                     preferences.checkOnWorkerThread();
                     SharedPreferences.Editor restoreEditor = preferences.getPreferences().edit();
                     restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                     restoreEditor.apply();
                  }
                  runtime.getLocalDatabase().reset();
                  runtime.serviceClient.disconnect();
                  runtime.serviceClient.reconnect();
                  firstOpenTime.set(startTime);
                  appInstanceId.set(null);
               }
               String currentGmpAppId = runtime.getIdentity().getGmpAppId();
               preferences.checkOnWorkerThread();
               SharedPreferences.Editor editor = preferences.getPreferences().edit();
               editor.putString("gmp_app_id", currentGmpAppId);
               editor.apply();
               AppIdentity latest = runtime.getIdentity();
               latest.checkInitialized();
               String currentAdmobAppId = latest.admobAppId;
               preferences.checkOnWorkerThread();
               SharedPreferences.Editor admobEditor = preferences.getPreferences().edit();
               admobEditor.putString("admob_app_id", currentAdmobAppId);
               admobEditor.apply();
            }
            // Without analytics storage consent, the cached app instance id is cleared before it
            // reaches the api.
            if (!preferences.getConsent().isGranted(analyticsStorage)) {
               appInstanceId.set(null);
            }
            MeasurementRuntime.requireInitialized(api);
            api.setCachedAppInstanceId(appInstanceId.get());
            MeasurementRuntime.requirePresent(utils);
            boolean hasRemoteConfig = false;
            // The Remote Config class is probed by name. When it is absent, active feature
            // rollouts are cleared below.
            try {
               ((MeasurementRuntime) utils.runtime).context.getClassLoader()
                     .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
               hasRemoteConfig = true;
            } catch (ClassNotFoundException e) {
               // Remote Config is not bundled with the app
            }
            if (!hasRemoteConfig && !TextUtils.isEmpty(featureRollouts.get())) {
               MeasurementRuntime.requireReady(logger);
               logger.warning.log("Remote config removed with active feature rollouts");
               featureRollouts.set(null);
            }
            if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())) {
               AppIdentity current = runtime.getIdentity();
               current.checkInitialized();
               if (TextUtils.isEmpty(current.admobAppId)) {
                  break upload;
               }
            }
            boolean enabled = runtime.isEnabled();
            SharedPreferences sharedPreferences = preferences.sharedPreferences;
            // Deferred collection is written only when the key is not yet stored, and never when
            // the manifest deactivates collection. With null preferences the write still happens,
            // because collectionDeferred is false here.
            if (sharedPreferences != null ? !sharedPreferences.contains("deferred_analytics_collection") : !collectionDeferred) {
               Boolean deactivated = config.getManifestBoolean("firebase_analytics_collection_deactivated");
               if (!(deactivated != null && deactivated.booleanValue())) {
                  preferences.setDeferredCollection(!enabled);
               }
            }
            if (enabled) {
               MeasurementRuntime.requireInitialized(api);
               api.startCollection();
            }
            SessionController sessionController = runtime.sessionController;
            MeasurementRuntime.requireInitialized(sessionController);
            sessionController.timer.reset();
            runtime.getServiceClient().requestAppInstanceId(new AtomicReference<>());
            ServiceClient client = runtime.getServiceClient();
            Bundle defaultEventParams = preferences.defaultEventParams.getBundle();
            client.checkOnWorkerThread();
            client.checkInitialized();
            AppMetadata appMetadata = client.buildAppMetadata(false);
            client.runWhenConnected(new ServiceTask(client, appMetadata, 18, defaultEventParams));
         }
      }
      if (zzpd.zza() && config.getBoolean(null, MeasurementFlags.TRIGGER_URIS_ENABLED)) {
         MeasurementRuntime.requirePresent(utils);
         utils.checkOnWorkerThread();
         // The trigger work runs on a new thread, started only when trigger support reports 1.
         if (utils.getTriggerSupport() == 1L) {
            MeasurementRuntime.requireInitialized(api);
            ApiTask task = new ApiTask(0);
            task.api = api;
            new Thread(task).start();
         }
      }
      preferences.startupFlag.set(true);
   }

   /**
    * Runs when the bound service connects. It stores the interface, links the death recipient,
    * clears binding, then runs every queued task in order while holding the queue lock. Because
    * service is set and binding cleared before the drain, tasks arriving now run directly instead
    * of joining the queue being emptied.
    */
   private final void notifyServiceConnected() {
      BoundConnection connection = (BoundConnection) this.target;
      ServiceConnectionManager manager = (ServiceConnectionManager) connection.manager;
      manager.service = (IInterface) manager.binderAdapter.asInterface((IBinder) this.argument);
      Log.i("ServiceConnMgrImpl", "notifyOnConnected");
      // This only logs once per registered listener; the listeners themselves are not called here.
      for (ServiceListener listener : (CopyOnWriteArrayList<ServiceListener>) manager.listeners) {
         Log.i("HsdpClientImpl", "HSDP bound service connected");
      }
      if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
         Log.i("ServiceConnMgrImpl", "linkToDeath");
      }
      // A failed linkToDeath is logged and the connection is still treated as established.
      try {
         manager.service.asBinder().linkToDeath(manager.deathRecipient, 0);
      } catch (RemoteException e) {
         Log.e("ServiceConnMgrImpl", "linkToDeath failed", e);
      }
      ServiceConnectionManager connected = (ServiceConnectionManager) connection.manager;
      connected.binding = false;
      synchronized (connected.pendingTasks) {
         ArrayList pending = connected.pendingTasks;
         int size = pending.size();
         int index = 0;
         while (index < size) {
            Object task = pending.get(index);
            index++;
            ((Runnable) task).run();
         }
         connected.pendingTasks.clear();
      }
   }

   /**
    * Handles the binder from a service connection while holding the client's lock. A null binder
    * or a failed wrapper fails the client. Otherwise state becomes 2 and a ClientTask is handed to
    * the executor.
    */
   private final void handleServiceBinding() {
      MessengerClient client = (MessengerClient) this.target;
      IBinder binder = (IBinder) this.argument;
      synchronized (client) {
         if (binder != null) {
            try {
               client.messenger = new MessengerWrapper(binder);
            } catch (RemoteException e) {
               client.fail(e.getMessage());
               return;
            }
            client.state = 2;
            ((ScheduledExecutorService) client.owner.executor).execute(new ClientTask(client, 0));
            return;
         }
         client.fail("Null service connection");
      }
   }

}
}
