package stubs.server;

import android.os.Looper;

import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusinessServerTest {
    private BusinessServer server;

    @BeforeClass
    public static void trust() {
        Tls.trustForTests();
    }

    @Before
    public void setUp() throws Exception {
        server = BusinessServer.start(0);
        SpUtils.putString(VideoOptions.getAppInstance(), "businessAddress", "127.0.0.1");
        SpUtils.putString(VideoOptions.getAppInstance(), "businessPort", String.valueOf(server.port()));
        SpUtils.putString(VideoOptions.getAppInstance(), "projectName", APIConfig.TEST);
        MyOkHttp.token = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Posts through the app's MyOkHttp and waits for the answer on the main thread. */
    private static String post(String url, Map<String, String> params) throws InterruptedException {
        String[] answer = new String[1];
        MyOkHttp.postString(url, params, new MyOkHttp.MyOkCallBack() {
            public void error(Exception e) {
                answer[0] = "error " + e;
            }

            public void successful(String response) {
                answer[0] = response;
            }
        });
        // This waits at most 200 rounds of 25 ms, idling the main looper so callbacks posted there
        // can run. A null return means no answer came.
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return answer[0];
    }

    private static LoginBean login(String uid, String password) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("passwd", SystemUtils.getMD5(password));
        map.put("passWord", SystemUtils.getMD5(password));
        return GsonUtil.fromJson(LoginBean.class, post(APIConfig.getInstance().getLGOIN(), map));
    }

    @Test
    public void loginTakesTheRightMd5AndRefusesAWrongOne() throws Exception {
        LoginBean refused = login("surveyor", "12345");
        assertEquals("1", refused.sts);
        assertEquals("用户名或密码错误", refused.msg);

        LoginBean bean = login("surveyor", "123456");
        assertEquals("0", bean.sts);
        assertFalse(bean.token.isEmpty());
        assertEquals("G01", bean.group);
        assertEquals(2, bean.sonCmpUserList.size());
    }

    @Test
    public void aStaleTokenGetsTheExpiryAnswer() throws Exception {
        Map<String, String> seats = new HashMap<>();
        seats.put("groupId", "G01");
        MyOkHttp.token = "stale";
        assertEquals("-1000", new JSONObject(post(APIConfig.getInstance().getGETZUOXICOUNT(), seats)).getString("sts"));

        MyOkHttp.token = login("surveyor", "123456").token;
        JSONObject answer = new JSONObject(post(APIConfig.getInstance().getGETZUOXICOUNT(), seats));
        assertEquals("0", answer.getString("sts"));
        assertEquals("2", answer.getString("totalCount"));
    }

    @Test
    public void theProvincialProjectLogsInOverHttps() throws Exception {
        SpUtils.putString(VideoOptions.getAppInstance(), "projectName", APIConfig.PROVINCIAL);
        SpUtils.putString(VideoOptions.getAppInstance(), "businessPort", String.valueOf(server.httpsPort()));
        assertEquals("0", login("xp002", "654321").sts);
    }
}
