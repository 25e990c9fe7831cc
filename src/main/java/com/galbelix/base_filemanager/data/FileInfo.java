/*
 * Holds the data of one file-list row. Every field except select is fixed by the constructor, and
 * select alone changes afterwards, through setSelect. getSize formats originSize for display,
 * while getOriginSize returns the raw number.
 */
package com.galbelix.base_filemanager.data;

import unnamed.AppNameResolver;

/** One row of the file list: a file (or folder) with its size, date and whether it is selected. */
public class FileInfo {
    private final String fileName;
    private final boolean isFile;
    private final long originSize;
    private final String date;
    private final String modifiedTime;
    private final String packageName;
    private final String filePath;
    private final String extra;
    /**
     * This is the only mutable field, so rows keep their selection state here.
     */
    private boolean select;

    public FileInfo(String fileName, boolean isFile, long originSize, String date, String modifiedTime,
                    String packageName, String filePath, String extra, boolean select) {
        this.fileName = fileName;
        this.isFile = isFile;
        this.originSize = originSize;
        this.date = date;
        this.modifiedTime = modifiedTime;
        this.packageName = packageName;
        this.filePath = filePath;
        this.extra = extra;
        this.select = select;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isFile() {
        return isFile;
    }

    public long getOriginSize() {
        return originSize;
    }

    /** The size as shown on the row. */
    public CharSequence getSize() {
        // Formatted again on every call, with nothing cached.
        return AppNameResolver.formatSize(originSize);
    }

    public String getDate() {
        return date;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getExtra() {
        return extra;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
