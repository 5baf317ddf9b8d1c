/*
 * Converts an array of WebRTC StatsReport entries into one NBMStatsReport that holds a single
 * audio summary, a single video summary and a single transport summary. Each report is routed by
 * its type. The active candidate pair fills the transport's addresses, byte counts and round-trip
 * time, a VideoBwe report fills its bandwidth estimates, and each ssrc report that moved any bytes
 * fills the audio or video summary. All three summaries are created before the loop and attached
 * at the end, so they are present even when no report matches.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStatsReport;

import org.webrtc.StatsReport;

public class NBMParseReport {

    /**
     * Numeric values are parsed straight from the report strings, so a value that is not a valid
     * number throws NumberFormatException out of this method. Setters run only for names a report
     * contains, so when several reports feed one summary, a later report overwrites the fields it
     * carries and leaves the rest from an earlier one.
     */
    public static NBMStatsReport parsReport(StatsReport[] reports) {
        NBMStatsReport nbmStatsReport = new NBMStatsReport();
        NBMStatsReport.NBMStatsMedia nbmStatsMediaAudio = new NBMStatsReport.NBMStatsMedia();
        NBMStatsReport.NBMStatsMedia nbmStatsMediaVideo = new NBMStatsReport.NBMStatsMedia();
        NBMStatsReport.NBMStatsTransport nbmStatsTransport = new NBMStatsReport.NBMStatsTransport();

        for (StatsReport statsReport : reports) {
            if ("googCandidatePair".equals(statsReport.type)) {
                // This first pass decides whether the pair is the active connection before any
                // field is copied, so inactive pairs never touch the transport summary; the
                // comparison ignores case, so "True" also counts.
                boolean activeTag = false;
                for (StatsReport.Value value : statsReport.values) {
                    if ("googActiveConnection".equals(value.name) && value.value.equalsIgnoreCase("true")) {
                        activeTag = true;
                        break;
                    }
                }

                if (activeTag) {
                    for (StatsReport.Value value : statsReport.values) {
                        switch (value.name) {
                            case "googTransportType": {
                                nbmStatsTransport.setProtocol(value.value);
                            }
                            break;
                            case "googLocalAddress": {
                                nbmStatsTransport.setLocalAddress(value.value);
                            }
                            break;
                            case "googRemoteAddress": {
                                nbmStatsTransport.setRemoteAddress(value.value);
                            }
                            break;
                            case "bytesSent": {
                                // The value is parsed as a long and clamped before the int cast,
                                // so for example 3000000000 becomes 2147483647 rather than
                                // wrapping to a negative number.
                                nbmStatsTransport.setBytesSent((int) Math.min(Long.parseLong(value.value), Integer.MAX_VALUE));
                            }
                            break;
                            case "bytesReceived": {
                                nbmStatsTransport.setBytesReceived((int) Math.min(Long.parseLong(value.value), Integer.MAX_VALUE));
                            }
                            break;
                            case "googRtt": {
                                nbmStatsTransport.setRTT(Integer.valueOf(value.value));
                            }
                            break;
                        }
                    }
                }
            } else if ("VideoBwe".equals(statsReport.type)) {
                // Bandwidth estimates are copied unchecked; a second VideoBwe report later in the
                // array would overwrite them.
                for (StatsReport.Value value : statsReport.values) {
                    switch (value.name) {
                        case "googAvailableSendBandwidth": {
                            nbmStatsTransport.setAvailableSendBitrate(Integer.valueOf(value.value));
                        }
                        break;
                        case "googAvailableReceiveBandwidth": {
                            nbmStatsTransport.setAvailableRecvBitrate(Integer.valueOf(value.value));
                        }
                        break;
                        case "googTransmitBitrate": {
                            nbmStatsTransport.setTransmitBitrate(Integer.valueOf(value.value));
                        }
                        break;
                    }
                }
            } else if ("ssrc".equals(statsReport.type)) {
                // bytesTag records whether the stream sent or received at least one byte, and
                // isAudio starts true, so a report without a mediaType entry is filed as audio.
                boolean bytesTag = false;
                boolean isAudio = true;
                for (StatsReport.Value value : statsReport.values) {
                    switch (value.name) {
                        case "bytesSent": {
                            int bytesSent = Integer.parseInt(value.value);
                            if (bytesSent > 0) {
                                bytesTag = true;
                            }
                        }
                        break;
                        case "bytesReceived": {
                            if (Integer.parseInt(value.value) > 0) {
                                bytesTag = true;
                            }
                        }
                        break;
                        case "mediaType": {
                            // endsWith tests whether the value is a suffix of "audio", so "audio"
                            // gives true and "video" gives false.
                            isAudio = "audio".endsWith(value.value);
                        }
                        break;
                    }
                }

                // 流没有收发数据时跳过
                if (bytesTag) {
                    // Send and receive streams of the same kind share one summary object. For
                    // example, if a received audio report follows a sent one, it overwrites ssrc
                    // and codec, and the sent report's bytesSent stays unless the received report
                    // also carries bytesSent.
                    NBMStatsReport.NBMStatsMedia nbmStatsMedia = isAudio ? nbmStatsMediaAudio : nbmStatsMediaVideo;

                    for (StatsReport.Value value : statsReport.values) {
                        switch (value.name) {
                            case "ssrc": {
                                nbmStatsMedia.setSsrc(Long.valueOf(value.value));
                            }
                            break;
                            case "bytesSent": {
                                nbmStatsMedia.setBytesSent(Integer.valueOf(value.value));
                            }
                            break;
                            case "packetsLost": {
                                nbmStatsMedia.setPacketsLost(Integer.valueOf(value.value));
                            }
                            break;
                            case "googCurrentDelayMs": {
                                nbmStatsMedia.setDelay(Integer.valueOf(value.value));
                            }
                            break;
                            case "googCodecName": {
                                nbmStatsMedia.setCodec(value.value);
                            }
                            break;
                            // The sent and received variants go to the same setter, so the summary
                            // holds whichever direction's frame size was read last.
                            case "googFrameHeightSent":
                            case "googFrameHeightReceived": {
                                nbmStatsMedia.setHeight(Integer.valueOf(value.value));
                            }
                            break;
                            case "googFrameWidthSent":
                            case "googFrameWidthReceived": {
                                nbmStatsMedia.setWidth(Integer.valueOf(value.value));
                            }
                            break;
                            case "framesEncoded": {
                                nbmStatsMedia.setFramesEncoded(Integer.valueOf(value.value));
                            }
                            break;
                            case "googFrameRateSent":
                            case "googFrameRateReceived": {
                                nbmStatsMedia.setFrameRate(Integer.valueOf(value.value));
                            }
                            break;
                            case "googNacksReceived": {
                                nbmStatsMedia.setNacks(Integer.valueOf(value.value));
                            }
                            break;
                            case "googFirsReceived": {
                                nbmStatsMedia.setFirs(Integer.valueOf(value.value));
                            }
                            break;
                            case "googPlisReceived": {
                                nbmStatsMedia.setPlis(Integer.valueOf(value.value));
                            }
                            break;
                        }
                    }
                }
            }
        }
        // The summaries are attached even if no matching report set any of their fields.
        nbmStatsReport.setAudio(nbmStatsMediaAudio);
        nbmStatsReport.setVideo(nbmStatsMediaVideo);
        nbmStatsReport.setTransport(nbmStatsTransport);

        return nbmStatsReport;
    }
}
