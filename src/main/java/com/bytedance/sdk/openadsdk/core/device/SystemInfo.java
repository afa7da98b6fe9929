package com.bytedance.sdk.openadsdk.core.device;

import java.io.File;

public class SystemInfo {
    /**
     * 1 where an su binary stands in a directory of the PATH, else 0.
     */
    public static int getRootState() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                if (!dir.isEmpty() && new File(dir, "su").exists()) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
