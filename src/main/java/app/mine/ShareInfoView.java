/*
 * View callbacks for the share data as a JsonObject, and for a failure with no message.
 */
package app.mine;

import com.google.gson.JsonObject;
import com.torvelio.base.bases.BaseView;

public interface ShareInfoView  extends BaseView {

    void showShareInfo(JsonObject bean);

    void showFailure();
}
