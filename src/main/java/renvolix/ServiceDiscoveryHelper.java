package renvolix;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.huawei.agconnect.core.Service;
import com.huawei.agconnect.core.ServiceDiscovery;
import com.huawei.agconnect.core.ServiceRegistrar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.garrilia.story.android.StringDecoder;

/**
 * ServiceDiscoveryHelper collects the services provided by the registrars
 * declared in the metadata of {@link ServiceDiscovery}.
 */
public class ServiceDiscoveryHelper {
    private static final String tag = StringDecoder.decode("");
    private static final String enabledMarker = StringDecoder.decode("");
    private Context context;

    ServiceDiscoveryHelper(Context context) {
        this.context = context;
    }

    private <T extends ServiceRegistrar> T instantiate(String clazz) {
        try {
            Class<ServiceRegistrar> serviceClass = ServiceRegistrar.class;
            Class<?> defineClass = Class.forName(clazz);
            if (!serviceClass.isAssignableFrom(defineClass)) {
                Log.e(tag, defineClass + StringDecoder.decode(""));
                return null;
            }
            return (T) Class.forName(clazz).newInstance();
        } catch (ClassNotFoundException ex) {
            Log.e(tag, StringDecoder.decode("") + ex.getMessage());
        } catch (Exception e) {
            Log.e(tag, StringDecoder.decode("") + e.getLocalizedMessage());
        }
        return null;
    }

    private static class PriorityComparator implements Serializable, Comparator<Map.Entry<String, Integer>> {
        private static final long serialVersionUID = 44523L;

        public int compareEntries(Map.Entry<String, Integer> entry1, Map.Entry<String, Integer> entry2) {
            return entry1.getValue() - entry2.getValue();
        }

        @Override
        public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
            return compareEntries(o1, o2);
        }
    }

    /**
     * Reads the registrar class names, with optional priority numbers, from the
     * service metadata and sorts them by priority.
     *
     * @return The class names of the sorted registrars.
     */
    private List<String> readModuleNames() {
        List<String> list = new ArrayList<String>();
        Bundle bundle = readMetaData();
        if (bundle == null) {
            return list;
        }
        Map<String, Integer> map = new HashMap<String, Integer>();
        for (String key : bundle.keySet()) {
            String item = bundle.getString(key);
            if (!enabledMarker.equals(item)) {
                continue;
            }
            String[] keys = key.split(StringDecoder.decode(""));
            if (keys.length == 2) {
                try {
                    map.put(keys[0], Integer.valueOf(keys[1]));
                } catch (NumberFormatException ex) {
                    Log.e(tag, StringDecoder.decode("") + ex.getMessage());
                }
            } else if (keys.length == 1) {
                map.put(keys[0], 1000);// A registrar without a priority number defaults to 1000.
            } else {
                Log.e(tag, StringDecoder.decode("") + key);
            }
        }
        List<Map.Entry<String, Integer>> entrylist = new ArrayList<Map.Entry<String, Integer>>(map.entrySet());
        // Sort by priority.
        Collections.sort(entrylist, new PriorityComparator());
        for (Map.Entry<String, Integer> item : entrylist) {
            list.add(item.getKey());
        }
        return list;
    }

    private Bundle readMetaData() {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        try {
            ServiceInfo info = packageManager.getServiceInfo(new ComponentName(context, ServiceDiscovery.class), PackageManager.GET_META_DATA);
            if (info != null) {
                return info.metaData;
            }
            Log.e(tag, StringDecoder.decode(""));
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e(tag, StringDecoder.decode("") + ex.getLocalizedMessage());
        }
        return null;
    }

    /**
     * loadServices collects the services of all declared registrars.
     *
     * @return the services in registrar priority order.
     */
    public List<Service> loadServices() {
        List<String> initializeMoudles = readModuleNames();
        List<Service> serviceList = new ArrayList<Service>();
        // Initialize each registrar and fetch the services it provides.
        for (String moudleClz : initializeMoudles) {
            ServiceRegistrar registrar = instantiate(moudleClz);
            if (registrar == null) {
                continue;
            }
            registrar.initialize(context);
            List<Service> moduleServices = registrar.getServices(context);
            if (moduleServices != null) {
                serviceList.addAll(moduleServices);
            }
        }
        return serviceList;
    }
}
