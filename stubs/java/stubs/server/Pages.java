// Part of the business server stand-in (BusinessServer): the plain pages the app opens (loss confirmation,
// agreements) and the host's page that calls each JS bridge handler by name.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

final class Pages {
    private Pages() {}

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    /** static/dingsun/detail.html?caseNumber&carNumber: the case's loss confirmation from the server's state. */
    static String lossConfirmation(JsonObject c, Req r) {
        if (c == null) return page("损失确认书", "<p>未找到案件 " + esc(r.get("caseNumber")) + " / " + esc(r.get("carNumber")) + "</p>");
        StringBuilder b = new StringBuilder("<table border=\"1\">");
        String[][] rows = {{"报案号", "caseNumber"}, {"车牌号", "carNumber"}, {"品牌", "brandName"}, {"定损金额", "estimateMoney"},
                {"出险地点", "address"}, {"出险时间", "accidentTime"}, {"驾驶员", "licensePersonName"}, {"联系电话", "licensePersonPhone"},
                {"坐席", "seatUserName"}, {"状态", "state"}};
        for (String[] row : rows) b.append("<tr><th>").append(row[0]).append("</th><td>").append(esc(BusinessServer.s(c, row[1]))).append("</td></tr>");
        b.append("</table><p>照片 ").append(c.getAsJsonArray("imageList").size()).append(" 张</p>");
        for (JsonElement e : c.getAsJsonArray("imageList")) {
            b.append("<img width=\"120\" src=\"").append(esc(BusinessServer.s(e.getAsJsonObject(), "thumbUrl"))).append("\">");
        }
        return page("损失确认书", b.toString());
    }

    /** static/agreementH5/index3.html (caseType 0) and index4.html: the agreement over the query's case data. */
    static String agreement(String path, Req r) {
        StringBuilder b = new StringBuilder("<table border=\"1\">");
        for (Map.Entry<String, String> e : new TreeMap<>(r.params).entrySet()) {
            if (e.getKey().equals("token")) continue;
            b.append("<tr><th>").append(esc(e.getKey())).append("</th><td>").append(esc(e.getValue())).append("</td></tr>");
        }
        b.append("</table><p><button onclick=\"document.getElementById('s').textContent='已签字'\">签字确认</button> <span id=\"s\"></span></p>");
        return page(path.endsWith("index3.html") ? "协议书" : "协议书(非现场)", b.toString());
    }

    /** static/host/index.html: calls every handler the host registers, through the bridge, with data from the form
     * (the url field's text for the three that open a page). */
    static final String HOST = page("E助手",
            "<p>账号 <input id=\"key\" value=\"surveyor\"> 手机 <input id=\"telePhone\" value=\"13800000001\"></p>"
            + "<p>报案号 <input id=\"registNo\" value=\"RDAA202611000000000001\" size=\"24\"> 车牌 <input id=\"licenseNo\" value=\"京A12345\"></p>"
            + "<p>存取键 <input id=\"name\" value=\"demo\"> 值 <input id=\"value\" value=\"hello\"></p>"
            + "<p>videoTaskId <input id=\"videoTaskId\"> url <input id=\"url\"></p>"
            + "<div id=\"buttons\"></div><pre id=\"out\"></pre>"
            + "<script>\n"
            + "var names=['nativeADD','nativeGET','nativeToken','nativeFinger','nativeScan','nativeCameraCar','nativeCamera','nativeEP','gotoRegist','nativeXP','gotoVideo','getVideoRe'];\n"
            + "function v(id){return document.getElementById(id).value;}\n"
            + "function data(n){var d={key:v('key'),telePhone:v('telePhone'),registNo:v('registNo'),licenseNo:v('licenseNo'),"
            + "userName:v('key'),carType:'1',dispatchType:'0',videoTaskId:v('videoTaskId'),url:v('url')};"
            + "if(n=='nativeADD'||n=='nativeGET'){d={key:v('name'),value:v('value')};}"
            + "if(n=='nativeEP'||n=='gotoRegist'||n=='nativeXP'){return v('url');}return JSON.stringify(d);}\n"
            + "function call(n){var send=function(){window.WebViewJavascriptBridge.callHandler(n,data(n),function(r){"
            + "document.getElementById('out').textContent+=n+': '+r+'\\n';});};"
            + "if(window.WebViewJavascriptBridge){send();}else{document.addEventListener('WebViewJavascriptBridgeReady',send,false);}}\n"
            + "names.forEach(function(n){var b=document.createElement('button');b.textContent=n;b.onclick=function(){call(n);};"
            + "document.getElementById('buttons').appendChild(b);});\n"
            + "</script>");
}
