// LazyTask's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's LazyTask.java, with the lines that enclose them; the fields and constructors that
// they read are LazyTask's, which keeps its other roles. Left out of the build.
package renvolix;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.PassthroughConnectionPool;
import java.util.concurrent.Callable;

public final class LazyTaskLeftOut implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 24: {
                return RoomDatabase.b((Callable)o);
            }
            case 23: {
                return RoomDatabase.d((Runnable)o);
            }
            case 21: {
                final GradientBar bar = (GradientBar)o;
                // Vertical gradient through the horizontal center. For example, width 200 and
                // height 40 run from (100,0) to (100,40), clamped past both ends.
                return new LinearGradient(bar.width / 2.0f, 0.0f, bar.width / 2.0f, bar.height, Color.parseColor("#5BF978"), Color.parseColor("#0CBB28"), Shader.TileMode.CLAMP);
            }
            case 20: {
                return PassthroughConnectionPool.a((PassthroughConnectionPool)o);
            }
        }
    }
}
