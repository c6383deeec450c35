/*
 * A single shared RxJava subject that relays each posted event to its current subscribers,
 * filtered by class.
 */
package phyt.android.com.phyt.util.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: post(event) reaches every subscriber of toObservable(event's class).
 */
public class EventBus {
  private static final EventBus INSTANCE = new EventBus();
  /**
   * SerializedSubject allows post from several threads. PublishSubject replays nothing, so a
   * subscriber sees only events posted after it subscribes.
   */
  private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

  public static EventBus getInstance() {
    return INSTANCE;
  }

  public void post(Object event) {
    bus.onNext(event);
  }

  public <T> Observable<T> toObservable(Class<T> type) {
    // ofType also passes instances of subclasses.
    return bus.ofType(type);
  }
}
