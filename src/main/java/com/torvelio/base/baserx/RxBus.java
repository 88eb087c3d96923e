package com.torvelio.base.baserx;

import androidx.annotation.NonNull;

import g.r.b.p;

import i.d_2;
import i.n.b_2;
import app.subject.a_2;
import app.subject.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * des:EventBus 简单封装
 */
public class RxBus {

    public ConcurrentHashMap<Object, List<c_2>> subjectMapper = new ConcurrentHashMap<>();
    public static RxBus instance;

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public static boolean isEmpty(Collection<c_2> subjects) {
        return null == subjects || subjects.isEmpty();
    }

    public RxBus OnEvent(d_2<?> observable, b_2<Object> action1) {

        observable.a(p.b()).a(action1, new b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        // Returns the shared instance rather than this, so chained calls act on the singleton.
        return RxBus.getInstance();
    }

    public void post(@NonNull Object content) {
        // The tag is the content's runtime class name, so listeners must register with that exact
        // name. A subclass instance posts under its own name, not its parent's.
        post(content.getClass().getName(), content);
    }

    public <T> d_2<T> register(@NonNull Object tag) {
        List<c_2> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            subjectList = new ArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        a_2<T> subject = a_2.d();
        subjectList.add(subject);
        return subject;
    }

    public void unregister(@NonNull Object tag) {
        List<c_2> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // Drops every subject under the tag, including those registered by other callers.
            subjectMapper.remove(tag);
        }
    }

    public void post(@NonNull Object tag, @NonNull Object content) {
        List<c_2> subjectList = subjectMapper.get(tag);

        // Posting to a tag with no registrations does nothing.
        if (!isEmpty(subjectList)) {
            // The cast holds because register only ever adds a_2 objects to these lists.
            for (a_2 subject : (List<a_2>) (List) subjectList) {
                subject.onNext(content);
            }
        }
    }

    public RxBus unregister(@NonNull Object tag, @NonNull d_2<?> observable) {
        if (null == observable) {
            return RxBus.getInstance();
        }
        List<c_2> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // Removes only the exact object register returned. The tag entry is dropped once its
            // list becomes empty.
            subjects.remove(observable);
            if (isEmpty(subjects)) {
                subjectMapper.remove(tag);
            }
        }
        return RxBus.getInstance();
    }
}
