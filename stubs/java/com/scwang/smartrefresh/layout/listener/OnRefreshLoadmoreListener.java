// Stand-in for SmartRefreshLayout 1.0.x's OnRefreshLoadmoreListener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Declares onLoadmore itself, where the library's interface gets it by also extending
 * OnLoadmoreListener.
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
