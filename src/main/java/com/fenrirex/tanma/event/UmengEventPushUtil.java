/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenrirex.tanma.event;

public class UmengEventPushUtil {
}
