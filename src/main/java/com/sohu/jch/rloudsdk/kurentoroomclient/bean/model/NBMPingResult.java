package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

/**
 * Reply of a ping; nothing in it is read.
 */
public class NBMPingResult {
}
