/*
 * Turns accelerometer readings into a shake signal. Each reading's magnitude is converted to g
 * units and compared with 2.3 g. Above that, it calls the callback's initFacebookSdk, and nothing
 * happens while no callback is set. Any throwable goes to ExceptionGuard. A listener that
 * ExceptionGuard lists in crashingObjects skips all further work.
 */
package renvolix;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeSensorListener implements SensorEventListener {
    public SwitchDelegate accelerationCallback;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (!ExceptionGuard.crashingObjects.contains(this)) {
            try {
                sensor.getClass();
            } catch (Throwable e) {
                ExceptionGuard.handleThrowable(this, e);
            }
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (!ExceptionGuard.crashingObjects.contains(this)) {
            try {
                // Throws on a null event, so the catch hands that failure to ExceptionGuard.
                event.getClass();
                SwitchDelegate callback = this.accelerationCallback;
                if (callback != null) {
                    float[] values = event.values;
                    float xVal = values[0];
                    float yVal = values[1];
                    float zVal = values[2];
                    // Dividing by 9.80665 gives g units; for example, (20, 10, 9.8) becomes about
                    // (2.04, 1.02, 1.00), with a magnitude near 2.49, which is above 2.3 and
                    // fires. A device at rest reads about 1 g.
                    double xCal = (xVal / 9.80665f);
                    double yCal = (yVal / 9.80665f);
                    double zCal = (zVal / 9.80665f);
                    double gForce = Math.sqrt((xCal * xCal) + (yCal * yCal) + (zCal * zCal));
                    double threshold = 2.3;
                    if (gForce > threshold) {
                        callback.initFacebookSdk();
                    }
                }
            } catch (Throwable e) {
                ExceptionGuard.handleThrowable(this, e);
            }
        }

    }
}
