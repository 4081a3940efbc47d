/*
 * Holder that the cleaners fill, Serializable so it can be written with Java serialization. Fields
 * start at zero or null, except appName, which its initial value and setter keep non-null, and
 * isSelect, which starts true.
 */
package com.daldevel.clean;

import java.io.Serializable;

/** One file a cleaner found; isSelect marks it for deletion and starts true. */
public class FileInfo implements Serializable {
    private long id;
    private String name;
    private String path;
    private long size;
    private long updateTime;
    private String source;
    /**
     * AppCleaner sets 4 for every installed app it lists.
     */
    private int fileType;
    // Kotlin callers read appName as a non-null String (ApkInfoUtils.loadLabel may give null).
    private String appName = "";
    private String packageName;
    private String belongTo;
    private boolean isSelect = true;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public int getFileType() { return fileType; }
    public void setFileType(int fileType) { this.fileType = fileType; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName == null ? "" : appName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getBelongTo() { return belongTo; }
    public void setBelongTo(String belongTo) { this.belongTo = belongTo; }
    /**
     * The is-prefixed getter and setSelect form a single Kotlin property named isSelect.
     */
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean select) { this.isSelect = select; }
}
