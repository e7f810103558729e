/*
 * Routes onButtonClick from the collection view to the listener's _internalCallbackOnButtonClick,
 * adding the source id so one binding can tell its callbacks apart.
 */
package com.garvedex.abook.presentation.main.generated.callback;
public final class OnButtonClickListener implements com.garvedex.abook.views.collection_view.OnButtonClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnButtonClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onButtonClick() {
        mListener._internalCallbackOnButtonClick(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnButtonClick(int sourceId );
    }
}
