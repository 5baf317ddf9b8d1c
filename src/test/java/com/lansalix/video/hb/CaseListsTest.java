/*
 * Tests the pending, handled and closed case lists, the search screen and the workbench counts
 * against one BusinessServer shared by the whole class. seed() logs in once and creates cases
 * RPT0001 to RPT0013. It then takes RPT0012 and RPT0013 through the seat take and finish steps and
 * closes RPT0013. Before each test, logIn() points the preferences and MyOkHttp.token at that
 * server. Each test hosts a screen and drives it through helpers that click, type or pick a date
 * and then call Start.settle(). It then checks row counts, toasts and the Intent started by a row
 * click.
 */
package com.lansalix.video.hb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansalix.video.R;
import com.lansalix.video.Start;
import com.lansalix.video.activity.TemporaryCaseActivity;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.fragment.UnfinishedCaseFragment;
import com.lansalix.video.hb.activity.CaseParticularsActivityWH;
import com.lansalix.video.hb.activity.SearchActivity;
import com.lansalix.video.hb.activity.TemporaryCaseActivityWH;
import com.lansalix.video.hb.fragment.CloseCaseFragment;
import com.lansalix.video.hb.fragment.HandledTheCaseFragmentWH;
import com.lansalix.video.hb.fragment.UnfinishedCaseFragmentWH;
import com.lansalix.video.hb.fragment.WorkbenchFragment;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The case lists against the stand-in server: 11 pending cases, one handled, one closed. */
@RunWith(RobolectricTestRunner.class)
public class CaseListsTest {
    /**
     * Started once in seed() and stopped once in stopServer(), so every test reads the same 13
     * seeded cases.
     */
    private static BusinessServer server;
    /**
     * Token from the single login, used for seeding, by taskOf() and as the app's session token in
     * logIn().
     */
    private static String token;

