package renvolix;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    public static <T> Pool<List<T>> poolOfLists() {
        return createListPool(20);
    }

    public static <T> Pool<List<T>> createListPool(int size) {
        return wrapPool(new SynchronizedPool(size), new Factory<List<T>>() {
            public List<T> newList() {
                return new ArrayList();
            }

            @Override
            public List<T> create() {
                return newList();
            }

        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                object.clear();
            }
        });
    }

    public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
        return createPoolWithDefaultReset(new SynchronizedPool(size), factory);
    }

    private static <T extends Poolable> Pool<T> createPoolWithDefaultReset(Pool<T> pool, final Factory<T> factory) {
        return wrapPool(pool, factory, FactoryPools.<T>noOpResetter());
    }

    private static <T> Pool<T> wrapPool(Pool<T> pool, Factory<T> factory,
                                       Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {

        }
    };

    private static final class FactoryPool<T> implements Pool<T> {
        private final Factory<T> factory;
        private final Pool<T> pool;
        private final Resetter<T> resetter;

        FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(StringDecoder.decode(""), Log.VERBOSE)) {
                    Log.v(StringDecoder.decode(""), StringDecoder.decode("") + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(T resource) {
            if (resource instanceof Poolable) {
                ((Poolable) resource).getVerifier().setReleased(true);
            }
            resetter.reset(resource);
            return pool.release(resource);
        }
    }

    public interface Poolable {
        ReleaseVerifier getVerifier();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    private static final String TAG = StringDecoder.decode("");
}
