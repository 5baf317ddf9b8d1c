/*
 * Declares an empty utility class with no fields or methods.
 */
package com.lansalix.video.util.encoder;

public class LocationVideoUtils {
}
