/*
 * Click listener contract whose safeClick receives only throttled clicks.
 */
package com.torvelio.base.bases;

import android.view.View;

public interface ISafeClick extends View.OnClickListener {

    /**
     * 两次点击按钮之间的点击间隔不能少于800毫秒
     */
    int MIN_CLICK_DELAY_TIME = 800;

    void safeClick(View view);

}
