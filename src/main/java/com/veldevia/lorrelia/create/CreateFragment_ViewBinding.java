/*
 * Looks up the fragment's title text and sends clicks on the order, equipment and add-equipment
 * views to the single Onclicks method, which tells them apart by view id. Each clicked view is
 * kept in a field so unbind can later remove its listener.
 */
package com.veldevia.lorrelia.create;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.od.R;

public class CreateFragment_ViewBinding implements Unbinder {
    public CreateFragment target;

    public View idOrderView;
    public View idEquiView;
    public View idAddEquipmentView;

    @UiThread
    public CreateFragment_ViewBinding(CreateFragment target, View source) {

        this.target = target;
        // Throws if tv_title is missing from the layout; the same holds for each findRequiredView
        // below.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTxt'", TextView.class);

        // One local is reused for the three lookups; the fields set after each lookup keep the
        // views for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.id_order, "method 'Onclicks'");
        idOrderView = view;
        // Debounced, so a fast double tap calls Onclicks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.Onclicks(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_equi, "method 'Onclicks'");
        idEquiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.Onclicks(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_add_equipment, "method 'Onclicks'");
        idAddEquipmentView = view;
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

        CreateFragment target = this.target;
        // A second unbind throws instead of working on the already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTxt = null;

        // Each listener is removed so the views no longer refer back to the fragment.
        idOrderView.setOnClickListener(null);
        idOrderView = null;
        idEquiView.setOnClickListener(null);
        idEquiView = null;
        idAddEquipmentView.setOnClickListener(null);
        idAddEquipmentView = null;

    }
}
