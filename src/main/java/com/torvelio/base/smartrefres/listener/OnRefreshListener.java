// Stand-in for SmartRefreshLayout 1.x's refresh listener.
package com.torvelio.base.smartrefres.listener;

import com.torvelio.base.smartrefres.api.RefreshLayout;

public interface OnRefreshListener {
    /**
     * Receives the layout as the RefreshLayout interface, so implementations need not know the
     * concrete view class.
     */
    void onRefresh(RefreshLayout refreshlayout);
}
