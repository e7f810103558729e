/*
 * Forwards the star view's boolean click to the listener's _internalCallbackOnClick1, tagged with
 * the source id given at construction, so the binding can tell which star view fired.
 */
package com.garvedex.abook.presentation.main.generated.callback;
public final class StarClickListener implements com.garvedex.abook.views.book.StarClickListener {
    final Listener mListener;
    final int mSourceId;
    public StarClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(boolean callbackArg_0) {
        mListener._internalCallbackOnClick1(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId , boolean callbackArg_0);
    }
}
