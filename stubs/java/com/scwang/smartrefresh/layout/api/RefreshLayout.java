// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface, only the members called through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean isEnableLoadmore();
}
