/*
 * A Robolectric runner driven by system properties. start() first fakes two cameras, grants
 * permissions, sets location and preferences, and opens the first activity. It then applies each
 * tap in order, settling the main looper after every step. report() prints the visible texts, any
 * showing dialog, the latest toast and a pending started Intent, then draws the screen to a PNG.
 * The find helpers look views up by type (depth-first) or by resource id (the latest showing
 * dialog first). Geocoding answers from a static address that locate() sets once for the whole
 * run.
 */
package com.lansalix.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lansalix.video.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.server.Tls;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric: opens the manifest's launcher (or the activity named by
 * -Dstart.activity) the way the app's own Intents do, runs the taps of -Dstart.taps, prints the
 * texts of the screen it shows and writes a PNG of it. Not a test: surefire runs it only when
 * the README's command names it.
 * <ul>
 * <li>start.prefs: key=value;... put into the app's preferences (SpUtils) first</li>
 * <li>start.extras: key=value;... String extras of the Intent</li>
 * <li>start.taps: id;id=text;id#n;@tab:n;@bridge:name=json;@next;... a view id to click, an EditText to
 * fill, item n of a list to pick, tab n of the screen's tab bar to tap, the page's call of a bridge handler
 * (its answer is printed), or @next to go on to the activity the screen or the app started</li>
 * <li>start.location: lat,lon,address: the device's last known location and the geocoder's address for it</li>
 * <li>start.wait: milliseconds to let network answers arrive after each step (default 3000)</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.Geocoding.class)
public class Start {
    /**
     * The activity opened when start.activity is unset. It is loaded by reflection, so a wrong
     * name only fails at run time with ClassNotFoundException.
     */
    private static final String LAUNCHER = "com.lansalix.video.activity.LoginActivity";

