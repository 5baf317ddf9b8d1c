/*
 * Pairs a server address with its region and a ping-measured speed that starts at NO_CONNECT. A
 * NetPing run reports back through pingAvgTime, which stores the average time and forwards it to
 * an optional callback. compareTo orders addresses by that speed, so sorting puts the fastest
 * first and unreached servers last.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient.bean;

import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.util.https.NetPing;

/**
 * 服务器地址及其 ping 测速结果
 */

public class NBMWSAddress implements Comparable<NBMWSAddress>, NetPing.NetPingEvent {

  private  String location;// 区域
  private   String url;// 连接地址
  public static final  Float NO_CONNECT = Float.MAX_VALUE;
  private   Float speed = NO_CONNECT;
  /**
   * ping 结果回调
   */
  private NBMWSPingCallBack callBack;

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getUrl() {
    return url;
  }

  public String getHost() throws Exception {
    return parseHost(this.url);
  }

  public void setCallBack(NBMWSPingCallBack callBack) {
    this.callBack = callBack;
  }

  private String parseHost(String _url) throws Exception {

    if (_url != null) {
      String[] items = _url.split(":");
      if (items != null && items.length > 2) {
        return items[1].substring(2);
      }

    }

    throw new Exception(" parse host error for : " + _url);
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public Float getSpeed() {
    return speed;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    NBMWSAddress address = (NBMWSAddress) o;

    // Two addresses are equal only when both URL and measured speed match, so the same server
    // compares unequal before and after a ping.
    if (Float.compare(address.speed, speed) != 0) {
      return false;
    }
    return url != null ? url.equals(address.url) : address.url == null;
  }

  @Override public int hashCode() {
    int result = url != null ? url.hashCode() : 0;
    result = 31 * result + (speed != +0.0f ? Float.floatToIntBits(speed) : 0);
    return result;
  }

  @Override public int compareTo(NBMWSAddress addr) {
    return this.getSpeed().compareTo(addr.getSpeed());
  }

  @Override public void pingMsg(String msg) {
    NBMLogCat.debug(msg);
  }

  @Override public void pingResult(String result) {
    NBMLogCat.debug(result);
  }

  @Override public void pingAvgTime(float time) {
    NBMLogCat.debug("ping average time is : " + time);
    // An average of -1 marks a failed ping and is stored as NO_CONNECT, but the callback still
    // receives the raw -1.
    if (time == -1) {
      this.speed = NO_CONNECT;
    } else {
      this.speed = time;
    }
    if(callBack!=null){
      callBack.onPingOver(this.url,time);
    }

  }

  @Override public void pingError(String error) {
    NBMLogCat.debug(error);
  }
  public interface NBMWSPingCallBack {
    public  void onPingOver(String url,float time);
  }
}
