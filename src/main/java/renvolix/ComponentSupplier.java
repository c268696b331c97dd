/*
 * Lazy supplier with three behaviors picked by kind. Kind 0 sorts a component definition's
 * dependencies into five key sets, stores read-only views of them and the container in a
 * NetworkComponent, and returns what the definition's factory makes from it. Kind 1 wraps a
 * context and a string in a ContextNameSupplier. Any other kind builds a DataCollectionState whose
 * flag comes from device-protected shared preferences, then from manifest metadata, and otherwise
 * defaults to true.
 */
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ComponentSupplier implements Supplier2<Object> {
    /**
     * arg1 and arg2 must have the types the chosen branch casts them to, or get throws
     * ClassCastException.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public ComponentSupplier(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                ComponentContainer componentContainer = (ComponentContainer) this.arg1;
                ComponentDefinition componentDefinition = (ComponentDefinition) this.arg2;
                Transformer2 factory = componentDefinition.factory;
                NetworkComponent networkComponent = new NetworkComponent();
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                HashSet hashSet3 = new HashSet();
                HashSet hashSet4 = new HashSet();
                HashSet hashSet5 = new HashSet();
                Set<HostMarker> set = componentDefinition.dependencies;
                Set set2 = componentDefinition.interfaces;
                Iterator it = set.iterator();
                // Each dependency lands in exactly one set. Type 0 goes to hashSet4 when mode is 2
                // and to hashSet otherwise. Type 2 always goes to hashSet3. Any other type goes to
                // hashSet5 when mode is 2 and to hashSet2 otherwise; for example, type 1 with mode
                // 2 ends up in declaredSets.
                while (it.hasNext()) {
                    Iterator it2;
                    HostMarker next = (HostMarker) it.next();
                    it2 = it;
                    int i = next.type;
                    int i2 = next.mode;
                    // This test is the same as i == 0.
                    if ((i == 0 ? 1 : 0) != 0) {
                        if (i2 == 2) {
                            hashSet4.add(next.key);
                        } else {
                            hashSet.add(next.key);
                        }
                    } else if (i == 2) {
                        hashSet3.add(next.key);
                    } else if (i2 == 2) {
                        hashSet5.add(next.key);
                    } else {
                        hashSet2.add(next.key);
                    }
                    it = it2;
                }
                // Declaring any interface adds the ContractMarker key to the charset set, even
                // when no dependency names it.
                if (!set2.isEmpty()) {
                    hashSet.add(ComponentKey.of(ContractMarker.class));
                }
                // The component only receives unmodifiable views, so the factory cannot change the
                // sets.
                networkComponent.charset = Collections.unmodifiableSet(hashSet);
                networkComponent.context = Collections.unmodifiableSet(hashSet2);
                networkComponent.client = Collections.unmodifiableSet(hashSet3);
                networkComponent.request = Collections.unmodifiableSet(hashSet4);
                networkComponent.declaredSets = Collections.unmodifiableSet(hashSet5);
                networkComponent.container = componentContainer;
                return factory.transform(networkComponent);
            }
            case 1: {
                return new ContextNameSupplier((Context) this.arg1, (String) this.arg2);
            }
            default: {
                AdSource rewardedAdSource = (AdSource) this.arg1;
                Context context = (Context) this.arg2;
                String appId = rewardedAdSource.getAppId();
                ContractMarker contractMarker = (ContractMarker) rewardedAdSource.container.getService(ContractMarker.class);
                DataCollectionState dataCollectionState = new DataCollectionState();
                Context createDeviceProtectedStorageContext = ContextCompat.createDeviceProtectedStorageContext(context);
                // The preferences file name includes the app id, so each app id keeps its own
                // stored flag.
                String sb = "com.google.firebase.common.prefs:".concat(appId);
                SharedPreferences sharedPreferences = createDeviceProtectedStorageContext.
                        getSharedPreferences(sb, 0);
                // The flag starts as true and stays true unless a stored preference or a manifest
                // metadata entry says otherwise.
                boolean z = true;
                // A value already stored in preferences takes priority over the manifest.
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    z = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    // If the package cannot be found, the exception is dropped and the flag stays
                    // true.
                    try {
                        PackageManager packageManager = createDeviceProtectedStorageContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would
                            // not be filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                                    createDeviceProtectedStorageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                                    z = bundle.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                dataCollectionState.enabled = z;
                return dataCollectionState;
            }
        }
    }
}
