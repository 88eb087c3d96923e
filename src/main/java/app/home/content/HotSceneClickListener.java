/*
 * Opens the shop details screen for a hot-scene item. On click it puts the scene's id under
 * "productId" in a Bundle and starts ShopDetailsActivity through the owning adapter's fragment.
 */
package app.home.content;

import android.os.Bundle;
import android.view.View;

import com.veldevia.lorrelia.homepage.HomePageFragment;
import com.veldevia.lorrelia.homepage.ShopDetailsActivity;
import com.veldevia.lorrelia.homepage.bean.HomeBean;

public class HotSceneClickListener implements View.OnClickListener{

    public final HomePageFragment.HotSceneAdapter host;
    public final HomeBean.HotSceneBean hotScene;

    public HotSceneClickListener(HomePageFragment.HotSceneAdapter host,HomeBean.HotSceneBean hotSceneBean) {
        this.host = host;
        this.hotScene = hotSceneBean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("productId",hotScene.getId());
        host.fragment.startActivity(ShopDetailsActivity.class,bundle);
    }

}
