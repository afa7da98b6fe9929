/*
 * Stand-in for the SDK's hidden-string decoder, which is not part of this project: it returns its
 * argument unchanged and decodes nothing.
 */
package com.bytedance.sdk.openadsdk.core.o;

public class u {
    public static String u1629464468650dc(String s) {
        return s;
    }

    public static class a {
        public static String u$a1629464468655dc(String s) {
            return s;
        }
    }
}
