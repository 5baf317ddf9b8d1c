/*
 * Maps a reply holding an int code, msg and time text, and a DataBean of four strings:
 * consoleVideoIP, businessIP, APPVideoIP and signallingIP. Both classes hold only public fields
 * and override toString, so a whole reply prints as one nested line.
 */
package com.lansalix.video.bean;

public class IPBean {

    public int code;
    public String msg;
    public String time;
    public DataBean data;

    @Override
    public String toString() {
        return "IPBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", time='" + time + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public String consoleVideoIP;
        public String businessIP;
        public String APPVideoIP;
        public String signallingIP;

        @Override
        public String toString() {
            return "DataBean{" +
                    "consoleVideoIP='" + consoleVideoIP + '\'' +
                    ", businessIP='" + businessIP + '\'' +
                    ", APPVideoIP='" + APPVideoIP + '\'' +
                    ", signallingIP='" + signallingIP + '\'' +
                    '}';
        }
    }
}
