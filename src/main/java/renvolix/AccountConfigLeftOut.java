// AccountConfig's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AccountConfig.java, with the lines that enclose them; the fields and constructors that
// they read are AccountConfig's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.AppMeasurementReceiver;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garrilia.story.share.MyStoryPlayActivity;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;

public final class AccountConfigLeftOut implements
        ProviderD,
        ResourceLoader,
        StepListener,
        TaskCallback,
        OnApplyWindowInsetsListener,
        ValueProvider,
        DialogCallback,
        PlaybackCallback2,
        MaxAdRevenueListener,
        CompletionListener,
        Pipeline,
        ErrorCallback,
        ShaderBinder,
        BarcodeEncoder {
    public AccountConfigLeftOut(int i) {
        switch (i) {
            case 12:
                target = ArrayWrapper.create();
                return;
            case 23:
                target = new Ean13BarcodeEncoder(0);
                return;
        }
    }
    @Override
    public ModelDataLoader createLoader(ModelLoaderRegistry multiModelLoaderFactory) {
        switch (kind) {
            case 1:
                return new ResourceDataLoader((Context) this.target, this);
            default:
                return new ResourceDataLoader((Resources) this.target, multiModelLoaderFactory.buildLoader(Uri.class, AssetFileDescriptor.class));
        }
    }

    @Override
    public void onStart() {
        switch (this.kind) {
            case 16:
                MyStoryPlayActivity myStoryPlayActivity = (MyStoryPlayActivity) this.target;
                MyStoryListener myStoryListener = myStoryPlayActivity.myStoryListener;
                if (myStoryListener != null) {
                    myStoryListener.cancel();
                }
                DialogUtils.dismissDialog(myStoryPlayActivity.progressDialog);
                return;
        }
    }
    @Override
    public void onStop() {
        switch (this.kind) {
            case 16:
                MyStoryPlayActivity myStoryPlayActivity = (MyStoryPlayActivity) this.target;
                MyStoryListener myStoryListener = myStoryPlayActivity.myStoryListener;
                if (myStoryListener != null) {
                    myStoryListener.cancel();
                }
                DialogUtils.dismissDialog(myStoryPlayActivity.progressDialog);
                return;
        }
    }
    public BarcodeMatrix encodeBarcode(String str, int i, EnumMap enumMap) {
        if (i == 15) {
            Ean13BarcodeEncoder encoder = (Ean13BarcodeEncoder) this.target;
            return encoder.encodeBarcode("0".concat(String.valueOf(str)), 8, enumMap);
        }
        Logger2.reportError("Can only encode UPC-A, but got ".concat(CommonUtils.barcodeFormatName(i)));
        return null;
    }

    @Override
    public Object openResource(Resources resources, int i, Resources.Theme theme) {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
        InsetsSheetCallback callback = bottomSheetDialog.i;
        if (callback != null) {
            bottomSheetDialog.b.Q.remove(callback);
        }
        if (windowInsetsCompat != null) {
            InsetsSheetCallback newCallback = new InsetsSheetCallback(bottomSheetDialog.e, windowInsetsCompat);
            bottomSheetDialog.i = newCallback;
            ArrayList arrayList = bottomSheetDialog.b.Q;
            if (!arrayList.contains(newCallback)) {
                arrayList.add(newCallback);
            }
        }
        return windowInsetsCompat;
    }

    public AccountConfigLeftOut(AppMeasurementReceiver receiver) {
        this.kind = 27;
        Preconditions.checkNotNull(receiver);
        this.target = receiver;
    }

    public JsonMapper buildTypeFactory() {
        return (JsonMapper) this.target;
    }

    public void putMultiValue(String str, Object... objArr) {
        Iterable<Object> asList = Arrays.asList(objArr);
        ArrayWrapper arrayWrapper = (ArrayWrapper) this.target;
        Collection collection = (Collection) arrayWrapper.get(str);
        if (collection != null) {
            for (Object checkNotNullEntry : asList) {
                StoryHelper.checkNotNullEntry(str, checkNotNullEntry);
                collection.add(checkNotNullEntry);
            }
            return;
        }
        Iterator<Object> it = asList.iterator();
        if (it.hasNext()) {
            ArrayList arrayList = new ArrayList();
            while (it.hasNext()) {
                Object next = it.next();
                StoryHelper.checkNotNullEntry(str, next);
                arrayList.add(next);
            }
            arrayWrapper.put(str, arrayList);
        }
    public void deliverResult(int i, Bundle bundle) {
        ((AccountChannelConfig) this.target).sendResult(i, bundle);
    }

    public String serializeToString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            TypeAdapterRegistry2 typeAdapterRegistry = (TypeAdapterRegistry2) this.target;
            ObjectJsonWriter jsonWriter = new ObjectJsonWriter(stringWriter, typeAdapterRegistry.typeAdapters, typeAdapterRegistry.typeFactories,
                    typeAdapterRegistry.fallbackAdapter, typeAdapterRegistry.serializeNulls
            );
            jsonWriter.writeValue(obj);
            jsonWriter.finish();
            jsonWriter.out.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
}
}
}
}
