// Adapter for io.reactivex.subjects.PublishSubject under its R8-shortened name g.a.c0.c_2: an n_2 over a real
// PublishSubject that takes the Observer calls.
package g.a.c0;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class c_2<T> extends g.a.n_2<T> implements Observer<T> {
    public final PublishSubject<T> subject;

    public c_2() {
        this(PublishSubject.create());
    }

    private c_2(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    @Override public void onSubscribe(Disposable d) { subject.onSubscribe(d); }
    @Override public void onNext(T t) { subject.onNext(t); }
    @Override public void onError(Throwable e) { subject.onError(e); }
    @Override public void onComplete() { subject.onComplete(); }
}
