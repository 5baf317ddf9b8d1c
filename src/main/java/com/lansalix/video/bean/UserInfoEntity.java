/*
 * Declares an empty class with no fields, methods or interfaces.
 */
package com.lansalix.video.bean;

public class UserInfoEntity {
}
