// Stand-in for SmartRefreshLayout 1.x's refresh and load-more listener.
package com.torvelio.base.smartrefres.listener;

/**
 * Adds no methods of its own; implementing it means providing both onRefresh and onLoadmore.
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
