// Stand-in for androidx.recyclerview:recyclerview-selection (not served): keys are the adapter's stable ids.
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

public final class StableIdKeyProvider extends ItemKeyProvider<Long> {
    private final RecyclerView mRecyclerView;

    public StableIdKeyProvider(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Any in-range position gets its id here; the library answers only for attached views.
     */
    @Override
    public Long getKey(int position) {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        return adapter == null || position < 0 || position >= adapter.getItemCount()
                ? null : adapter.getItemId(position);
    }

    @Override
    public int getPosition(Long key) {
        RecyclerView.ViewHolder holder = key == null ? null : mRecyclerView.findViewHolderForItemId(key);
        return holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
    }
}
