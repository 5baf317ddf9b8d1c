/*
 * Discovers proxy servers and pings them on a schedule. startDispatcher queues one
 * ConnectTimerTask, which first asks an adapter URL derived from host for an AEC option unless a
 * positive one is already known, then fetches the proxy list from host. A usable list starts
 * checkProxies, which pings every proxy on a repeating timer until diposeDispatcher cancels both
 * timers. getAecMode and getFasterAddress read the aecmode and proxies fields that the HTTP
 * callbacks store, and every failure path reports through the registered ConnectCallBack.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import android.os.Build;

import com.google.gson.Gson;
import com.sohu.jch.rloud.util.GsonUtil;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.util.https.AsyncHttpURLConnection;
import com.sohu.jch.rloud.util.https.NetPingController;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMWSAddress;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMAdapterResult;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMProxiesBean;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class NBMTimerDispatcher {
    private Timer timer;
    private Timer checkPingTimer;
    private NBMProxiesBean proxies;
    private int interval;
    private String host;
    private int timeOut;
    private int pingThreadCount;
    private int pingOutTime;
    private int pingCount;
    private ConnectCallBack connectCallBack;
    private int aecmode;
    /**
     * Shared object handed out by instance(); the public constructor still allows separate ones.
     */
    private static NBMTimerDispatcher instance;

    public NBMTimerDispatcher() {
        this.host = null;
        // interval is used as milliseconds for the first request's delay and multiplied by 1000
        // for the ping period, so 300 gives a 300 ms delay and a ping round every 300 seconds.
        this.interval = 300;
        this.timeOut = 5;
        this.timer = null;
        this.proxies = null;
        this.pingThreadCount = 3;
        this.pingOutTime = 2;
        this.pingCount = 2;
        this.aecmode = 0;
    }

    public static NBMTimerDispatcher instance() {
        if (instance == null) {
            instance = new NBMTimerDispatcher();
        }
        return instance;
    }


    /**
     * Also overwrites interval; both values take effect at the next startDispatcher.
     */
    public void setHost(String host, int inteval) {
        this.interval = inteval;
        this.host = host;
    }

    /**
     * Error paths call connectCallBack without a null check, so register a callback before
     * startDispatcher.
     */
    public void addConnectCallBack(ConnectCallBack connectCallBack) {
        this.connectCallBack = connectCallBack;
    }

    public void startDispatcher() {
        // A cancelled Timer cannot schedule again, so any earlier timer is cancelled and replaced;
        // this also drops a still-pending run from a previous start.
        checkStopTimer(timer);
        timer = new Timer();
        // host and timeOut are copied into the task now, so setter calls made afterwards only
        // affect the next start.
        ConnectTimerTask connectTimerTask = new ConnectTimerTask(this.host, this.timeOut);
        timer.schedule(connectTimerTask, interval);
    }

    public void diposeDispatcher() {
        checkStopTimer(timer);
        checkStopTimer(checkPingTimer);
    }

    public int getAecMode() {
        return this.aecmode;
    }

    /**
     * Returns null until a proxy list response has been parsed into a non-null object.
     */
    public NBMWSAddress getFasterAddress() {
        if (proxies != null) {
            return proxies.getFasterProxy();
        }
        return null;
    }

    private void checkStopTimer(Timer timer) {
        if (timer != null) {
            // cancel stops future runs but lets a task already running finish; purge then removes
            // cancelled tasks from the queue.
            timer.cancel();
            timer.purge();
        }
    }


    public interface ConnectCallBack {
        void errorCallBack(String msg);
    }

    private void checkProxies() {
        checkStopTimer(checkPingTimer);
        checkPingTimer = new Timer();
        // The first run happens at once, then runs repeat with a fixed delay of interval seconds;
        // each run starts a ping of every listed proxy, passing pingCount to the shared
        // NetPingController.
        checkPingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    NetPingController instance = NetPingController.getInstance(pingThreadCount, pingOutTime);
                    for (NBMWSAddress bean : proxies.getProxies()) {
                        String host = bean.getHost();
                        instance.threadPing(host, bean, pingCount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in a run, including one from reading proxies, goes to the
                    // callback, and the timer keeps its schedule.
                    connectCallBack.errorCallBack(e.getMessage());
                }
            }
        }, 0, interval * 1000);
    }


    private class ConnectTimerTask extends TimerTask {
        private String host;
        private int timeOut;
        private Gson gson;

        public ConnectTimerTask(String host, int timeOut) {
            this.host = host;
            this.timeOut = timeOut;
            this.gson = new Gson();
        }

        @Override
        public void run() {
            // The adapter is queried only while aecmode is zero or negative, so once a positive
            // option arrives, later dispatches skip this request.
            if (aecmode <= 0) {
                try {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("device", Build.MODEL);
                    // Replacing "proxies" before "proxy" matters: in the other order, "proxies"
                    // would turn into "aecadapteries". Both patterns are plain words, so
                    // replaceAll matches them literally.
                    String url = host.replaceAll("proxies", "aecadapter");
                    url = url.replaceAll("proxy", "aecadapter");
                    AsyncHttpURLConnection asyncHttpURLConnection = new AsyncHttpURLConnection(AsyncHttpURLConnection.HTTPMETHOD.GET, url, null, new AsyncHttpURLConnection.AsyncHttpEvents() {
                        @Override
                        public void onHttpError(String errorMessage) {
                            connectCallBack.errorCallBack(errorMessage);
                        }

                        @Override
                        public void onHttpComplete(String response) {
                            // A response that cannot be parsed leaves aecmode unchanged.
                            NBMAdapterResult adapterResult = GsonUtil.getObj(response, NBMAdapterResult.class);
                            if (adapterResult != null) {
                                aecmode = adapterResult.getOption();
                            }
                        }
                    }, timeOut, headers);
                    asyncHttpURLConnection.send();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }


            //检查服务
            try {
                // The proxy list request is sent right after the adapter request without waiting
                // for it, and without the device header.
                AsyncHttpURLConnection asyncHttpURLConnection = new AsyncHttpURLConnection(AsyncHttpURLConnection.HTTPMETHOD.GET, host, null, new AsyncHttpURLConnection.AsyncHttpEvents() {
                    @Override
                    public void onHttpError(String errorMessage) {
                        connectCallBack.errorCallBack(errorMessage);
                    }

                    @Override
                    public void onHttpComplete(String response) {
                        // proxies is replaced even when parsing yields null, in which case
                        // getFasterAddress returns null.
                        proxies = GsonUtil.getObj(response, NBMProxiesBean.class);
                        NBMLogCat.debug("dispatcher result : " + response);
                        if (proxies != null && proxies.getProxies() != null) {
                            // checkProxies cancels any earlier ping timer first, so repeated
                            // dispatches keep a single ping schedule.
                            checkProxies();
                        } else {
                            connectCallBack.errorCallBack("No proxy to connect!");
                        }
                    }
                }, timeOut);
                asyncHttpURLConnection.send();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPingThreadCount(int pingThreadCount) {
        this.pingThreadCount = pingThreadCount;
    }

    public void setPingOutTime(int pingOutTime) {
        this.pingOutTime = pingOutTime;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
