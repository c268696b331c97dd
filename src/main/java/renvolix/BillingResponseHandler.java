/*
 * Serves as the handler behind reflective proxies, and its type picks one of three jobs. Type 0
 * answers onPurchaseHistoryResponse. It reads each record's JSON through a method held by a
 * BillingClientWrapper, parses it and stamps it with the app's package name. It then adds the
 * productId to the wrapper's purchase-history set and to the AnalyticsTracker cache. Type 1
 * answers onSkuDetailsResponse by storing each detail's JSON in the static skuDetailsMap under its
 * productId. Any other type forwards each call to a PresenterView while the Presenter's reference
 * still holds an object. Each guarded step is skipped while its owner is in
 * CrashGuard.crashingObjects, and caught throwables go to CrashGuard.handleThrowable.
 */
package renvolix;

import android.content.Context;

import com.veltatix.base.model.Presenter;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class BillingResponseHandler implements InvocationHandler
{
    /**
     * 0 means purchase history, 1 means SKU details, and any other value means forwarding to a
     * PresenterView.
     */
    public final int type;
	/**
	 * A BillingClientWrapper for types 0 and 1, a Presenter otherwise.
	 */
	public final Object target;
	/**
	 * For type 0 it runs as a CompletionCallback after the list is processed, and for type 1 as a
	 * Runnable. For other types it is the PresenterView that receives the forwarded calls.
	 */
	public final Object callback;
	
	public BillingResponseHandler(int type, Object target, Object callback) {
		this.type = type;
        this.target = target;
        this.callback = callback;
	}

	/**
	 * The callback runs once after the whole list, even if every record was skipped, but not if a
	 * throwable escapes the loop.
	 */
	public void handlePurchaseHistory(List purchaseHistoryRecords) {
        BillingClientWrapper billingManager = (BillingClientWrapper) target;
        if (!CrashGuard.crashingObjects.contains(this)) {
            try {
                Iterator iterator = purchaseHistoryRecords.iterator();
                while (iterator.hasNext()) {
                    Object purchaseRecord = iterator.next();
                    // a record that cannot be read or parsed is skipped
                    try {
                        Class recordClass = null;
                        // Each wrapper field is read under its own guard. While the wrapper class
                        // is in the crash set, the value stays null.
                        if (!CrashGuard.crashingObjects.contains(BillingClientWrapper.class)) {
                            try {
                                recordClass = billingManager.purchaseHistoryRecordClass;
                            } catch (Throwable e) {
                                CrashGuard.handleThrowable(BillingClientWrapper.class, e);
                            }
                        }
                        Method getOriginalJson = null;
                        if (!CrashGuard.crashingObjects.contains(BillingClientWrapper.class)) {
                            try {
                                getOriginalJson = billingManager.getPurchaseHistoryJsonMethod;
                            } catch (Throwable e) {
                                CrashGuard.handleThrowable(BillingClientWrapper.class, e);
                            }
                        }
                        Object jsonObj = AppUtils3.invokeMethodSafely(getOriginalJson, recordClass,
                                purchaseRecord);
                        // Any result that is not a String, including null, skips the record.
                        String str = jsonObj instanceof String ? (String) jsonObj : null;
                        if (str == null) {
                            continue;
                        }
                        JSONObject jsonObject = new JSONObject(str);
                        Context context = null;
                        if (!CrashGuard.crashingObjects.contains(BillingClientWrapper.class)) {
                            try {
                                context = billingManager.context;
                            } catch (Throwable e) {
                                CrashGuard.handleThrowable(BillingClientWrapper.class, e);
                            }
                        }
                        // If context stayed null, the NullPointerException here is caught below
                        // and only this record is lost.
                        jsonObject.put("packageName", context.getPackageName());
                        if (!jsonObject.has("productId")) {
                            continue;
                        }
                        String sku = jsonObject.getString("productId");
                        Set purchaseHistorySet = null;
                        if (!CrashGuard.crashingObjects.contains(BillingClientWrapper.class)) {
                            try {
                                purchaseHistorySet = billingManager.purchaseHistorySet;
                            } catch (Throwable e) {
                                CrashGuard.handleThrowable(BillingClientWrapper.class, e);
                            }
                        }
                        // A duplicate productId leaves the set unchanged, while the cache entry is
                        // replaced by the newer JSON.
                        purchaseHistorySet.add(sku);
                        ConcurrentHashMap concurrentHashMap = AnalyticsTracker.getCache();
                        concurrentHashMap.put(sku, jsonObject);
                    } catch (Exception e) {
                    }
                }
                ((CompletionCallback) callback).run();
            } catch (Throwable th) {
                CrashGuard.handleThrowable(this, th);
            }
        }
    }
	
	/**
	 * Follows the same flow as handlePurchaseHistory but adds no package name. A later detail with
	 * the same productId replaces the earlier entry.
	 */
	public void handleSkuDetails(List skuDetails) {
        BillingClientWrapper billingManager = (BillingClientWrapper) target;
        if (!CrashGuard.crashingObjects.contains(this)) {
            try {
                Iterator iterator = skuDetails.iterator();
                while (iterator.hasNext()) {
                    Object skuDetail = iterator.next();
                    // a detail entry that cannot be read or parsed is skipped
                    try {
                        Class skuDetailsClass = null;
                        if (!CrashGuard.crashingObjects.contains(BillingClientWrapper.class)) {
                            try {
                                skuDetailsClass = billingManager.skuDetailsClass;
                            } catch (Throwable e) {
                                CrashGuard.handleThrowable(BillingClientWrapper.class, e);
                            }
                        }
                        Method getSku = null;
                        if (!CrashGuard.crashingObjects.contains(BillingClientWrapper.class)) {
                            try {
                                getSku = billingManager.getSkuDetailsJsonMethod;
                            } catch (Throwable e) {
                                CrashGuard.handleThrowable(BillingClientWrapper.class, e);
                            }
                        }
                        Object jsonObj = AppUtils3.invokeMethodSafely(getSku, skuDetailsClass,
                                skuDetail);
                        String str = jsonObj instanceof String ? (String) jsonObj : null;
                        if (str == null) {
                            continue;
                        }
                        JSONObject jsonObject = new JSONObject(str);
                        if (!jsonObject.has("productId")) {
                            continue;
                        }
                        String sku = jsonObject.getString("productId");
                        Map skuDetailsMap = null;
                        if (!CrashGuard.crashingObjects.contains(BillingClientWrapper.class)) {
                            try {
                                // skuDetailsMap is static, so every wrapper shares these entries.
                                skuDetailsMap = BillingClientWrapper.skuDetailsMap;
                            } catch (Throwable e) {
                                CrashGuard.handleThrowable(BillingClientWrapper.class, e);
                            }
                        }
                        skuDetailsMap.put(sku, jsonObject);
                    } catch (Exception e) {
                    }
                }
                ((Runnable) callback).run();
            } catch (Throwable th) {
                CrashGuard.handleThrowable(this, th);
            }
        }
    }

	/**
	 * Only the listener method that matches the type is handled. Any other method called on the
	 * proxy returns null.
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws IllegalAccessException, InvocationTargetException {
		switch (type) {
		case 0: {
			if (!CrashGuard.crashingObjects.contains(this)) {
		        try {
		            if (kotlin.jvm.internal.Intrinsics.areEqual(method.getName(), "onPurchaseHistoryResponse")) {
		                // The list is the second argument. A missing array or a null or non-List
		                // value returns null, and an array shorter than two throws into the catch
		                // below.
		                Object objArray1 =
		                        args == null ? null : args[1];
		                if (objArray1 == null || !(objArray1 instanceof List)) {
		                    return null;
		                }
		                handlePurchaseHistory((List) objArray1);
		                return null;
		            }
		        } catch (Throwable e) {
		            CrashGuard.handleThrowable(this, e);
		            return null;
		        }
		    }
			return null;
        }
		case 1: {
			if (!CrashGuard.crashingObjects.contains(this)) {
		        try {
		            if (kotlin.jvm.internal.Intrinsics.areEqual(method.getName(), "onSkuDetailsResponse")) {
		                // Same argument rules as the purchase-history branch.
		                Object objArray =
		                        args == null ? null : args[1];
		                if (objArray == null || !(objArray instanceof List)) {
		                    return null;
		                }
		                handleSkuDetails((List) objArray);
		                return null;
		            }
		        } catch (Throwable e2) {
		            CrashGuard.handleThrowable(this, e2);
		            return null;
		        }
		    }
			return null;
        }
			
		default: {
			// Once the Presenter's reference is null or cleared, the call is dropped and returns
			// null. Otherwise the PresenterView's result is returned, and reflective failures
			// propagate to the proxy's caller.
			Reference secondaryBindings = ((Presenter) target).b;
	        if (secondaryBindings == null || secondaryBindings.get() == null) {
	            return null;
	        }
	        return method.invoke((PresenterView) callback, args);
        }
		
		}
	}
}
