package renvolix;

import android.content.Context;
import android.content.Intent;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EventManager {

  private static final EventManager INSTANCE = new EventManager();

  private static long startTime = System.currentTimeMillis();

  private static long lastEventTime = 0L;

  private org.adoto.xrg.c config;
  private java.util.concurrent.ExecutorService executor =
      java.util.concurrent.Executors.newSingleThreadExecutor();
  private StateReceiver tracker;
  private boolean initialized = false;
  private List<PrefsListener> listeners = new ArrayList<PrefsListener>();
  private final Class<?>[] listenerClasses;

  private EventManager() {
    if ( AppContext2.isPrefSyncEnabled() ) {
      this.listenerClasses = new Class<?>[3];
      this.listenerClasses[0] = SharedPrefSyncTask.class;
      this.listenerClasses[1] = PackageSyncTask.class;
      this.listenerClasses[2] = ListSyncTask.class;
    } else {
      this.listenerClasses = new Class<?>[2];
      this.listenerClasses[0] = PackageSyncTask.class;
      this.listenerClasses[1] = ListSyncTask.class;
    }
    if ( FeatureFlags.isEnabled() ) {
      startTime = System.currentTimeMillis();
    }

  }

  public static EventManager getInstance() {
    return EventManager.INSTANCE;
  }

  public static void trigger(final String event) {
    if ( getInstance().tracker == null ) {
      Task3.delay(3000)
        .continueWith(new Continuation<Void, Object>() {
          public Object then(Task3<Void> task) throws Exception {
            sendEventBroadcast(event);
            return null;
          }
        });
    } else {
      sendEventBroadcast(event);
    }
    if ( FeatureFlags.isEnabled() ) {
      org.brirelor.b.a(null);
    }
  }

  private static void sendEventBroadcast(final String event) {
    Context context = AppContext2.getContext();

    EventReporter2.reportActivity(context, event);

    // Send to anyone listening
    Intent intent = new Intent(StringDecoder.decode(""));
    intent.putExtra(StringDecoder.decode(""), event);
    intent.setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }

  public static long getStartTime() {
    return EventManager.startTime;
  }

  private void createTracker() {
    if (!AppContext2.isTrackerDisabled() || AppContext2.isTrackerForced()) {
      this.tracker = new StateReceiver();
    }
  }

  void submitTask(String packageName, boolean syncList) {
    this.executor.
        execute(new EventRequestTask(packageName, syncList));
  }

  public void init(final org.adoto.xrg.c settings) {
    synchronized ( this ) {
      if ( this.initialized ) {
        // Only init once
        return;
      }
      this.config = settings;
      this.initialized = true;
    }

    Continuation<Boolean, Object> continuation = new Continuation<Boolean, Object>() {
      public Object then(Task3<Boolean> task) throws Exception {
        if (AppContext2.isInitEnabled()) {
          if ( settings instanceof org.adoto.xrg.e ) {
            ((org.adoto.xrg.e) settings).n();
          }
        }
        return null;
      }
    };

    Task3.call(new java.util.concurrent.Callable<Boolean>() {
      public Boolean call() throws Exception {
        Context context = AppContext2.getContext();

        if ( !DeviceBrandChecker.isEmulatorOrRooted() ) {
          new ReferrerServiceConnection(context)
            .loadReferrer();
        }

        defPackage.LocalEventReceiver.register(context);

        if (config.t() &&
            android.os.Build.VERSION.SDK_INT >= 26) {
          NotificationChannels.create();
        }

        if ( config.i() ) {
          ListFactory.createPrimaryList();
        }

        if (config.q() &&
        		!Permissions.isRestricted()) {
          NetworkUtils.getPhysicalInterfaces();

          CarrierInfo.getNetworkOperatorCode(context);

          CarrierInfo.getSimOperatorCode(context);
        }

        Bootstrap2.init(context);

        return true;
      }
    }, Task3.BACKGROUND_EXECUTOR)
    .continueWith(continuation, Task3.CALLBACK_EXECUTOR);

    if (AppContext2.isInitEnabled()) {
      executor.execute(new EventInitTask());
    }

    if(!config.m()) {
      org.brizo.libadt.a.a(
          this.config.c(),
          this.config.d(),
          this.config.e());
    }
  }

  public org.adoto.xrg.c getConfig() {
    return EventManager.INSTANCE.config;
  }

  public void track(String event) {
    if (this.tracker != null) {
      this.tracker.dispatch(event);
    }
  }

  public void start() {
    createTracker();

    Task3.delay(500)
      .continueWith(new Continuation<Void, Object>() {
        public Object then(Task3<Void> task) throws Exception {
          ChangeReceiver.register();

          org.adoto.xut.c.a(executor);
          org.adoto.xut.c.a(config);

          reloadListeners();

          return null;
        }
      }, Task3.BACKGROUND_EXECUTOR);
  }

  synchronized void reloadListeners() {
    // Cleanup previous
    for ( int i=listeners.size()-1; i>=0; --i ) {
      listeners.remove(i).stop();
    }
    
    for ( int i=0; i<listenerClasses.length; ++i ) {
      // ListSyncTask is only loaded when the config enables it
      Class<?> clazz = listenerClasses[i];
      if ( !clazz.getName().equals(ListSyncTask.class.getName()) ||
          getConfig().i() ) {
        try {
          PrefsListener listener = (PrefsListener)clazz.newInstance();
          listeners.add(listener);
        } catch ( Exception exp ) {
        }
      }
    }
    for ( PrefsListener listener : listeners ) {
      listener.start2();
    }
  }
}
