// Stand-in for androidx.recyclerview:recyclerview-selection (not served): maps adapter positions to keys.
package androidx.recyclerview.selection;

/**
 * No scope constructor argument here.
 */
public abstract class ItemKeyProvider<K> {

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
