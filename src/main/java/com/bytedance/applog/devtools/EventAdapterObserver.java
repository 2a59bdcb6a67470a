/*
 * LiveData observer that ignores the changed value and tells the EventFragment's content
 * RecyclerView adapter to rebind every item; it does nothing while no adapter is attached.
 */
package com.bytedance.applog.devtools;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.devtools.ui.EventFragment;

public final class EventAdapterObserver<T> implements Observer {
    public final EventFragment fragment;

    public EventAdapterObserver(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        RecyclerView.Adapter adapter = fragment.content.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
