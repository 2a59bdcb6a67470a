/*
 * Runnable that shows a short toast saying no metadata was obtained, using the context of the
 * fragment behind the PullRefreshTask's listener.
 */
package com.bytedance.applog.devtools;

import android.widget.Toast;

import com.bytedance.applog.devtools.ui.PullRefreshTask;

public final class NoMetaToast implements Runnable {
    public final PullRefreshTask owner;

    public NoMetaToast(PullRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.getListener().fragment.getContext(), "未获取到任何元数据", Toast.LENGTH_SHORT).show();
    }
}
