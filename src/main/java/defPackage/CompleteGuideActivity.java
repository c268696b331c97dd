/*
 * Hosts a guide sub dialog and updates guide flags in KeyValueStore. handleIntent copies an int
 * request type and a category string out of the launching intent. initDialog builds
 * CompleteGuideSubDialog from those two fields, shows it, and then calls showGuideIfNeeded.
 * showGuideIfNeeded uses the same category to pick at most one branch, and that branch stores
 * boolean flags. initDialog only reads what handleIntent filled in, so if initDialog ran first it
 * would pass the defaults 0 and an empty category.
 */
package defPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.dialog.CompleteGuideSubDialog;

import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompleteGuideActivity extends BaseActivity {

    /**
     * Backs getCachedView, keyed by view resource id; only lookups that found a view are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private int requestType;
    /**
     * Starts empty and is set back to empty when the intent has no category extra, so the
     * comparisons in showGuideIfNeeded never see null.
     */
    private String category = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_sub;
    }

    /**
     * Returns the cached view for resId, or looks it up with findViewById and caches it. A missing
     * view returns null and is not cached, so the next call searches again.
     */
    @Override
    public View getCachedView(int resId) {
        Map $this$getOrPut$iv = this.viewCache;
        Integer key$iv = resId;
        Object value$iv = $this$getOrPut$iv.get(key$iv);
        if (value$iv == null) {
            Object answer$iv = findViewById(resId);
            if (answer$iv == null) {
                return null;
            }
            $this$getOrPut$iv.put(key$iv, answer$iv);
            return (android.view.View) answer$iv;
        }
        return (android.view.View) value$iv;
    }

    @Override
    protected void handleIntent(Intent intent, boolean fromNewIntent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        // A missing request type extra gives 0.
        this.requestType = intent.getIntExtra(StringDecoder.decode(""), 0);
        this.category = intent.getStringExtra(StringDecoder.decode(""));
        if (this.category == null) {
            this.category = "";
        }
    }

    @Override
    protected void initDialog(Bundle savedInstanceState) {
        // The dialog gets the request type and category read in handleIntent and is shown on the
        // support fragment manager before any guide flags change.
        CompleteGuideSubDialog completeGuideSubDialog = CompleteGuideSubDialog.Companion.newInstance(this.requestType, this.category);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
        completeGuideSubDialog.showDialog(supportFragmentManager);
        showGuideIfNeeded();
    }

    public final void showGuideIfNeeded() {
        // The branches are tested in order and at most one runs; a category matching none of the
        // decoded names writes nothing. Inside a branch, the two writes happen only when the
        // boolean read first is false, and an absent entry counts as false, so an empty store
        // always takes the writes.
        if (Intrinsics.areEqual((Object) this.category, (Object) StringDecoder.decode(""))) {
            if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            }
        } else if (Intrinsics.areEqual((Object) this.category, (Object) StringDecoder.decode(""))) {
            if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            }
        } else if (Intrinsics.areEqual((Object) this.category, (Object) StringDecoder.decode(""))) {
            if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            }
        } else if (Intrinsics.areEqual((Object) this.category, (Object) StringDecoder.decode(""))) {
            if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            }
        } else if (Intrinsics.areEqual((Object) this.category, (Object) StringDecoder.decode(""))
                && !KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
        }
    }

}
