package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;

public abstract class PrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  private volatile boolean running = false;
  private boolean registered = false;

  private void registerListener() {
    synchronized ( this ) {
      if ( this.registered ) {
        return;
      }
      this.registered = true;
    }

    String prefsName = getPrefsName();
    if ( !TextUtils.isEmpty(prefsName) ) {
      AppContext2.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        .registerOnSharedPreferenceChangeListener( this );
    }
  }

  private void unregisterListener() {
    synchronized ( this ) {
      if ( !this.registered ) {
        return;
      }
      this.registered = false;
    }

    String prefsName = getPrefsName();
    if ( !TextUtils.isEmpty(prefsName) ) {
      AppContext2.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        .unregisterOnSharedPreferenceChangeListener( this );
    }
  }

  final void stop() {
    unregisterListener();
  }

  final void start2() {
    if ( this.running ) {
      return;
    }
    this.running = true;

    if ( isEnabled() ) {
      onEnabled();
      unregisterListener();
      this.running = false;
      return;
    }

    // Load on a background thread
    new Thread(new Runnable() {
      public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        load();
        if ( isEnabled() ) {
          unregisterListener();
        } else {
          registerListener();
        }
        running = false;
      }
    }).start();
  }

  protected abstract String getPrefsName();

  protected abstract boolean isEnabled();

  protected void onEnabled() {}

  protected abstract void load();

}
