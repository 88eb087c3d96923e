// Stand-in for SmartRefreshLayout 1.x's default footer factory.
package com.torvelio.base.smartrefres.api;

import android.content.Context;

/**
 * Makes the footer of every layout that has none of its own.
 */
public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
