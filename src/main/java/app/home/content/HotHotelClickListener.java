/*
 * Opens the shop details screen for a hot-hotel item. On click it puts the hotel's id under
 * "productId" in a Bundle and starts ShopDetailsActivity through the owning adapter's fragment.
 */
package app.home.content;

import android.os.Bundle;
import android.view.View;

import com.veldevia.lorrelia.homepage.HomePageFragment;
import com.veldevia.lorrelia.homepage.ShopDetailsActivity;
import com.veldevia.lorrelia.homepage.bean.HomeBean;

public class HotHotelClickListener implements View.OnClickListener{

    public final HomePageFragment.HotHotelAdapter host;
    public final HomeBean.HotHotelBean hotHotel;

    public HotHotelClickListener(HomePageFragment.HotHotelAdapter host, HomeBean.HotHotelBean hotHotelBean) {
        this.host = host;
        this.hotHotel = hotHotelBean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("productId",hotHotel.getId());
        host.fragment.startActivity(ShopDetailsActivity.class,bundle);
    }

}
