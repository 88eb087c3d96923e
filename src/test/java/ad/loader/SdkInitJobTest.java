/*
 * Relies on the application start having already run the init. The first test reads each network's
 * app key back from the integration preferences, checks the app id and the device id, and waits
 * for the server's user and init calls. The second test replays the device-id answer for a device
 * without support.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.veldevia.lorrelia.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.kuaishou.AdManager;
import app.ads.oaid.OaidListener;
import app.ads.web.ContextHolder;
import app.util.AppUtils;

/** The SDK's init as MyApp starts it (each test begins once it has ended): a device id, each network of the platform's answer initialised. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitJobTest {

    /**
     * Every network is expected to have a saved "<network>_appkey" whose value is
     * "<network>-app-key".
     */
    private static final String[] NETWORKS = {"chuanshanjia", "guangdiantong", "kuaishou", "sigmob", "oneway", "huiliang", "xuefei", "xinyi", "opendsp"};

    @Test
    public void eachNetworkIsInitialisedWithTheKeyThePlatformAnswersAndTheDeviceIsReported() {
        Context app = RuntimeEnvironment.getApplication();
        for (String network : NETWORKS) {
            assertEquals(network + "-app-key", AppUtils.getAdxIntegrationPref(app, network + "_appkey"));
        }
        // The first network's key also reached this manager's appId.
        assertEquals("chuanshanjia-app-key", AdManager.getInstance().appId);
        assertEquals("YOUR_SDK_APP_KEY", AppUtils.appId);

        String deviceId = AppUtils.getDeviceId(app);
        assertFalse(deviceId.isEmpty());
        assertEquals("oaid", AppUtils.getDeviceType(app));
        Jobs.waitFor(() -> !AdJobs.calls("/track/user", deviceId).isEmpty() && !AdJobs.calls("/track/init", deviceId).isEmpty());
    }

    @Test
    public void aDeviceWithoutAnOaidGetsAnIdOfItsOwn() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the device preferences first lets the replayed answer store a new id and type.
        AppUtils.preferences(app, "openset_device").edit().clear().commit();
        // the MSA SDK's answer on a device that does not support the OAID
        new OaidListener(new ContextHolder(app)).OnSupport(false, () -> null);
        // Compared with the text "null", so an id built from a null value fails.
        assertNotEquals("null", AppUtils.getDeviceId(app));
        assertEquals("uuid", AppUtils.getDeviceType(app));
    }
}
