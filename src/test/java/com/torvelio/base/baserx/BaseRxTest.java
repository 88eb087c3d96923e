/*
 * Checks how RxHelper.handleResult unwraps the backend's BaseBean envelope for an RxSubscriber.
 * Code 200 passes data to _onNext, and any other code passes the server's msg to _onError. Code
 * 401 also posts a MessageEvent on the default EventBus, which this test receives through its
 * @Subscribe method.
 */
package com.torvelio.base.baserx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvelio.base.baserx.bean.BaseBean;
import com.torvelio.base.baserx.bean.MessageEvent;
import com.veldevia.lorrelia.Jobs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** The backend envelope of the base library: the data, the server's message, and a MessageEvent for an invalid token. */
@RunWith(RobolectricTestRunner.class)
public class BaseRxTest {
    private final List<Object> seen = new ArrayList<>();

    /**
     * Builds the envelope as the backend sends it; failures carry a null data field.
     */
    private static BaseBean<String> bean(int code, String msg, String data) {
        BaseBean<String> bean = new BaseBean<>();
        bean.code = code;
        bean.msg = msg;
        bean.data = data;
        return bean;
    }

    @Test
    public void envelopeGivesDataOrMessageAndInvalidTokenPostsMessageEvent() {
        // Registering before the runs is needed for the 401 event to be caught; the finally block
        // unregisters even when an assertion fails, so this instance never stays on the shared
        // default bus.
        EventBus.getDefault().register(this);
        try {
            assertEquals("data:ok", run(bean(200, "成功", "ok")));
            assertEquals("error:余额不足", run(bean(500, "余额不足", null)));
            assertTrue(seen.isEmpty());
            assertEquals("error:登录已失效", run(bean(401, "登录已失效", null)));
            assertEquals(1, seen.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        seen.add(event);
    }

    private String run(BaseBean<String> answer) {
        // A one-slot array lets the anonymous subscriber write a result that this method can read
        // afterwards.
        final String[] result = new String[1];
        RxSubscriber<String> subscriber = new RxSubscriber<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void _onNext(String s) {
                result[0] = "data:" + s;
            }

            @Override
            public void _onError(String message) {
                result[0] = "error:" + message;
            }
        };
        Observable.just(answer).compose(RxHelper.<String>handleResult()).subscribe(subscriber);
        // waitFor runs the main looper until one of the callbacks has set the result, which covers
        // delivery that is posted there.
        Jobs.waitFor(() -> result[0] != null);
        return result[0];
    }
}
