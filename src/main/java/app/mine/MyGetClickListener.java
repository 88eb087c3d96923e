/*
 * Opens the details screen for one collected item. On a tap it packs the item's id, title, URL and
 * praise count into a Bundle and starts FindDetailsActivity through the adapter's activity.
 */
package app.mine;

import android.os.Bundle;
import android.view.View;

import com.veldevia.lorrelia.find.FindDetailsActivity;
import com.veldevia.lorrelia.mine.bean.MyGetBean;

public class MyGetClickListener implements View.OnClickListener {
    public final MyGetAdapter adapter;
    public final MyGetBean bean;

    public MyGetClickListener(MyGetAdapter myGetAdapter, MyGetBean myGetBean) {
        this.adapter = myGetAdapter;
        this.bean = myGetBean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The id is concatenated with "" so it is stored as a string whatever getId returns.
        bundle.putString("id", "" + bean.getId());
        bundle.putString("title", bean.getTitle());
        bundle.putString("url", bean.getUrl());
        // The praise count is stored as an int under the "isPraise" key.
        bundle.putInt("isPraise", bean.getPraiseCount());
        adapter.activity.startActivity(FindDetailsActivity.class, bundle);
    }
}
