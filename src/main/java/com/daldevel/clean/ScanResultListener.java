/*
 * Called on the main thread, once for each posted file during a scan and then once with the
 * category map.
 */
package com.daldevel.clean;

import java.util.ArrayList;
import java.util.HashMap;

public interface ScanResultListener {
    void onFileFound(FileInfo fileInfo);

    void onResultsReady(HashMap<String, ArrayList<FileInfo>> results);
}
