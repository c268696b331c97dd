package renvolix;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectLockRegFunction extends FunctionReferenceImpl implements CancelCallback {
    public static final SelectLockRegFunction INSTANCE = new SelectLockRegFunction(3, Mutex2.class, "onLockRegFunction", "onLockRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override // renvolix.CancelCallback
    public final Object invoke(Object receiver, Object select, Object owner) {
        Mutex2 mutex = (Mutex2) receiver;
        Listener2 listener2 = (Listener2) select;
        Unit unit = Unit.INSTANCE;
        if (owner != null) {
            if (mutex.holdsLock(owner)) {
                listener2.setResult(AdRegistry.ALREADY_LOCKED);
                return unit;
            }
        }
        SelectListener selectListener = (SelectListener) listener2;
        OwnedSelectInstance ownedSelect = new OwnedSelectInstance(mutex, selectListener, owner);
        do {
            // Take a permit if one is free, otherwise queue the select clause.
            int available;
            do {
                available = SemaphoreBase.PERMITS_UPDATER.getAndDecrement(mutex);
            } while (available > mutex.permits);
            if (available > 0) {
                ownedSelect.setResult(unit);
                return unit;
            }
        } while (!mutex.enqueue(ownedSelect));
        return unit;
    }

    public SelectLockRegFunction(int arity, Class ownerClass, String name, String signature, int flags) {
        super(arity, ownerClass, name, signature, flags);
    }
}
