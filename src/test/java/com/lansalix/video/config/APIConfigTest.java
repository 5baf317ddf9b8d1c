/*
 * Checks that the status-update and app-update URLs follow the saved address settings. With only
 * the project set, the status URL uses the built-in test host. Once both address keys are saved,
 * each URL keeps its path but takes the saved host. The update path depends on Config.isCustom, so
 * the expected value branches the same way.
 */
package com.lansalix.video.config;

import com.lansalix.video.VideoOptions;
import com.lansalix.video.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class APIConfigTest {
    @Test
    public void theAddressSettingPointsTheStatusAndUpdateUrlsAtThisMachine() {
        SpUtils.putString(VideoOptions.getAppInstance(), "projectName", APIConfig.TEST);
        assertEquals("http://203.0.113.10:3627/xlcpt/app/ezs/updateLipeiStatus", APIConfig.getInstance().getUpdateLipeiStatus());

        SpUtils.putString(VideoOptions.getAppInstance(), "lipeiStatusAddress", "http://127.0.0.1:8090");
        SpUtils.putString(VideoOptions.getAppInstance(), "appUpdateAddress", "http://127.0.0.1:8090");
        assertEquals("http://127.0.0.1:8090/xlcpt/app/ezs/updateLipeiStatus", APIConfig.getInstance().getUpdateLipeiStatus());
        assertEquals(Config.isCustom ? "http://127.0.0.1:8090/videosurvey/version/getVersion?appName=com.dorlarex.Ezhushou"
                : "http://127.0.0.1:8090/xlcpt/app/ezsFindDownloadInfo", APIConfig.getInstance().getAppUpdate());
    }
}
