/*
 * Base class for tests that talk to a StubServer, started fresh before each test and stopped after
 * it. It implements InvocationHandler so that view() can hand presenters a proxy of any view
 * interface. Every non-Object call on such a proxy is logged as its method name followed by its
 * arguments, all in one shared list. await then waits for and removes the first logged call with a
 * given name, and logIn chains the login and the session check through a login view proxy.
 */
package phyt.android.com.phyt.server;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.module.login.contract.LoginView;
import phyt.android.com.phyt.module.login.presenter.LoginPresenterImpl;
import phyt.stub.server.StubServer;

/** Runs each test against a fresh stand-in server; the presenters' views are proxies that keep their calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest implements InvocationHandler {
    protected StubServer server;
    /**
     * Copy-on-write so that await can iterate over the list while calls are appended from other
     * threads and removed when consumed.
     */
    private final List<Object[]> calls = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = StubServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the phyt.server system property along with stopping the server.
        System.clearProperty("phyt.server");
    }

    protected <T> T view(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Object methods are answered locally, without being recorded: equals is identity,
        // hashCode is 0 and toString gives "view".
        if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
        Object[] call = new Object[args == null ? 1 : args.length + 1];
        call[0] = method.getName();
        if (args != null) System.arraycopy(args, 0, call, 1, args.length);
        calls.add(call);
        // Every view call returns null, so a view method with a primitive return type would throw
        // when its result is unboxed.
        return null;
    }

    /** Runs the main looper until a view got a call to name; takes the first such call and gives its arguments. */
    protected Object[] await(String name) throws Exception {
        // A one-element array lets the lambda hand back the match. remove succeeds for only one
        // caller, so each call is consumed once, and calls are found in log order.
        Object[][] found = new Object[1][];
        Wait.until(() -> {
            for (Object[] call : calls) {
                if (call[0].equals(name) && calls.remove(call)) found[0] = Arrays.copyOfRange(call, 1, call.length);
                if (found[0] != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /** Logs in as the login screen does: the presenter keeps the session cookies in App, then checks the session. */
    protected void logIn(String name, String password) throws Exception {
        LoginPresenterImpl login = new LoginPresenterImpl(view(LoginView.class));
        // The last two arguments are passed empty. onLoginSuccess must arrive before verifySession
        // checks the session, and navigateToHome is awaited to confirm that the check went
        // through.
        login.login(name, password, "", "");
        await("onLoginSuccess");
        login.verifySession();
        await("navigateToHome");
    }
}