    @Test
    public void start() throws Exception {
        // Cameras, permissions, TLS trust, location and preferences are all set before the first
        // activity is built, so its onCreate already sees them.
        addCameras();
        grantPermissions();
        Tls.trustForTests(); // the device trusts the stand-in servers' loopback certificate
        locate(System.getProperty("start.location", ""));
        // pairs splits on ';' and then on the first '=', so "a=1;b=x=y" stores a as 1 and b as
        // x=y. An item without '=' gives a one-element array, and kv[1] throws.
        for (String[] kv : pairs(System.getProperty("start.prefs", ""))) {
            SpUtils.putString(RuntimeEnvironment.getApplication(), kv[0], kv[1]);
        }
        // the two addresses the code names as fixed IPs point at this machine unless set
        String business = "http://127.0.0.1:" + SpUtils.getString(RuntimeEnvironment.getApplication(), "businessPort", "8090");
        for (String key : new String[]{"lipeiStatusAddress", "appUpdateAddress"}) {
            if (SpUtils.getString(RuntimeEnvironment.getApplication(), key).isEmpty()) {
                SpUtils.putString(RuntimeEnvironment.getApplication(), key, business);
            }
        }
        // start.activity must be a fully qualified class name. The Intent is explicit, so open()
        // can read its component.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName(System.getProperty("start.activity", LAUNCHER)));
        for (String[] kv : pairs(System.getProperty("start.extras", ""))) {
            intent.putExtra(kv[0], kv[1]);
        }
        // @next reassigns activity, so each later tap and the final report act on the most
        // recently opened screen.
        Activity activity = open(intent);
        // Each tap is matched against its forms in a fixed order: @next, @bridge:, @tab:, id#n,
        // and otherwise id or id=text.
        for (String tap : System.getProperty("start.taps", "").split(";")) {
            tap = tap.trim();
            // Empty items come from a trailing or doubled ';' and are skipped.
            if (tap.isEmpty()) continue;
            if (tap.equals("@next")) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                // An activity started through the application context is recorded on the
                // application, not the activity, so both are checked in that order.
                if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) throw new AssertionError("no activity was started");
                System.out.println("START next: " + next);
                activity = open(next);
                continue;
            }
            if (tap.startsWith("@bridge:")) {
                // Splitting on the first '=' only keeps JSON that contains '=' whole. With no '=',
                // the handler gets an empty string.
                String[] call = tap.substring("@bridge:".length()).split("=", 2);
                // The first BridgeWebView found depth-first under the decor view receives the
                // call. If there is none, find returns null and this line throws.
                find(activity.getWindow().getDecorView(), BridgeWebView.class).dispatch(call[0], call.length == 2 ? call[1] : "",
                        answer -> System.out.println("START bridge " + call[0] + " -> " + answer));
                settle();
                continue;
            }
            if (tap.startsWith("@tab:")) {
                // n is the child index in the first TabHost's TabWidget, counting from 0, so
                // @tab:2 clicks the third tab.
                find(activity.getWindow().getDecorView(), TabHost.class).getTabWidget()
                        .getChildTabViewAt(Integer.parseInt(tap.substring("@tab:".length()))).performClick();
                settle();
                continue;
            }
            String[] item = tap.split("#", 2);
            // '#' marks a list pick only when no '=' comes before it. So "remark_ed=No#3" is
            // filled as text, while "case_list#2" clicks position 2.
            if (item.length == 2 && !item[0].contains("=")) {
                // An unknown id gives null, which the cast lets through to the check below. A view
                // that is not an AdapterView throws ClassCastException.
                AdapterView<?> list = (AdapterView<?>) find(activity, item[0]);
                if (list == null) throw new AssertionError("no list with id " + item[0]);
                shadowOf(list).performItemClick(Integer.parseInt(item[1]));
                settle();
                continue;
            }
            String[] kv = tap.split("=", 2);
            View view = find(activity, kv[0]);
            if (view == null) throw new AssertionError("no view with id " + kv[0]);
            // With text, the view must be an EditText or the cast throws. Without text, the view
            // is clicked.
            if (kv.length == 2) {
                ((EditText) view).setText(kv[1]);
            } else {
                view.performClick();
            }
            settle();
        }
        report(activity);
    }

    /** The user allows what the app asks for. */
    private static void grantPermissions() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions, so every permission the app declares is
        // granted at once.
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
    }

    /** start.location=lat,lon,address: the device's last known fix (GPS and network) and the geocoder's address for it. */
    private static void locate(String spec) {
        // An empty spec leaves location and address unset, so the geocoder returns an empty list.
        if (spec.isEmpty()) return;
        // A limit of 3 keeps commas inside the address: "38.04,114.51,Main St, Town" gives lat
        // 38.04, lon 114.51 and the address "Main St, Town".
        String[] parts = spec.split(",", 3);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Both providers get the same fix, so code that asks either one finds a location.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(Double.parseDouble(parts[0]));
            fix.setLongitude(Double.parseDouble(parts[1]));
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(provider, fix);
        }
        // With only lat,lon the address stays null and the geocoder answers nothing.
        if (parts.length == 3) {
            Geocoding.address = new Address(Locale.getDefault());
            Geocoding.address.setAddressLine(0, parts[2]);
            Geocoding.address.setLatitude(Double.parseDouble(parts[0]));
            Geocoding.address.setLongitude(Double.parseDouble(parts[1]));
        }
    }

    /** The device's geocoder: it knows the address of start.location and no other. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        /**
         * Static, so the value locate() sets is shared by every Geocoder the app creates.
         */
        static Address address;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks isPresent goes on to call
            // getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The arguments are ignored: any coordinates get the one configured address, whatever
            // maxResults is.
            return address == null ? Collections.emptyList() : Collections.singletonList(address);
        }
    }

    /**
     * Depth-first with the parent before its children, so the outermost match in layout order is
     * returned. Returns null if nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void addCameras() {
        // Ids 0 and 1 get facing 0 and 1, which Camera.CameraInfo defines as back and front. Both
        // are mounted at 90 degrees.
        for (int i = 0; i < 2; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = i;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(i, info);
        }
    }

    /**
     * Needs an explicit component: an Intent built only from an action has none, and
     * getComponent() returns null.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets background work (network answers) reach the main thread. */
    public static void settle() throws InterruptedException {
        // start.wait is read as a Long property, so 5000 waits five seconds. The loop always runs
        // to its end, even when nothing is pending.
        long end = System.currentTimeMillis() + Long.getLong("start.wait", 3000);
        while (System.currentTimeMillis() < end) {
            // Idling with sleeps in between lets answers from real background threads post to the
            // looper and then run. A single idle would miss answers that arrive later.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(Activity activity, String name) {
        // getIdentifier returns 0 for an unknown name, and no view has that id, so callers get
        // null.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so an id present in both the dialog and the screen
        // reaches the dialog's view.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View v = dialog.getWindow().getDecorView().findViewById(id);
            if (v != null) return v;
        }
        return activity.findViewById(id);
    }

    private static void report(Activity activity) throws Exception {
        System.out.println("START screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        texts(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("START dialog:");
            texts(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("START toast: " + ShadowToast.getTextOfLatestToast());
        }
        // peek leaves the Intent queued, unlike getNextStartedActivity.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) System.out.println("START started: " + next + " " + next.getExtras());
        // 720×1280 pixels matches the class's w360dp-h640dp qualifiers at xhdpi's factor of 2.
        int w = 720, h = 1280;
        // The decor view is measured and laid out explicitly so it has a size before it is drawn
        // into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // start.png overrides the path. By default it is target/start/<simple name>.png, for
        // example target/start/LoginActivity.png.
        File png = new File(System.getProperty("start.png", "target/start/" + activity.getClass().getSimpleName() + ".png"));
        // getAbsoluteFile first, so a bare file name still has a parent directory to create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START png: " + png.getAbsolutePath());
    }

    private static void texts(View view, String indent) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Empty text falls back to the hint, so an unfilled field is listed by its prompt.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                String name = "";
                try {
                    // The resource entry name labels the line. Views without an id print as ":
                    // text".
                    if (view.getId() != View.NO_ID) name = view.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException noName) {
                    // an id without a resource name
                }
                System.out.println(indent + name + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children keep the parent's indent, so the output is a flat list in depth-first
            // order.
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent);
        }
    }

    private static String[][] pairs(String spec) {
        // A blank spec yields no pairs instead of one pair holding an empty key.
        if (spec.trim().isEmpty()) return new String[0][];
        String[] items = spec.split(";");
        String[][] out = new String[items.length][];
        for (int i = 0; i < items.length; i++) out[i] = items[i].split("=", 2);
        return out;
    }
}
