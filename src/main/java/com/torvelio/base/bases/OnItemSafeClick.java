/*
 * Contract for an item click listener that passes only throttled item clicks to safeClick.
 */
package com.torvelio.base.bases;

import android.view.View;
import android.widget.AdapterView;

//防止列表项在短时间内被重复点击
public interface OnItemSafeClick extends AdapterView.OnItemClickListener {
    /**
     * 两次点击按钮之间的点击间隔不能少于800毫秒
     */
    int MIN_CLICK_DELAY_TIME = 800;

    void safeClick(AdapterView<?> parent, View view, int position, long id);
}
