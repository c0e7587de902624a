package com.miletro.android;

import java.io.File;
import java.io.IOException;

public class FilePathValidator  {
    /**
     * Canonicalising resolves "..", so an entry such as "../x" resolving outside the target is
     * rejected. Target path must itself be canonical, or valid entries fail the prefix test.
     */
    public void validatePath(String targetDirPath, String filePath) throws SecurityException, IOException {
        File file = new File(targetDirPath, filePath);
        String path = file.getCanonicalPath();

        // A plain prefix test, so a sibling directory such as "/data/app2" also passes for target
        // "/data/app".
        if (!path.startsWith(targetDirPath)) throw new SecurityException(
                "Trying to unzip a file to " + path + " which is outside the allowed directory (" + targetDirPath + ")");
    }
}
