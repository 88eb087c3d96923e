// Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the view above the content.
package com.torvelio.base.smartrefres.api;

import android.view.View;

/**
 * The view above the content that follows a pull down.
 */
public interface RefreshHeader {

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
