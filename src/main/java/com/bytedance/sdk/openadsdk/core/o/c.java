/*
 * Stand-in for the SDK's hidden-string decoder, which is not part of this project: it returns its
 * argument unchanged and decodes nothing.
 */
package com.bytedance.sdk.openadsdk.core.o;

public class c {
    public static String c1629464468646dc(String s) {
        return s;
    }
}
