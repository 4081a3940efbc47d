/*
 * Receives delete progress on the main thread: one call for each entry, then one at the end.
 */
package com.daldevel.clean;

public interface CleanCallback {
    void onFileDeleted(FileInfo fileInfo);

    void onCleanFinished();
}
