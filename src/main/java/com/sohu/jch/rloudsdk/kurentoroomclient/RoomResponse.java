package com.sohu.jch.rloudsdk.kurentoroomclient;

/**
 * A response of the room server handed to a RoomListener.
 */
public class RoomResponse {
}
