/*
 * Stand-in for the SDK's hidden-string decoder, which is not part of this project: it returns its
 * argument unchanged and decodes nothing.
 */
package com.bytedance.sdk.openadsdk.core.o;

public class r {
    public static String r1629464468653dc(String s) {
        return s;
    }
}
