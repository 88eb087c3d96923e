package com.torvelio.base.smartrefres.listener;

import com.torvelio.base.smartrefres.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
