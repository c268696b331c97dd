/*
 * Builds the RequestManager for a Glide instance, lifecycle Observer, TargetTracker and Context,
 * so a subclass such as GlideRequestManager can be supplied in its place.
 */
package renvolix;

import android.content.Context;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.TargetTracker;

public interface RequestManagerFactory {

    RequestManager create(com.bumptech.glide.Glide glide, Observer lifecycle,
                          TargetTracker requestManagerTreeNode, Context context);
}
