// Stand-in for SmartRefreshLayout 1.x's load-more listener.
package com.torvelio.base.smartrefres.listener;

import com.torvelio.base.smartrefres.api.RefreshLayout;

/**
 * Load-more callback; OnRefreshLoadmoreListener joins it with OnRefreshListener so one object can
 * handle both.
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
