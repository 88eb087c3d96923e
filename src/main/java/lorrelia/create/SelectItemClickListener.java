/*
 * Opens the next screen when a row is tapped, choosing it from the owning activity's selectType
 * string. The first switch maps "0" to "4" to a target code. The second switch starts the screen
 * for that code with the row's Bundle, adding productId for the detail screen.
 */
package lorrelia.create;

import android.os.Bundle;
import android.view.View;

import com.veldevia.lorrelia.create.AddImgActivity;
import com.veldevia.lorrelia.create.SendLineActivity;
import com.veldevia.lorrelia.create.WriteActivity;
import com.veldevia.lorrelia.create.bean.SelectBean;
import com.veldevia.lorrelia.homepage.ShopDetailsActivity;

public class SelectItemClickListener implements View.OnClickListener {
    public final SelectAdapter adapter;
    public final Bundle bundle;
    public final SelectBean bean;

    public SelectItemClickListener(SelectAdapter adapter, Bundle bundle, SelectBean bean) {
        this.adapter = adapter;
        this.bundle = bundle;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        int target;
        // The switch is on a String, so a null selectType throws NullPointerException.
        switch (adapter.activity.selectType) {
            case "0":
                target = 1;
                break;
            case "1":
                target = 2;
                break;
            case "2":
                target = 3;
                break;
            case "3":
                target = 4;
                break;
            case "4":
                target = 0;
                break;
            default:
                // Any other selectType gives -1, which no case below handles, so the tap does
                // nothing.
                target = -1;
                break;
        }
        // Traced through both switches: "0" and "4" both open ShopDetailsActivity, "1" opens
        // WriteActivity, "2" opens SendLineActivity and "3" opens AddImgActivity.
        switch (target) {
            case 0:
                // productId holds the same value as the "id" entry. It is written into the row's
                // shared Bundle, so it stays there for later taps.
                bundle.putString("productId", "" + bean.getId());
                adapter.activity.startActivity(ShopDetailsActivity.class, bundle);
                break;
            case 1:
                bundle.putString("productId", "" + bean.getId());
                adapter.activity.startActivity(ShopDetailsActivity.class, bundle);
                break;
            // 撰写
            case 2:
                adapter.activity.startActivity(WriteActivity.class, bundle);
                break;
            // 路线
            case 3:
                adapter.activity.startActivity(SendLineActivity.class, bundle);
                break;
            case 4:
                adapter.activity.startActivity(AddImgActivity.class, bundle);
                break;
        }
    }
}
