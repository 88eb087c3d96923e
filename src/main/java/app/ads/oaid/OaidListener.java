/*
 * Stores the device identifier reported by the miitmdid identifier SDK: a non-empty OAID is saved
 * as the device id with type "oaid", otherwise AppUtils gets or creates a device id; a null
 * supplier or callback stores nothing.
 */
package app.ads.oaid;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import app.ads.web.ContextHolder;
import app.util.AppUtils;

public class OaidListener implements IIdentifierListener {

    public OaidCallback callback;

    public OaidListener(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {

        if (supplier == null) {
            return;
        }

        String oaid = supplier.getOAID();

        if (callback != null) {

            // The callback must be a ContextHolder, whose context is used for storage; any other
            // OaidCallback would throw ClassCastException here.
            ContextHolder callbackWithContext = (ContextHolder) callback;

            if (oaid == null || oaid.equals("")) {
                AppUtils.getOrCreateDeviceId(callbackWithContext.context);
            } else {
                AppUtils.saveDeviceId(callbackWithContext.context, oaid);
                AppUtils.saveDeviceType(callbackWithContext.context, "oaid");

            }
        }
    }

    public interface OaidCallback {
    }
}
