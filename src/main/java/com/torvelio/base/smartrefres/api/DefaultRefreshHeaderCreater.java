// Stand-in for SmartRefreshLayout 1.x's default header factory.
package com.torvelio.base.smartrefres.api;

import android.content.Context;

/**
 * Makes the header of every layout that has none of its own.
 */
public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
