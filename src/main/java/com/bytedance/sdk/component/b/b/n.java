/*
 * Stand-in for the SDK's hidden-string decoder, which is not part of this project: it returns its
 * argument unchanged and decodes nothing.
 */
package com.bytedance.sdk.component.b.b;

public class n {
    public static String n1629464468675dc(String s) {
        return s;
    }
}
