package renvolix;

import java.util.ArrayList;
import java.util.HashSet;

public final class ModelLoaderRegistry {
    public static final LoaderFactory DEFAULT_FACTORY = new LoaderFactory();
    public static final ClassTypeAdapter EMPTY_LOADER = new ClassTypeAdapter(2);
    public final ArrayList entries = new ArrayList<>();
    public final HashSet pendingModels = new HashSet<>();
    public final androidx.core.util.Pools.Pool multiModelFactory;
    public final LoaderFactory factory;

    public ModelLoaderRegistry(androidx.core.util.Pools.Pool pool) {
        this.multiModelFactory = pool;
        this.factory = DEFAULT_FACTORY;
    }

    public final synchronized TypeAdapter2 buildLoader(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList<>();
            ArrayList entries = this.entries;
            int size = entries.size();
            int skipped = 0;
            int i2 = 0;
            while (i2 < size) {
                Object o = entries.get(i2);
                i2++;
                TypeBinding typeBinding = (TypeBinding) o;
                if (this.pendingModels.contains(typeBinding)) {
                    skipped = 1;
                    continue;
                }
                if (typeBinding.keyType.isAssignableFrom(cls) && typeBinding.valueType.isAssignableFrom(cls2)) {
                    this.pendingModels.add(typeBinding);
                    arrayList.add(typeBinding.converter.build(this));
                    this.pendingModels.remove(typeBinding);
                }
            }
            if (arrayList.size() > 1) {
                LoaderFactory factory = this.factory;
                androidx.core.util.Pools.Pool pool = this.multiModelFactory;
                factory.getClass();
                return new CompositeLoader(arrayList, pool);
            }
            if (arrayList.size() == 1) {
                return (TypeAdapter2) arrayList.get(0);
            }
            if (skipped == 0) {
                throw new MissingLoaderException("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
            }
            return EMPTY_LOADER;
        } catch (Throwable th) {
            this.pendingModels.clear();
            throw th;
        }
    }

    public final synchronized ArrayList buildLoaders(Class cls) {
        try {
            ArrayList loaders = new ArrayList<>();
            ArrayList entries = this.entries;
            int size = entries.size();
            int i2 = 0;
            while (i2 < size) {
                Object o = entries.get(i2);
                i2++;
                TypeBinding typeBinding = (TypeBinding) o;
                if (this.pendingModels.contains(typeBinding) || !typeBinding.keyType.isAssignableFrom(cls)) {
                    continue;
                }
                this.pendingModels.add(typeBinding);
                loaders.add(typeBinding.converter.build(this));
                this.pendingModels.remove(typeBinding);
            }
            return loaders;
        } catch (Throwable th) {
            this.pendingModels.clear();
            throw th;
        }
    }

    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList = new ArrayList<>();
        ArrayList entries = this.entries;
        int size = entries.size();
        int i2 = 0;
        while (i2 < size) {
            Object o = entries.get(i2);
            i2++;
            TypeBinding typeBinding = (TypeBinding) o;
            if (!arrayList.contains(typeBinding.valueType) && typeBinding.keyType.isAssignableFrom(cls)) {
                arrayList.add(typeBinding.valueType);
            }
        }
        return arrayList;
    }
}
