package com.sohu.jch.rloudsdk.kurentoroomclient;

/**
 * An error reported by the room server to a RoomListener.
 */
public class RoomError {
}
