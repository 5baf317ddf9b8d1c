/*
 * Fetches a proxy list from a dispatch URL and reports one WebSocket address to FastCallBack,
 * racing a timeout. start arms the timeout Timer, then runs the HTTP GET on a new thread. On
 * success the JSON is parsed into NBMProxiesBean, and pingEvent hands back the first proxy's URL.
 * The shared callResulted flag lets the timeout, HTTP error, pingEvent and onPingOver paths skip
 * reporting once another path has reported.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import com.sohu.jch.rloud.util.GsonUtil;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.util.https.AsyncHttpURLConnection;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMWSAddress;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMProxiesBean;

import java.net.MalformedURLException;
import java.util.Timer;
import java.util.TimerTask;

public class NBMDispatchFastHost implements NBMWSAddress.NBMWSPingCallBack {
    /**
     * Set from the parsed HTTP response and read by pingEvent.
     */
    NBMProxiesBean proxies;

    public void setCallBack(FastCallBack callBack) {
        this.callBack = callBack;
    }

    FastCallBack callBack;
    private int pingThreadCount = 1 ;
    private int pingOutTime = 5;

    private Timer outTimer;
    private boolean callResulted = false;


    /**
     * outTime is in ms. The timeout task and pingEvent both set callResulted, and whichever gets
     * there first reports. callBack must be set before start, because the timeout task calls it
     * without a null check. HTTP errors also set callResulted before calling onError.
     */
    public void start(final String dispatchUrl ,int outTime){
        // Reset so that each new start can report once more.
        callResulted = false;
        outTimer = new Timer();
        outTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (callResulted) {
                    return;
                }
                callBack.onError("request server outTime for "+dispatchUrl);
                callResulted = true;
            }
        },outTime);
        // The request runs on its own thread, so start returns at once and the callbacks arrive on
        // other threads.
        new Thread(()->{
            try {
                AsyncHttpURLConnection asyncHttpURLConnection = new AsyncHttpURLConnection(
                        AsyncHttpURLConnection.HTTPMETHOD.GET,
                        dispatchUrl,
                        null,
                        new AsyncHttpURLConnection.AsyncHttpEvents() {
                            @Override
                            public void onHttpError(String errorMessage) {
                                if (callResulted) {
                                    return;
                                }
                                callResulted = true;
                                outTimer.cancel();
                                callBack.onError(errorMessage);
                            }

                            @Override
                            public void onHttpComplete(String response) {
                                // A response that parses to null, or has no proxies list, falls to
                                // the else branch.
                                proxies = GsonUtil.getObj(response, NBMProxiesBean.class);
                                NBMLogCat.debug("dispatcher result : "+response);
                                // Only a non-empty proxies list reaches pingEvent, which
                                // uses get(0).
                                if (proxies!=null && proxies.getProxies()!=null && !proxies.getProxies().isEmpty()){
                                    pingEvent();
                                }else {
                                    if (callBack!=null){
                                        callBack.onError("No proxy to connect!");
                                    }
                                }
                            }
                        },
                        outTime
                );
                asyncHttpURLConnection.send();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // A malformed dispatchUrl is reported through onError with the exception message.
                if (callBack!=null)
                    callBack.onError(e.getMessage());
            }

        }).start();
    }


    /**
     * Called only from onHttpComplete with a non-empty list. Entry 0 is cast to NBMWSAddress; with
     * three proxies, only the first one's URL is reported.
     */
    final void pingEvent(){
        // 已超时则不再回调结果；否则取消超时定时器
        if (callResulted) {
            return;
        }
        callResulted = true;
        outTimer.cancel();
        // use the first proxy address
        NBMWSAddress address = (NBMWSAddress) proxies.getProxies().get(0);
        callBack.onFastResult(address.getUrl());
    }

    /**
     * Synchronized, and reports the given url only if no result was reported yet. Unlike pingEvent
     * it does not cancel outTimer, but the timer task then returns early because the flag is set.
     */
    @Override
    public synchronized void onPingOver(String url, float time) {
        if (callBack!=null && !callResulted){
           callResulted = true;
            callBack.onFastResult(url);
        }
    }

        /**
         * Exactly one of the two methods is meant to receive the outcome: onFastResult with a URL,
         * or onError with a message.
         */
        public interface FastCallBack{
        boolean hasResult = false;
        void onFastResult(String url);
        void onError(String msg);
    }
}
