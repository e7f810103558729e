// Stand-in for androidx.recyclerview:recyclerview-selection (not served): names the key type of a tracker.
package androidx.recyclerview.selection;

/**
 * Only long keys; saves nothing.
 */
public final class StorageStrategy<K> {
    private final Class<K> mType;

    private StorageStrategy(Class<K> type) {
        mType = type;
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>(Long.class);
    }
}
