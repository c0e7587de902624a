package com.miletro.android;

import java.io.File;
import java.io.IOException;

public class FilePathValidator  {
    /**
     * Canonicalising resolves "..", so an entry such as "../x" resolving outside the target is
     * rejected, as is one resolving to a sibling directory such as "/data/app2" for "/data/app".
     */
    public void validatePath(String targetDirPath, String filePath) throws SecurityException, IOException {
        File file = new File(targetDirPath, filePath);
        String path = file.getCanonicalPath();

        String target = new File(targetDirPath).getCanonicalPath();
        if (!path.equals(target) && !path.startsWith(target + File.separator)) throw new SecurityException(
                "Trying to unzip a file to " + path + " which is outside the allowed directory (" + targetDirPath + ")");
    }
}
