/*
 * Runnable that shows a short toast saying the metadata was refreshed, using the context of the
 * fragment behind the owning PullRefreshTask's listener.
 */
package com.bytedance.applog.devtools;

import android.widget.Toast;

import com.bytedance.applog.devtools.ui.PullRefreshTask;

public final class MetaRefreshToast implements Runnable {
    public final PullRefreshTask owner;

    public MetaRefreshToast(PullRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.getListener().fragment.getContext(), "元数据已刷新", Toast.LENGTH_SHORT).show();
    }
}
