/*
 * On a tap, opens CommunityActivity through the adapter's activity, passing the bean's id as text
 * under the key "id".
 */
package app.home.content;

import android.os.Bundle;
import android.view.View;

import com.veldevia.lorrelia.homepage.CommunityActivity;
import com.veldevia.lorrelia.homepage.bean.ContentListBean;

import app.common.util.text.TextHelper;

public class CommunityClickListener implements View.OnClickListener {

    public final ContentAdapter adapter;
    public final ContentListBean bean;

    public CommunityClickListener(ContentAdapter adapter, ContentListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override public void onClick(View v) {

        Bundle bundle = new Bundle();
        // The id is turned into text first, so the bundle always holds a string.
        bundle.putString("id", TextHelper.newBuilder("").append(bean.getId()).toString());
        adapter.activity.startActivity(CommunityActivity.class,bundle);
    }
}
