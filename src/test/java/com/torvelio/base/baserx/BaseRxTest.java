package com.torvelio.base.baserx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torvelio.base.baserx.bean.BaseBean;
import com.torvelio.base.baserx.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.observers.TestSubscriber;

/** Event delivery, the cache-then-network load and the backend envelope of the base library. */
@RunWith(RobolectricTestRunner.class)
public class BaseRxTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    /** Runs the io work and the main-thread deliveries until the subscriber has finished. */
    private static void await(TestSubscriber<?> subscriber) throws InterruptedException {
        for (int i = 0; i < 200 && subscriber.getCompletions() + subscriber.getOnErrorEvents().size() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static BaseBean<String> bean(int code, String msg, String data) {
        BaseBean<String> bean = new BaseBean<>();
        bean.code = code;
        bean.msg = msg;
        bean.data = data;
        return bean;
    }

    @Test
    public void managerDeliversPostsByNameUntilCleared() {
        RxManager manager = new RxManager();
        manager.on("city", new Action1<String>() {
            @Override
            public void call(String s) {
                seen.add(s);
            }
        });
        manager.post("city", "杭州");
        manager.post("other", "北京");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.<Object>asList("杭州"), seen);

        manager.clear();
        manager.post("city", "上海");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
    }

    @Test
    public void cachedValueStandsInForTheNetworkUntilOnlyNetworkRefreshesIt() throws InterruptedException {
        assertEquals(Arrays.asList("net1"), load("net1", false));
        assertEquals(Arrays.asList("net1"), load("net2", false));
        assertEquals(Arrays.asList("net3"), load("net3", true));
        assertEquals(Arrays.asList("net3"), load("net4", false));
    }

    private List<String> load(String network, boolean onlyNetwork) throws InterruptedException {
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        RxCache.load(context, "home", 60, Observable.just(network), onlyNetwork).subscribe(subscriber);
        await(subscriber);
        subscriber.assertCompleted();
        return subscriber.getOnNextEvents();
    }

    @Test
    public void envelopeGivesDataOrMessageAndInvalidTokenPostsMessageEvent() throws InterruptedException {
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

    private String run(BaseBean<String> answer) throws InterruptedException {
        final String[] result = new String[1];
        RxSubscriber<String> subscriber = new RxSubscriber<String>(context) {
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
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }
}
