/*
 * Looks up AddImgActivity's grid and caption field in the inflated view and sends clicks on the
 * publish button to Onclicks; unbind undoes all of this.
 */
package com.veldevia.lorrelia.create;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.od.R;

public class AddImgActivity_ViewBinding implements Unbinder {
    public AddImgActivity target;

    public View clickView;

    @UiThread
    public AddImgActivity_ViewBinding(AddImgActivity target, View source) {

        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout, so the layout must
        // contain mScrollGridView, myEditContent and id_comment.
        target.mScrollGridView = Utils.findRequiredViewAsType(source, R.id.mScrollGridView, "field 'mScrollGridView'", GridView.class);
        target.myEditContent = Utils.findRequiredViewAsType(source, R.id.myEditContent, "field 'myEditContent'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.id_comment, "method 'Onclicks'");
        clickView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches Onclicks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.Onclicks(clickView);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {

        AddImgActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mScrollGridView = null;
        target.myEditContent = null;

        // Removing the listener drops the view's link back to the activity.
        clickView.setOnClickListener(null);
        clickView = null;

    }
}
