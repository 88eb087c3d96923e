// Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view below the content.
package com.torvelio.base.smartrefres.api;

import android.view.View;

/**
 * The view below the content that follows a pull up.
 */
public interface RefreshFooter {

    View getView();

    /**
     * state: one of the SmartRefreshLayout.STATE_ values.
     */
    void onStateChanged(int state);

    /**
     * colors: background, then text.
     */
    void setPrimaryColors(int... colors);
}
