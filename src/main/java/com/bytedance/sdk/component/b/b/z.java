/*
 * Stand-in for the SDK's hidden-string decoder, which is not part of this project: it returns its
 * argument unchanged and decodes nothing.
 */
package com.bytedance.sdk.component.b.b;

public class z {
    public static class a {
        public static String z$a1629464468669dc(String s) {
            return s;
        }
    }
}
