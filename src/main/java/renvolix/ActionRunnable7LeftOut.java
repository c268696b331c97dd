// ActionRunnable7's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ActionRunnable7.java, with the lines that enclose them; the fields and constructors that
// they read are ActionRunnable7's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.IntentSender;
import android.graphics.Bitmap;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.profileinstaller.DeviceProfileWriter;
import com.applovin.impl.x2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.ironsource.F2;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActionRunnable7LeftOut implements Runnable {
    @Override
    public final void run() {
        switch (this.opcode) {
            case 2:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1)this.target, (int)this.arg, (ActivityResultContract.SynchronousResult)this.extra);
                return;
            case 3:
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1)this.target, (int)this.arg, (IntentSender.SendIntentException)this.extra);
                return;
            case 4:
                DeviceProfileWriter.a((DeviceProfileWriter)this.target, this.arg, this.extra);
                return;
            case 5:
                ExposureControl.a(this.arg, (ExposureControl)this.target, (CallbackToFutureAdapter.Completer)this.extra);
                return;
            case 6: {
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet)this.target;
                ListenerEvent event = (ListenerEvent)this.extra;
                // Iterating a CopyOnWriteArraySet walks a snapshot. Listeners added or removed
                // inside invoke do not change this pass and throw no
                // ConcurrentModificationException.
                for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>)holders) {
                    if (!holder.released) {
                        // -1 means no flag is recorded. The holder is still marked and notified.
                        if (this.arg != -1) {
                            holder.flags.add(this.arg);
                        }
                        holder.needsIterationFinishedEvent = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
            }
            case 7:
                MaxAdPlacer.b((MaxAdPlacer)this.target, this.arg, (Collection)this.extra);
                return;
            case 8:
                SdkProperties.d((InitializationListener)this.target, (int)this.arg, (String)this.extra);
                return;
            case 9:
                ac$a.d((F2)this.target, this.arg, (String)this.extra);
                return;
            case 10:
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j_2)this.target, (Bitmap)this.extra, this.arg);
                return;
            case 11:
                x2.m((AppLovinPostbackListener)this.target, (String)this.extra, this.arg);
                return;
            // Opcode 12 and any unlisted value end up here.
            default:
                x2.M((AppLovinAdRewardListener)this.target, (AppLovinAd)this.extra, this.arg);
        }
    }
}
