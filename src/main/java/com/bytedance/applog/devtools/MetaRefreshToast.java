package com.bytedance.applog.devtools;

import android.widget.Toast;

import com.bytedance.applog.devtools.ui.EventFragment;

/**
 * Shows a short toast that metadata was refreshed, using the context of the fragment behind the
 * refresh task.
 */
public final class MetaRefreshToast implements Runnable {
    public final EventFragment.RefreshMetaListener.PullRefreshTask owner;

    public MetaRefreshToast(EventFragment.RefreshMetaListener.PullRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.captured.fragment.getContext(), "元数据已刷新", Toast.LENGTH_SHORT).show();
    }
}
