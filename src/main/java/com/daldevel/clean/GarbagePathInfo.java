/*
 * Immutable value: all six strings are final, assigned once in the constructor and only read
 * afterwards, and nothing checks them, so any of them may be null.
 */
package com.daldevel.clean;

/** One row of the leftover database: where an app leaves files, and what they are. */
public class GarbagePathInfo {
    private final String packageName;
    private final String appName;
    private final String garbageType;
    private final String garbageName;
    private final String filePath;
    private final String rootPath;

    /**
     * Six Strings in a row, so swapped arguments still compile; filePath comes before rootPath.
     */
    public GarbagePathInfo(String packageName, String appName, String garbageType, String garbageName,
                           String filePath, String rootPath) {
        this.packageName = packageName;
        this.appName = appName;
        this.garbageType = garbageType;
        this.garbageName = garbageName;
        this.filePath = filePath;
        this.rootPath = rootPath;
    }

    public String getPackageName() { return packageName; }
    public String getAppName() { return appName; }
    public String getGarbageType() { return garbageType; }
    public String getGarbageName() { return garbageName; }
    public String getFilePath() { return filePath; }
    public String getRootPath() { return rootPath; }
}
