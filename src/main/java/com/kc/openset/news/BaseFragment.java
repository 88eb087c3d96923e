/*
 * Base for fragments that supply a layout id and set up their own views: onCreateView inflates
 * that layout, stores the fragment's context, then hands the new root to initView before returning
 * it.
 */
package com.kc.openset.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

abstract public class BaseFragment extends Fragment {
    public Context context;

    public abstract int getLayoutId();

    public abstract void initView(View v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied;
        // context is stored before initView so subclasses can use it there.
        View v = inflater.inflate(getLayoutId(), null);
        context = getContext();
        initView(v);
        return v;
    }
}
