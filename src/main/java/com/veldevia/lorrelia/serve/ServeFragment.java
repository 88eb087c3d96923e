/*
 * A fragment that only supplies its layout, fragment_serve; it makes no presenter and sets up no
 * views.
 */
package com.veldevia.lorrelia.serve;

import com.torvelio.base.bases.BaseFragment;
import com.veldevia.lorrelia.R;

/**
 * Describe: AI 页 (MainActivity's "AI" tab)
 */
public class ServeFragment extends BaseFragment {

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_serve;
    }

    @Override
    public void initView() {
    }
}
