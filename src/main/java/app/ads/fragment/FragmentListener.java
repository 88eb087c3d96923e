/*
 * Callback that receives either a created Fragment or an error code and message.
 */
package app.ads.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onFragment(Fragment fragment);
    void onError(String code, String message);
}
