/*
 * Keeps the model-to-loader registrations for image loading and caches, per model class, the
 * loader list the factory builds. register appends a factory and empties the whole cache.
 * getLoadersForModel reads or fills the cache for the model's runtime class, then keeps only the
 * loaders whose handles() accepts that instance. Registration and cache access hold the registry's
 * lock. Filtering runs outside the lock over an unmodifiable cached list.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public final MultiModelLoaderFactory factory;
    public final ModelLoaderCache cache = new ModelLoaderCache();

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> exceptionListPool){
        this(new MultiModelLoaderFactory(exceptionListPool));
    }


    public ModelLoaderRegistry(@NonNull MultiModelLoaderFactory factory) {
        this.factory = factory;
    }

    public synchronized <Model, Data> void register(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        this.factory.append(modelClass, dataClass, factory);
        // Lists cached earlier were built without the new factory, so they are dropped and rebuilt
        // on the next lookup.
        cache.clear();
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return factory.getDataClasses(modelClass);
    }

    @NonNull
    public <A> List<ModelLoader<A, ?>> getLoadersForModel(@NonNull A model) {
        //noinspection ConstantConditions
        List<ModelLoader<A, ?>> modelLoaders = getCachedLoaders(classOf(model));
        // An empty list means nothing is registered for this class. That case is reported apart
        // from the later case where loaders exist but none accepts this model.
        if (modelLoaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model);
        }
        int size = modelLoaders.size();
        // The result list is made only when a first match is found and is sized to the loaders
        // left. If loader 2 of 5 matches first, the capacity is 5 - 2 = 3; with no match the
        // shared empty list remains and the exception follows.
        List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
        // noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = modelLoaders.get(i);
            if (loader.handles(model)) {
                if (filteredLoaders.isEmpty()) {
                    filteredLoaders = new ArrayList<>(size - i);
                }
                //noinspection unchecked
                filteredLoaders.add(loader);
            }
        }
        if (filteredLoaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model, modelLoaders);
        }
        return filteredLoaders;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <A> Class<A> classOf(@NonNull A model) {
        // The runtime class is used, so a subclass instance is looked up under its own class
        // rather than a declared supertype.
        return (Class<A>) model.getClass();
    }

    @NonNull
    public final synchronized <A> List<ModelLoader<A, ?>> getCachedLoaders(@NonNull Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders = cache.getLoaders(modelClass);
        if (loaders == null) {
            // The built list is wrapped as unmodifiable before caching, because the same list
            // instance is handed to every caller for that class.
            loaders = Collections.unmodifiableList(factory.build(modelClass));
            // Create a new entry for every type, even if the ModelLoaders are empty for a given type.
            cache.putLoaders(modelClass, loaders);
        }
        return loaders;
    }

    public static class ModelLoaderCache {
        /**
         * Maps each model class to an entry holding its loader list; a missing key means the list
         * has not been built yet.
         */
        public final Map<Class<?>, CacheEntry<?>> loaders = new HashMap<>();

        public void clear() {
            loaders.clear();
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public <Model> List<ModelLoader<Model, ?>> getLoaders(Class<Model> modelClass) {
            CacheEntry<?> cachedLoaders = loaders.get(modelClass);
            return cachedLoaders == null ? null : ((CacheEntry<Model>) cachedLoaders).loaders;
        }

        public <Model> void putLoaders(Class<Model> modelClass, List<ModelLoader<Model, ?>> modelLoaders) {
            CacheEntry<?> old = loaders.put(
                    modelClass, new CacheEntry<Model>(modelLoaders));
            // Entries are never replaced. A second put for one class throws, and getCachedLoaders
            // avoids that by checking and filling under the same lock.
            if (old != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        /**
         * The entry keeps the generic Model type, so getLoaders can cast the stored wildcard entry
         * back to a typed list.
         */
        public static class CacheEntry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            @SuppressWarnings("unchecked")
            public CacheEntry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }

}