    @BeforeClass
    public static void seed() throws Exception {
        // Port 0 lets the server take any free port; later code reads the port back through
        // server.port().
        server = BusinessServer.start(0);
        token = post("repairLogin/appLogin", "uid", "surveyor", "passwd", "e14fcd72fc01736928c70c08a0328de5").get("token").getAsString();
        // i runs from 1 to 13, and %04d turns it into RPT0001 to RPT0013. Cases 1 to 11 skip the
        // seat steps and stay pending.
        for (int i = 1; i <= 13; i++) {
            String task = post("case/xiepeiCreateCase", "token", token, "caseNumber", String.format("RPT%04d", i),
                    "carNumber", "京A1000" + i, "groupId", "G01").get("taskId").getAsString();
            if (i <= 11) continue;
            post("stub/seat/take", "taskId", task);
            post("stub/seat/finish", "taskId", task);
            // Only RPT0013 is closed, so RPT0012 stays handled, which leaves exactly one case in
            // the handled list and one in the closed list.
            if (i == 13) post("stub/seat/close", "taskId", task);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        // Writes the project, address, port, user and token that the screens read through SpUtils,
        // and sets the static MyOkHttp.token to the same login.
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putString(app, "projectName", "xlc/cxh2");
        SpUtils.putString(app, "businessAddress", "127.0.0.1");
        SpUtils.putString(app, "businessPort", String.valueOf(server.port()));
        SpUtils.putString(app, "userId", "surveyor");
        SpUtils.putString(app, "userToken", token);
        MyOkHttp.token = token;
    }

    @Test
    public void pendingListPagesSearchesFiltersByDateAndOpensACase() throws Exception {
        FragmentActivity host = host(new UnfinishedCaseFragmentWH());
        ListView list = host.findViewById(R.id.TobeproCessed_LV);
        // The first page shows 10 of the 11 pending cases.
        assertEquals(10, rows(list));
        // a load-more that fails on the network can be tried again, and brings the page it missed
        int closedPort;
        // Binding a ServerSocket and closing it yields a port with nothing listening, so the next
        // load-more fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SpUtils.putString(host, "businessPort", String.valueOf(closedPort));
        loadMore(list);
        SpUtils.putString(host, "businessPort", String.valueOf(server.port()));
        // After the real port is restored, this retry has to fetch the page the failed attempt
        // missed, taking the list from 10 rows to 11.
        loadMore(list);
        assertEquals(11, rows(list));
        // A third load-more finds no further page and only shows a toast.
        loadMore(list);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        search(host, R.id.queryParamEd, "RPT0003");
        assertEquals(1, rows(list));
        // Adapter positions include header views, so the single matching case is clicked at
        // position 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TemporaryCaseActivityWH.class.getName(), detail.getComponent().getClassName());
        Bundle bundle = detail.getBundleExtra("CaseBean");
        bundle.setClassLoader(UnfinishedCaseListBean.CaseListBean.class.getClassLoader());
        assertEquals("RPT0003", ((UnfinishedCaseListBean.CaseListBean) bundle.getParcelable("CaseBean")).caseNumber);

        // An empty search clears the filter and reloads the first page of 10.
        search(host, R.id.queryParamEd, "");
        assertEquals(10, rows(list));
        pick(host.findViewById(R.id.endTimeBt), 2020, 11, 31); // the cases are newer
        assertEquals(0, rows(list));
        // A start date of 2021-06-01 (month 5 counted from 0) falls after the chosen end date of
        // 2020-12-31, so the screen shows an error toast.
        pick(host.findViewById(R.id.startTimeBt), 2021, 5, 1);
        assertEquals("时间选择错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handledListShowsTheHandledCaseAndOpensItsDetail() throws Exception {
        FragmentActivity host = host(new HandledTheCaseFragmentWH());
        ListView list = host.findViewById(R.id.handled_LV);
        assertEquals(1, rows(list));
        // With only one handled case, the first load-more already reports that there are no more
        // pages.
        loadMore(list);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CaseParticularsActivityWH.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives only the task id, which taskOf() looks up on the server for
        // RPT0012.
        assertEquals(taskOf("RPT0012"), detail.getStringExtra("taskId"));
    }

    @Test
    public void closedListShowsTheClosedCaseAndOpensItsDetail() throws Exception {
        FragmentActivity host = host(new CloseCaseFragment());
        ListView list = host.findViewById(R.id.CloseCase_LV);
        assertEquals(1, rows(list));
        // RPT0012 is handled but not closed, so searching the closed list for it returns no rows.
        search(host, R.id.queryParamEd, "RPT0012");
        assertEquals(0, rows(list));
        search(host, R.id.queryParamEd, "RPT0013");
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CaseParticularsActivityWH.class.getName(), detail.getComponent().getClassName());
        assertEquals(taskOf("RPT0013"), detail.getStringExtra("taskId"));
    }

    @Test
    public void searchScreenFindsCasesByNumberTenToAPage() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = search.findViewById(R.id.search_mlv);
        search(search, R.id.search_Ed, "RPT0"); // all 13
        // "RPT0" matches all 13 cases, and pages of 10 give 10 rows, then 13 after one load-more.
        assertEquals(10, rows(list));
        loadMore(list);
        assertEquals(13, rows(list));
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        assertEquals(TemporaryCaseActivityWH.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        search(search, R.id.search_Ed, "RPT9999"); // a new search starts again from page 1
        assertEquals(0, rows(list));
        // An end of 2020-01-01 followed by a start of 2020-06-01 puts the start after the end,
        // which the screen rejects with a toast.
        pick(search.findViewById(R.id.search_end), 2020, 0, 1);
        pick(search.findViewById(R.id.search_start), 2020, 5, 1);
        assertEquals("时间选择错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderPendingListShowsTheFirstPageAndOpensACase() throws Exception {
        FragmentActivity host = host(new UnfinishedCaseFragment());
        ListView list = host.findViewById(R.id.TobeproCessed_LV);
        assertEquals(10, rows(list));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        // The older fragment opens TemporaryCaseActivity rather than the WH detail screen.
        assertEquals(TemporaryCaseActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workbenchCountsTheThreeLists() throws Exception {
        FragmentActivity host = host(new WorkbenchFragment());
        // 11, 1 and 1 follow from seed(): cases 1 to 11 are pending, 12 is handled and 13 is
        // closed.
        assertEquals("11", ((TextView) host.findViewById(R.id.noFinishSum_Tv)).getText().toString());
        assertEquals("1", ((TextView) host.findViewById(R.id.finishSum_Tv)).getText().toString());
        assertEquals("1", ((TextView) host.findViewById(R.id.closeCaseSum_Tv)).getText().toString());
    }

    private static FragmentActivity host(Fragment fragment) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before Start.settle()
        // runs and before the caller's findViewById.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Start.settle();
        return host;
    }

    private static int rows(ListView list) {
        // getCount() includes header and footer views, and the load-more control clicked in
        // loadMore() is among them, so both kinds are subtracted to leave only the case rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void loadMore(ListView list) throws InterruptedException {
        // The last adapter position is treated as the load-more control; Start.settle() then runs
        // before the caller counts rows.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        Start.settle();
    }

    private static void search(Activity screen, int id, String key) throws InterruptedException {
        EditText field = screen.findViewById(id);
        field.setText(key);
        field.requestFocus();
        // Focus is given to the view and also recorded on the shadow activity, so the activity
        // reports this field as focused when the key arrives.
        shadowOf(screen).setCurrentFocus(field); // the user typed into it
        // Only an ACTION_DOWN Enter is sent, after the text is set; this press is what submits the
        // search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Start.settle();
    }

    /** Opens the date picker with the button and confirms the given day (month from 0). */
    private static void pick(View button, int year, int month, int day) throws InterruptedException {
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The DatePicker is found by searching the dialog's view tree and set to the given date
        // before the positive button confirms it.
        datePicker(dialog.getWindow().getDecorView()).updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
    }

    private static DatePicker datePicker(View view) {
        // Depth-first search that returns the first DatePicker it meets, or null if the tree holds
        // none, in which case pick() fails with a NullPointerException.
        if (view instanceof DatePicker) return (DatePicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String taskOf(String caseNumber) throws Exception {
        // Takes the taskId of the first hit; an empty caseList makes get(0) throw, which fails the
        // test.
        return post("case/searchCaseList", "token", token, "caseNumber", caseNumber)
                .getAsJsonArray("caseList").get(0).getAsJsonObject().get("taskId").getAsString();
    }

    private static JsonObject post(String path, String... kv) throws Exception {
        JsonObject body = new JsonObject();
        // kv holds alternating keys and values, all strings. An odd count makes kv[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) body.addProperty(kv[i], kv[i + 1]);
        // Callers give the path without the /ciap/ prefix, which is added here together with the
        // shared server's current port.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/ciap/" + path).openConnection();
        // setDoOutput makes HttpURLConnection send a request body, which turns the request into a
        // POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For an error status, getInputStream throws an IOException, so a failed call fails the
        // test instead of returning a body.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
