package renvolix;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.dialog.RandomVipDiscountDialog;
import com.garrilia.story.helper.task.BaseTask;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RandomDiscountTask extends BaseTask {

    public RandomDiscountTask() {
        super(0, 1, null);
    }

    @Override
    public void doTaskWork(final AppCompatActivity activity) {
        Integer randomValue = KeyValueStore.INSTANCE.getIntOrNull(StringDecoder.decode(""));
        int count = randomValue == null ? 1 : randomValue;
        if (BaseApplication.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + count);
        }
        // The discount dialog is offered only on every fourth count.
        if (!SubHelper.INSTANCE.isVip() && !ActivityResultHelper.INSTANCE.hasActiveSubscription() && count % 4 == 0) {
            if (BaseApplication.INSTANCE.isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            RandomVipDiscountDialog dialog = RandomVipDiscountDialog.Companion.create(StringDecoder.decode(""));
            dialog.setType(1);
            dialog.setOnDismissCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    RandomDiscountTask.this.finish();
                    return Unit.INSTANCE;
                }
            });
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            dialog.show(supportFragmentManager);
        } else {
            finish();
        }
    }
}
