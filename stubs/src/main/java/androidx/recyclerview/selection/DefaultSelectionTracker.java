// Stand-in for androidx.recyclerview:recyclerview-selection (not served): the tracker that Builder makes.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library tracker, this one has no selection predicate, no range, band or mouse
 * selection, and no saved state.
 */
final class DefaultSelectionTracker<K> extends SelectionTracker<K> {
    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final ItemDetailsLookup<K> mDetailsLookup;

    DefaultSelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup) {
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mDetailsLookup = detailsLookup;
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        K key = keyAt(e);
                        if (key != null) {
                            select(key);
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        K key = keyAt(e);
                        if (key == null || !hasSelection()) {
                            return false;
                        }
                        return isSelected(key) ? deselect(key) : select(key);
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private K keyAt(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        return details == null ? null : details.getSelectionKey();
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @Override
    public Selection<K> getSelection() {
        return mSelection;
    }

    @Override
    public boolean isSelected(K key) {
        return key != null && mSelection.contains(key);
    }

    @Override
    public boolean select(K key) {
        if (key == null || !mSelection.mSelection.add(key)) {
            return false;
        }
        notifyItemState(key, true);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean deselect(K key) {
        if (key == null || !mSelection.mSelection.remove(key)) {
            return false;
        }
        notifyItemState(key, false);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        List<K> keys = new ArrayList<>(mSelection.mSelection);
        mSelection.mSelection.clear();
        for (K key : keys) {
            notifyItemState(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    private void notifyItemState(K key, boolean selected) {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onItemStateChanged(key, selected);
        }
        int position = mKeyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionChanged();
        }
    }
}
