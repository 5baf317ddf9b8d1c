/*
 * A request that waits for its own reply. The socket client stores it by id, and startRequest arms
 * a one-shot timeout. Then either callBack with the response or the timeout task delivers the
 * outcome to the CallBack. Both paths hold the same lock and each disarms the other, so a start
 * yields one outcome. CallBack.parse turns the result text into the caller's class.
 */
package com.sohu.jch.rloud.jsonrpcws;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.sohu.jch.rloud.util.GsonUtil;
import com.sohu.jch.rloud.util.NBMLogCat;

import java.io.Serializable;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

/**
 * 异步请求
 */

public class JsonRpcWebsocketRequest extends JsonRpcRequest {
    private static Gson gson=new Gson();
    // 响应的回调函数
    private CallBack callBack;
    private int outTime;
    /**
     * cancelTimer clears this reference. The timeout task treats a cleared reference as already
     * cancelled.
     */
    private WeakReference<Timer> weakReference;
    private Timer timer;
    //标注是否已经回调响应
    private boolean backCalled=false;
    private Object lock=new Object();

    public JsonRpcWebsocketRequest(int outTime) {
        this.outTime = outTime;
        weakReference=new WeakReference<Timer>(new Timer());
    }

    /**
     * 设置请求的参数 和回调
     *
     * @param namedParams 参数
     * @param callBack    回调
     */
    public void setNamedParams(Map<String, Object> namedParams, CallBack callBack) {
        super.setNamedParams(namedParams);
        this.callBack = callBack;
    }

    private Timer getTimer() {
        // Held strongly while started, so the timer is not collected before its timeout fires.
        timer = weakReference.get();
        // Once cancelTimer has cleared the reference, the next start gets a fresh Timer, since a
        // cancelled Timer accepts no new tasks.
        if (timer == null) {
            timer = new Timer();
            weakReference = new WeakReference<>(timer);
        }
        return timer;
    }

    public boolean isBackCalled() {
        return backCalled;
    }

    /**
     * 开始计时
     */
    public void startRequest() {
        // 没有需要回调的函数
        if (callBack == null || !callBack.isCallBackAble()) {
            // With no callback, or one marked not callable, no timer is armed, so such a request
            // never times out.
            return;
        }
        backCalled=false;
        getTimer().schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (lock) {
                    // A cleared reference means a response cancelled the timer while this task
                    // waited on the lock, so the timeout is skipped.
                    if (!backCalled && weakReference.get() != null) {
                        NBMLogCat.debug("超时请求 for method: "+getMethod()+" for id :"+getId());
                        callBack.callBack(new TimeoutException("请求超时"), null);
                        // Dropping the callback makes a late response return early in callBack
                        // instead of delivering a second outcome.
                        callBack = null;
                    }
                    cancelTimer();
                }
            }
        }, outTime);
    }

    /**
     * 取消计时器
     */
    public void cancelTimer() {
        if (weakReference.get() != null) {
            weakReference.get().cancel();
            weakReference.clear();
        }
    }

    /**
     * socket client 回调时触发
     *
     * @param response 响应，为空时只取消计时
     */
    public void callBack(JsonRpcResponse response) {
        synchronized (lock) {
            NBMLogCat.debug("cancel 请求 for request id: " + getId());
            cancelTimer();
            // The timer is cancelled before this check, so even a request with no usable callback
            // stops its timer.
            if (callBack == null || !callBack.isCallBackAble()) {
                return;
            }
            backCalled = true;
            // A null response, as sent when the connect timeout is cancelled, marks the request
            // answered and delivers nothing.
            if (response != null) {
                if (response.getError() != null) {
                    callBack.callBack(response.getJSONRPC2Error(), null);
                } else {
                    try {
                        // The result is turned into text and parsed into the callback's class. A
                        // parse failure is delivered as the error with a null result.
                        callBack.callBack(null, callBack.parse(response.getResult().toString()));
                    } catch (Exception e) {
                        callBack.callBack(e, null);
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 请求关闭回调 不用解析
     *
     * @param error 错误
     */
    public void requsetCallBack(JsonRpcRequestError error) {
        // Used when the socket is closed before sending: the error goes straight to the callback,
        // with no lock and no timer.
        if (callBack == null || !callBack.isCallBackAble()) {
            return;
        }
        callBack.callBack(error, null);

    }

    /**
     * 异步请求的响应
     *
     * @param <T> 结果的类型
     */
    public static abstract class CallBack<T> implements Serializable {
        private boolean callBackAble =true;
        private Class clazz;
        public abstract void callBack(Exception error, T t);

        public CallBack(boolean callBackAble, Class clazz) {
            this.callBackAble = callBackAble;
            this.clazz = clazz;
        }

        public boolean isCallBackAble() {
            return callBackAble;
        }

        /**
         * 解析结果
         *
         * @param resultStr 结果
         * @return 结果对应的类的实例
         * @exception Exception
         */
        T parse(String resultStr) throws Exception {
            T result=null;
            // Text that GsonUtil does not accept as JSON is returned unchanged, but only when the
            // target class is String. Any other class gets an exception.
            if (!GsonUtil.isGoodJson(resultStr)) {
                if (clazz.getName().equals(String.class.getName())) {
                    result =(T)resultStr;
                } else {
                    throw new Exception("the result string is not jsonObjet and Sting object");
                }
            } else {
                try {
                    NBMLogCat.debug("gson Str : " + resultStr + "  "+clazz.getName());
                    JsonReader jsonReader = new JsonReader(new StringReader(resultStr));
                    jsonReader.setLenient(true);
                    result = (T) gson.fromJson(resultStr, clazz);
                } catch (Exception e) {
                    NBMLogCat.error("json parse error: " + e.getMessage());
                    // Any Gson failure is rethrown as a ParseException with error offset 0, which
                    // callBack then passes to the callback.
                    throw new ParseException("json parse resultStr error for : " + resultStr, 0);
                }
            }
            return result;
        }
    }
}
