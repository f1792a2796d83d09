/*
 * Finds the implementations of a service type, keeps those the filter accepts and returns them by
 * priority. On Android the listed classes are created through their public no-argument
 * constructors, and any failure becomes a ServiceConfigurationError. Elsewhere ServiceLoader
 * searches the given class loader and then the default one. The result is unmodifiable and sorted
 * with the highest priority first.
 */
package app.rpc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public final class ProviderLoader {

    /**
     * Decides which loaded providers are kept and in which order they are returned.
     */
    public interface ProviderFilter<T> {

        boolean isAvailable(T provider);

        int getPriority(T provider);
    }

    public static <T> List<T> loadProviders(Class<T> klass,
        Iterable<Class<?>> hardCodedClasses,
        ClassLoader cl,
        ProviderFilter<T> filter) {
        boolean hasAndroid = false;
        try {
            // Probes for an Android class without initializing it; any failure to load it is taken
            // to mean the code is not running on Android.
            Class.forName("android.app.Application", /*initialize=*/false, cl);
            hasAndroid = true;
        } catch (Exception ignored) {
        }

        Iterable<T> providers;
        if (hasAndroid) {
            // On Android the given classes are instantiated directly instead of using ServiceLoader.
            List<T> hardCoded = new ArrayList<>();
            providers = hardCoded;
            for (Class<?> current : hardCodedClasses) {
                T instance;
                try {
                    instance = current.asSubclass(klass).getConstructor().newInstance();
                } catch (Throwable t) {
                    throw new ServiceConfigurationError(String.format(
                        "Provider %s could not be instantiated %s", current.getName(), t), t);
                }
                hardCoded.add(instance);
            }
        } else {
            ServiceLoader<T> sl = ServiceLoader.load(klass, cl);
            providers = sl;
            if (!sl.iterator().hasNext()) {
                // Retries with ServiceLoader's default loader, the thread context class loader,
                // when the given loader finds nothing.
                providers = ServiceLoader.load(klass);
            }
        }
        List<T> list = new ArrayList<>();
        for (T current : providers) {
            if (!filter.isAvailable(current)) {
                continue;
            }
            list.add(current);
        }

        // Reversing the whole comparator puts higher priority first and, on a tie, the larger
        // class name first; for example, priorities 5, 10, 5 come out as 10, then the two 5s by
        // name in descending order.
        Collections.sort(list, Collections.<T>reverseOrder(
            new Comparator<T>() {
                @Override
                public int compare(T o1, T o2) {
                    int priorityDiff = filter.getPriority(o1) - filter.getPriority(o2);
                    if (priorityDiff != 0) {
                        return priorityDiff;
                    }
                    return (o1.getClass().getName()).compareTo(o2.getClass().getName());
                }
            }));

        return Collections.unmodifiableList(list);
    }
}
