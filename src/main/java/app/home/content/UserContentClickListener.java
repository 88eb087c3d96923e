/*
 * Opens CommunityActivity for a user-content item. On click it puts the item's id under "id" in a
 * Bundle and starts the activity through the owning adapter's fragment.
 */
package app.home.content;

import android.os.Bundle;
import android.view.View;

import com.veldevia.lorrelia.homepage.CommunityActivity;
import com.veldevia.lorrelia.homepage.HomePageFragment;
import com.veldevia.lorrelia.homepage.bean.HomeBean;

import app.common.util.text.TextHelper;

public class UserContentClickListener implements View.OnClickListener{

    public final HomePageFragment.UserContentAdapter host;
    public final HomeBean.UserContentBean userContent;

    public UserContentClickListener(HomePageFragment.UserContentAdapter host, HomeBean.UserContentBean userContentBean) {
        this.host = host;
        this.userContent = userContentBean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Appending the id to a builder and calling toString puts it in the Bundle as a String,
        // whatever type getId returns.
        bundle.putString("id", TextHelper.toBuilder("").append(userContent.getId()).toString());
        host.fragment.startActivity(CommunityActivity.class,bundle);
    }

}
