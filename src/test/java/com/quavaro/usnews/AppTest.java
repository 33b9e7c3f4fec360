/*
 * Robolectric tests that run the splash, loading, list and flight screens against canned server
 * replies. A static URL handler answers https requests with the shared reply string. start() runs
 * AsyncTasks inline, then drains the main looper. Each test sets reply or the Constant ad fields
 * before starting an activity, since both are shared static state.
 */
package com.quavaro.usnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.*;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.view.*;
import android.webkit.WebView;
import android.widget.ListView;
import com.util.Constant;
import java.io.*;
import java.net.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static String reply; // the app server's answer; null: ask the one at http.proxyHost (Start)

    static {
        // A factory can be installed only once per JVM, hence the static block; returning null for
        // other protocols keeps their default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            protected URLConnection openConnection(URL url) throws IOException {
                // The http copy keeps host, path and query but drops any port.
                return reply == null ? new URL("http", url.getHost(), url.getFile()).openConnection() : new URLConnection(url) {
                    public void connect() {}
                    public InputStream getInputStream() { return new ByteArrayInputStream(reply.getBytes()); }
                };
            }
        });
    }

    static <T extends Activity> T start(Class<T> activity) {
        // Running tasks on the calling thread makes the fetch finish inside setup(); idling the
        // main looper then delivers onPostExecute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        T started = Robolectric.buildActivity(activity).setup().get();
        ShadowLooper.idleMainLooper();
        return started;
    }

    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashStoresTheAdSettingsAndOpensTheLoadingScreen() {
        reply = "{'success':'true','message':'','data':{'show_banner':'ON','banner_id':'b',"
                + "'show_interstital':'OFF','interstital_app_id':'i','interstital_click':'2'}}";
        SplashActivity splash = start(SplashActivity.class);
        assertEquals("ON b OFF i 2", String.join(" ", Constant.ADS_BANNER_SHOW, Constant.ADS_BANNER,
                Constant.ADS_INTERSTITIAL_SHOW, Constant.ADS_INTERSTITIAL, Constant.ADS_INTERSTITIAL_CLICK));
        assertEquals(SplashLoadingActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashToastsTheServersMessageOrNoData() {
        reply = "{'success':'false','message':'No such app'}";
        SplashActivity splash = start(SplashActivity.class);
        assertEquals("No such app", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // An empty reply and then a missing network each add a no_data toast, so three toasts are
        // counted in all.
        reply = "";
        start(SplashActivity.class);
        assertEquals(splash.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        shadowOf(splash.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start(SplashActivity.class);
        assertEquals(3, ShadowToast.shownToastCount()); // no network: no_data
    }

    /**
     * The Constant fields are set before the activity is built so that the loading screen reads
     * them; the tap on card_view begins the move to MainActivity.
     */
    static Activity tapStart(String interstitialShow, String interstitial) {
        Constant.ADS_INTERSTITIAL_SHOW = interstitialShow;
        Constant.ADS_INTERSTITIAL = interstitial;
        Activity loading = Robolectric.buildActivity(SplashLoadingActivity.class).setup().get();
        loading.findViewById(R.id.card_view).performClick();
        return loading;
    }

    @Test
    public void startOpensMainActivityAfterTheInterstitial() {
        // A null show flag skips the interstitial and goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), next(tapStart(null, "unit")));
        for (String unit : new String[] {"unit", ""}) { // loaded, shown and closed; failed to load
            Activity loading = tapStart("ON", unit);
            // The ad answers on the main looper, so the dialog stays up and nothing is started
            // until idleMainLooper. A set unit id then loads and closes at once, while an empty
            // one fails; both paths dismiss the dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(loading).getNextStartedActivity());
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
            assertEquals(MainActivity.class.getName(), next(loading));
        }
    }

    @Test
    public void mainActivityListsTheFlightsAndOpensOne() {
        // Two link fields are filled and link_2 is empty, so the list gets rows A and C, both with
        // flight id 7.
        reply = "{'data':[{'flight_id':'7','name':'A','link':'http://a.example/','name_2':'B','link_2':'',"
                + "'name_7':'C','link_7':'http://c.example/'}]}";
        MainActivity main = start(MainActivity.class);
        ListView list = main.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("C", list.getItemAtPosition(1));
        shadowOf(list).performItemClick(1);
        // The fragment transaction commits asynchronously, so the looper is idled before the
        // fragment is looked up.
        ShadowLooper.idleMainLooper();
        FragmentFlight flight = (FragmentFlight) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("7", flight.selectedFId);
        assertEquals("http://c.example/", shadowOf(flight.webView).getLastLoadedUrl());
        assertTrue(flight.webView.getSettings().getJavaScriptEnabled());
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        reply = "";
        start(MainActivity.class);
        assertEquals(main.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flightPageShowsProgressKeepsLinksAndStepsBack() {
        // A plain FragmentActivity hosts the fragment, and commitNow creates its views at once so
        // that webView and bar can be read.
        FragmentFlight flight = FragmentFlight.newInstance("1", "http://a.example/");
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, flight).commitNow();
        WebView web = flight.webView;
        ShadowWebView shadow = shadowOf(web);
        // Progress below 100 shows the bar; 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, flight.bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, flight.bar.getVisibility());
        // Returning true while the new URL is loaded shows that links open in the same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://b.example/"));
        assertEquals("http://b.example/", web.getUrl());

        shadow.pushEntryToHistory("http://a.example/"); // the shadow keeps no history
        shadow.pushEntryToHistory("http://b.example/");
        // View offers no getter for its key listener, so reflection reads the one the fragment
        // set, through the hidden getListenerInfo.
        View.OnKeyListener keys = getField(callInstanceMethod(web, "getListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first Back goes to the earlier page and is consumed; with no history left, the
        // second returns false.
        assertTrue(keys.onKey(web, back.getKeyCode(), back));
        assertEquals("http://a.example/", web.getUrl());
        assertFalse(keys.onKey(web, back.getKeyCode(), back));
    }
}
