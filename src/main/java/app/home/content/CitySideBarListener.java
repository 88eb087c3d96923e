/*
 * Keeps the CitySelectActivity for use as the SideBar's letter-change listener.
 */
package app.home.content;

import com.veldevia.lorrelia.homepage.CitySelectActivity;

import utils.SideBar;

public class CitySideBarListener implements SideBar.OnTouchingLetterChangedListener {

    public final CitySelectActivity activity;

    public CitySideBarListener(CitySelectActivity activity) {
        this.activity = activity;
    }
}
