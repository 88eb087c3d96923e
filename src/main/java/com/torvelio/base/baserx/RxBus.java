package com.torvelio.base.baserx;

import androidx.annotation.NonNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * des:EventBus 简单封装
 */
public class RxBus {

    public ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();
    public static RxBus instance;

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public static boolean isEmpty(Collection<Subject> subjects) {
        return null == subjects || subjects.isEmpty();
    }

    public RxBus OnEvent(Observable<?> observable, Action1<Object> action1) {

        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action1, new Action1<Throwable>() {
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

    public <T> Observable<T> register(@NonNull Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            subjectList = new ArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        PublishSubject<T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    public void unregister(@NonNull Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // Drops every subject under the tag, including those registered by other callers.
            subjectMapper.remove(tag);
        }
    }

    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);

        // Posting to a tag with no registrations does nothing.
        if (!isEmpty(subjectList)) {
            // The cast holds because register only ever adds PublishSubject objects to these lists.
            for (PublishSubject subject : (List<PublishSubject>) (List) subjectList) {
                subject.onNext(content);
            }
        }
    }

    public RxBus unregister(@NonNull Object tag, @NonNull Observable<?> observable) {
        if (null == observable) {
            return RxBus.getInstance();
        }
        List<Subject> subjects = subjectMapper.get(tag);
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
