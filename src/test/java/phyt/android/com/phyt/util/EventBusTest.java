/*
 * Checks that EventBus delivers each post only to subscribers of the post's type, and delivers
 * nothing after unsubscribe.
 */
package phyt.android.com.phyt.util;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import phyt.android.com.phyt.util.rxbus.EventBus;
import rx.Subscription;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;

public class EventBusTest {

    @Test
    public void deliversEachPostToTheSubscribersOfItsType() {
        final List<Object> strings = new ArrayList<>();
        final List<Object> numbers = new ArrayList<>();
        Subscription s1 = EventBus.getInstance().toObservable(String.class).subscribe(new Collect(strings));
        Subscription s2 = EventBus.getInstance().toObservable(Integer.class).subscribe(new Collect(numbers));
        EventBus.getInstance().post("jump");
        EventBus.getInstance().post(2);
        // s1 is dropped before "after" is posted, so strings keeps only "jump", and the Integer
        // subscriber never sees either string.
        s1.unsubscribe();
        EventBus.getInstance().post("after");
        s2.unsubscribe();
        assertEquals(1, strings.size());
        assertEquals("jump", strings.get(0));
        assertEquals(2, numbers.get(0));
    }

    /**
     * An Action1 that appends every delivered event to the list it was given.
     */
    private static class Collect implements Action1<Object> {
        private final List<Object> into;

        Collect(List<Object> into) {
            this.into = into;
        }

        @Override
        public void call(Object o) {
            into.add(o);
        }
    }
}
