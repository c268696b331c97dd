/*
 * Builds an in-app product query entirely through reflection, using classes and methods supplied
 * to the constructor. querySkuDetails chains four calls through AppUtils3.invokeMethodSafely: a
 * static factory on ownerClass, then the type, list and build methods on builderClass, each
 * applied to the previous result. A null at any step ends the chain. Objects listed in
 * ExceptionGuard.crashingObjects are skipped. Any Throwable goes to
 * ExceptionGuard.handleThrowable, and the method then returns null.
 */
package renvolix;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingReflector {
    public static BillingReflector instance;

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public final Class ownerClass;

    public final Class builderClass;

    public final Method factoryMethod;

    public final Method typeMethod;

    public final Method listMethod;

    public final Method buildMethod;

    /**
     * Arguments map in order to owner class, builder class, then the factory, type, list and build
     * methods.
     */
    public BillingReflector(Class launcherClass, Class resultClass, Method method, Method method2, Method method3, Method method4) {
        this.ownerClass = launcherClass;
        this.builderClass = resultClass;
        this.factoryMethod = method;
        this.typeMethod = method2;
        this.listMethod = method3;
        this.buildMethod = method4;
    }

    /**
     * Returns null when this object is in ExceptionGuard.crashingObjects or when any step yields null.
     */
    public final Object querySkuDetails(ArrayList ids) {
        Class builderClass = this.builderClass;
        boolean disabled = ExceptionGuard.crashingObjects.contains(this);
        try {
            if (!disabled) {
                Object instance = AppUtils3.invokeMethodSafely(this.factoryMethod, this.ownerClass, null);
                if (instance != null) {
                    // The product type is fixed to "inapp"; the id list is applied next.
                    Object queryObj = AppUtils3.invokeMethodSafely(this.typeMethod, builderClass, instance, "inapp");
                    if (queryObj != null) {
                        Object skuResultObj = AppUtils3.invokeMethodSafely(this.listMethod, builderClass, queryObj, ids);
                        if (skuResultObj != null) {
                            return AppUtils3.invokeMethodSafely(this.buildMethod, builderClass, skuResultObj);
                        }
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            ExceptionGuard.handleThrowable(this, th);
            return null;
        }
    }
}
