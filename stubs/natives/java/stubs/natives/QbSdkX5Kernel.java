// Stand-in for the X5 web kernel set-up of Tencent's TBS SDK (a Robolectric shadow of
// QbSdk.initX5Environment; the app still builds against the real SDK). On the JVM no X5 kernel can be
// downloaded or loaded, so it answers as a device without one: the system WebView is used. The real
// call leaves a download thread running past each test, which locks the next test's start.
package stubs.natives;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.tencent.smtt.sdk.QbSdk")
public class QbSdkX5Kernel {
    @Implementation
    protected static void initX5Environment(Context context, QbSdk.PreInitCallback cb) {
        if (cb != null) {
            cb.onCoreInitFinished();
            cb.onViewInitFinished(false);
        }
    }
}
