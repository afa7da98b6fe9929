package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method for the SDK's protection step; it has no behaviour of its own.
 */
@Target(ElementType.METHOD)
public @interface JProtect {
}
