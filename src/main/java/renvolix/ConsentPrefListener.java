/*
 * Reacts only to changes of the IABTCF_TCString preference, logging the pickup and scheduling the
 * measurement's pending task with a 500L delay; measurement must be set first, and a null task
 * fails checkNotNull.
 */
package renvolix;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

/**
 * 指定偏好设置更改监听器。
 */
public final class ConsentPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  public SessionManager measurement;

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences preferences, String prefName) {
    SessionManager measurement = this.measurement;
    if ("IABTCF_TCString".equals(prefName)) {
      measurement.getLogger().eventLog.logMessage("IABTCF_TCString change picked up in listener.");
      ((DelayedTask) Preconditions.checkNotNull(measurement.pendingTask)).scheduleDelayed(500L);
    }
  }
}
