/*
 * Sends POST requests that always carry a shared "token" value, either as a JSON body or as a
 * multipart form. The static token is loaded from the "userToken" preference the first time it is
 * empty and reused by every later call; if the stored value is also empty, the lookup repeats on
 * the next call. The two postString overloads build the same JSON body and go through OkHttpUtils,
 * one adapting its result to MyOkCallBack and one passing a caller's StringCallback with a
 * 15-second connect timeout. post_file sends the fields as a form through the underlying OkHttp
 * client.
 */
package com.lansalix.video.util;

import android.util.Log;

import com.lansalix.video.VideoOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOkHttp {
    private static String TAG = "MyOkHttp";
    public static String token = "";
    /**
     * error receives the failure, and successful receives the raw response body as a string.
     */
    public interface MyOkCallBack{
        void error(Exception e);
        void successful(String response);
    }
    public static void postString(String url, Map<String,String> params,final MyOkCallBack callBack){

                    JSONObject object = null;
          String  stringBuffer ="";
                    try {
                        // The "token" key is put after the params are copied, so it replaces any
                        // "token" entry in params.
                        object = new JSONObject(params);

                        if(token.equals("")){
                            token = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("userToken","");
                        }
                        object.put("token",token);

                        stringBuffer = object.toString();

                    } catch (JSONException e) {
                        // On a JSONException the body stays the empty string, and the request is
                        // still sent.
                        e.printStackTrace();
                    }
        Log.d(TAG, "url:"+url+",postString: "+stringBuffer.toString());
                    OkHttpUtils.postString()
                            .url(url)
                            .content(stringBuffer.toString())
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    callBack.error(e);

                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    callBack.successful(response);
                                }
                            });

    }

    /**
     * connTimeOut(15000) is in milliseconds and applies only to this call.
     */
    public static void postString(String url, Map<String,String> params, StringCallback callback){
                    JSONObject object = null;
                    String  stringBuffer ="";
                    try {
                        object = new JSONObject(params);
                            if(token.equals("")){
                                token = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("userToken","");
                            }
                            object.put("token",token);

                        stringBuffer = object.toString();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
        Log.d(TAG, "url:"+url+",postString: "+stringBuffer.toString());

                    OkHttpUtils.postString()
                            .url(url)
                            .content(stringBuffer.toString())
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .connTimeOut(15000)
                            .execute(callback);

    }

    /**
     * Posts the params and "token" as a multipart form. The callback runs on the network thread.
     */
    public static void post_file(String url, Map<String,String> params, final MyOkCallBack callBack){
        // Null values become empty fields. The token part is added after the params, so a "token"
        // key in params results in two parts with that name.
        if(token.equals("")){
            token = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("userToken","");
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        body.addFormDataPart("token", token);
        Log.d(TAG, "url:"+url+",post_file: "+params);
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // Uses the shared client as it is, so its own timeouts apply here.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.error(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An IOException while reading the body is thrown from onResponse and is not
                // passed to callBack.error.
                callBack.successful(response.body().string());
            }
        });
    }

}
