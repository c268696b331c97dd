// MultiCaseCallable's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiCaseCallable.java, with the lines that enclose them; the fields and constructors that
// they read are MultiCaseCallable's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.common.internal.Preconditions;
import com.garrilia.story.android.R;
import java.util.concurrent.Callable;

public final class MultiCaseCallableLeftOut implements Callable {
    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                ResultListener listener = (ResultListener) ((com.facebook.internal.e) this.secondary).b;
                Intent intent = (Intent) this.primary;
                // Missing extras default to -1 for both codes and false for the flag.
                int errorCode = intent.getIntExtra("z_e_c", -1);
                int statusCode = intent.getIntExtra("h_c", -1);
                boolean extraFlag = intent.getBooleanExtra("r", false);
                ResultPayload result = new ResultPayload(errorCode, statusCode, 0);
                result.extraFlag = extraFlag;
                listener.deliverResult(result);
                return null;
                titleView.setText(context.getString(R.string.app_update_normal_install_title, new Object[]{appName}));
                contentView.setText(context.getString(R.string.app_update_normal_install_content, new Object[]{appName}));
            case 3:
                ModuleHost host = ((ServiceBinder) this.secondary).host;
                // Prepare runs first, before any bundle or store read.
                host.prepare();
                Bundle bundle = host.loadBundle(((AppMetadata) this.primary).appId);
                return new SafeBundleParcelable(bundle);
            case 4:
                ModuleHost storeHost = ((ServiceBinder) this.secondary).host;
                storeHost.prepare();
                MeasurementStore store = storeHost.database;
                ModuleHost.requireInitialized(store);
                return store.queryForApp((String) this.primary);
            default:
                ModuleHost moduleHost = (ModuleHost) this.secondary;
                AppMetadata metadata = (AppMetadata) this.primary;
                // appId must be non-null or checkNotNull throws. The instance id is returned only
                // when analytics storage is granted both in stored consent and in the metadata's
                // consent settings. Otherwise the result is null.
                ConsentState consent = moduleHost.getConsentState(Preconditions.checkNotNull(metadata.appId));
                ConsentType type = ConsentType.ANALYTICS_STORAGE;
                boolean granted = consent.isGranted(type);
                if (granted && ConsentState.parse(100, metadata.consentSettings).isGranted(type)) {
                    return moduleHost.getAppRecord(metadata).getAppInstanceId();
                } else {
                    moduleHost.logger().infoChannel.logMessage("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
        }
    }
}
