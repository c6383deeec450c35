/*
 * Application subclass whose single instance, set in onCreate, is the global access point for
 * session state. The login flag, cookie, user id, name, name history and mobile live in
 * preferences and survive restarts. The gesture check and loginState live only in memory. logout
 * clears the session values and WebView cookies but keeps the user name and its history.
 */
package phyt.android.com.phyt.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.webkit.CookieManager;

import com.umeng.analytics.MobclickAgent;

import phyt.android.com.phyt.image.ImageLoaderHelper;
import phyt.android.com.phyt.ui.PreferenceUtils;

/**
 * The application: session state (login, cookie, user) kept in preferences, and the start-up of shared helpers.
 */
public class App extends Application {
  /**
   * Null until onCreate has run, so getInstance gives null if it is called earlier.
   */
  private static App instance;
  /** Gesture verified in this run; a new start asks again. */
  private boolean gestureVerified;
  /** 0/1: which home data was loaded last; login and logout change it so the home page reloads. */
  private int loginState;

  public static App getInstance() {
    return instance;
  }

  @Override public void onCreate() {
    super.onCreate();
    instance = this;
    ImageLoaderHelper.getInstance().init(this);
  }

  public Context getContext() {
    return getApplicationContext();
  }

  public String getChannel() {
    try {
      // Reads the channel from the manifest meta-data; returns "" when the key is missing or the
      // package lookup fails.
      ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
      if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
        return info.metaData.getString("UMENG_CHANNEL");
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    return "";
  }

  public boolean isLoggedIn() {
    return (boolean) PreferenceUtils.getPreference("logged_in", false);
  }

  public void setLoggedIn(boolean loggedIn) {
    PreferenceUtils.putPreference("logged_in", loggedIn);
    // Keeps loginState in step with the flag: 1 after login, 0 after logout.
    loginState = loggedIn ? 1 : 0;
  }

  public int getLoginState() {
    return loginState;
  }

  public void setLoginState(int loginState) {
    this.loginState = loginState;
  }

  public String getCacheCookie() {
    return (String) PreferenceUtils.getPreference("cache_cookie", "");
  }

  public void setCacheCookie(String cookie) {
    PreferenceUtils.putPreference("cache_cookie", cookie);
  }

  /** Keeps the joined Set-Cookie values as the request cookie and hands them to the WebView. */
  public void syncCookies(String cookies) {
    setCacheCookie(cookies);
    CookieManager cookieManager = CookieManager.getInstance();
    // Example: "a=1; b=2" is stored whole as the request cookie, and "a=1" and "b=2" are set one
    // by one for the WebView domain.
    for (String cookie : cookies.split(";")) {
      cookieManager.setCookie(".finance-app.example", cookie.trim());
    }
  }

  public String getUid() {
    return (String) PreferenceUtils.getPreference("uid", "");
  }

  public void setUid(String uid) {
    PreferenceUtils.putPreference("uid", uid);
  }

  public String getUsername() {
    return (String) PreferenceUtils.getPreference("username", "");
  }

  /** Also puts the name first in the ";"-separated login history. */
  public void setUsername(String username) {
    PreferenceUtils.putPreference("username", username);
    StringBuilder history = new StringBuilder(username);
    // Example: history "bob;amy" with username "amy" gives "amy;bob". An empty history splits into
    // one empty string, which is skipped.
    for (String name : getHistoryUsernames().split(";")) {
      if (!name.isEmpty() && !name.equals(username)) history.append(';').append(name);
    }
    PreferenceUtils.putPreference("history_usernames", history.toString());
  }

  public String getHistoryUsernames() {
    return (String) PreferenceUtils.getPreference("history_usernames", "");
  }

  public String getMobile() {
    return (String) PreferenceUtils.getPreference("mobile", "");
  }

  public void setMobile(String mobile) {
    PreferenceUtils.putPreference("mobile", mobile);
  }

  /** Device id sent with gesture logins (ANDROID_ID stands in for the IMEI; Build.SERIAL where there is none, as under Robolectric). */
  public String getImei() {
    String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    // Falls back to the build serial when the secure setting returns null.
    return id != null ? id : android.os.Build.SERIAL;
  }

  public boolean isGestureVerified() {
    return gestureVerified;
  }

  public void setGestureVerified(boolean gestureVerified) {
    this.gestureVerified = gestureVerified;
  }

  public void logout() {
    // setLoggedIn(false) also resets loginState to 0; username and history_usernames are left in
    // place.
    setLoggedIn(false);
    setGestureVerified(false);
    setUid("");
    setMobile("");
    setCacheCookie("");
    // Removes every WebView cookie, not only the ones syncCookies set.
    CookieManager.getInstance().removeAllCookie();
    MobclickAgent.onProfileSignOff();
  }

  public void uploadLogin(String channel, String username) {
    MobclickAgent.onProfileSignIn(channel, username);
  }
}
