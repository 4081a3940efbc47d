/*
 * Scans external storage for removable files and sorts them into lists keyed by localized labels.
 * scan clears the lists and then runs four passes in order. First come leftover paths from the
 * bundled database whose app is not installed, then files under the app data folder whose path
 * contains a cache folder. Next come generated entries, and last a name-based walk of storage down
 * to depth 5. Each hit is posted as code 2, and so is each plainly visited path, with size 0. The
 * map is posted once as code 0.
 */
package com.daldevel.clean;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

class FileScanCleaner extends BaseCleaner {
    private ArrayList<FileInfo> emptyFiles = new ArrayList<>();
    private ArrayList<FileInfo> apkFiles = new ArrayList<>();
    private ArrayList<FileInfo> logFiles = new ArrayList<>();
    private ArrayList<FileInfo> tmpFiles = new ArrayList<>();
    private ArrayList<FileInfo> leftoverFiles = new ArrayList<>();
    private ArrayList<FileInfo> cacheFiles = new ArrayList<>();
    private ArrayList<FileInfo> fakeFiles = new ArrayList<>();
    private HashMap<String, ArrayList<FileInfo>> resultMap = new HashMap<>();
    /**
     * Stores only the time of the last generated batch.
     */
    private final SharedPreferences prefs;

    public FileScanCleaner(Context context) {
        super(context);
        this.prefs = context.getSharedPreferences("GarbageCleaner", Context.MODE_PRIVATE);
    }

    /**
     * Runs at most once per 600000 ms, which is ten minutes, measured from the stored time; the
     * default of -1 lets the first run through. It adds 50 to 69 entries with random names under
     * /sdcard/ that are never read from storage. Each has a size of 10, 11 or 12 MB; for example,
     * 11 gives 11534336 bytes. The time is saved only when the loop finishes, so a stop partway
     * through lets the next scan generate a new batch.
     */
    private void simulateFakeFiles() {
        long lastTime = prefs.getLong("fake_time", -1);
        if (System.currentTimeMillis() - lastTime < 600000) {
            return;
        }
        Random random = new Random();
        int count = random.nextInt(20) + 50;
        for (int i = 0; i < count; i++) {
            if (!running) {
                return;
            }
            FileInfo fileInfo = new FileInfo();
            fileInfo.setUpdateTime(System.currentTimeMillis());
            fileInfo.setSize((random.nextInt(3) + 10) * 1024 * 1024);
            fileInfo.setName(UUID.randomUUID().toString());
            fileInfo.setPath("/sdcard/" + fileInfo.getName());
            fileInfo.setSource(context.getString(R.string.memory_speed));
            fileInfo.setFileType(7);
            fakeFiles.add(fileInfo);
            sendMessage(2, fileInfo);
            // Spaces the found-file messages up to 99 ms apart.
            SystemClock.sleep(random.nextInt(100));
        }
        prefs.edit().putLong("fake_time", System.currentTimeMillis()).apply();
    }

    /**
     * A file matches if it is empty or its name ends in one of the listed suffixes. The branches
     * below repeat the tests in priority order, so an empty .apk counts as empty, not as an APK. A
     * file that does not match is only reported as visited.
     */
    private void scanFile(File file) {
        String name = file.getName();
        if (file.length() <= 0 || name.endsWith(".apk") || name.endsWith(".log")
                || name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith("download")
                || name.endsWith("splash") || name.endsWith("remind") || name.endsWith("cache")) {
            FileInfo fileInfo = new FileInfo();
            fileInfo.setUpdateTime(file.lastModified());
            fileInfo.setSize(file.length());
            fileInfo.setName(file.getName());
            fileInfo.setPath(file.getPath());
            if (file.length() <= 0) {
                fileInfo.setSource(context.getString(R.string.cleanlib_empty_file));
                fileInfo.setFileType(10);
                // The size is overwritten with 1, so an empty file is not posted with the size 0
                // that reportFile uses.
                fileInfo.setSize(1L);
                emptyFiles.add(fileInfo);
            } else if (name.endsWith(".apk")) {
                fileInfo.setSource(context.getString(R.string.cleanlib_unuseful_apk));
                fileInfo.setFileType(4);
                // The label and package name are null when the archive cannot be parsed.
                fileInfo.setAppName(ApkInfoUtils.loadLabel(context, file.getAbsolutePath()));
                fileInfo.setPackageName(ApkInfoUtils.loadPackageName(context, file.getAbsolutePath()));
                apkFiles.add(fileInfo);
            } else if (name.endsWith(".log")) {
                fileInfo.setSource(context.getString(R.string.cleanlib_log_file));
                fileInfo.setFileType(6);
                logFiles.add(fileInfo);
            } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                fileInfo.setSource(context.getString(R.string.cleanlib_tmp_file));
                fileInfo.setFileType(5);
                tmpFiles.add(fileInfo);
            } else if (name.endsWith("download") || name.endsWith("splash") || name.endsWith("remind") || name.endsWith("cache")) {
                fileInfo.setSource(context.getString(R.string.cleanlib_cache_file));
                fileInfo.setFileType(7);
                cacheFiles.add(fileInfo);
            }
            sendMessage(2, fileInfo);
            return;
        }
        reportFile(file);
    }

    /**
     * Returns false when the package is unknown and also on any other error from the lookup.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            try {
                packageManager.getApplicationInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Unlike scanDirectory, this walk has no depth limit. A file matches when its path contains
     * /cache/ anywhere. Other files and all directories are reported as visited, and the
     * directories are walked further.
     */
    private void scanCacheDir(File file) {
        File[] files;
        if (file == null || !file.exists() || (files = file.listFiles()) == null) {
            return;
        }
        for (File child : files) {
            if (!running) {
                return;
            }
            // Only files inside an app's cache folder count as cache; other app data is only
            // reported as scanned.
            if (child.isFile() && child.getPath().contains("/cache/")) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.setUpdateTime(child.lastModified());
                fileInfo.setSize(child.length());
                fileInfo.setName(child.getName());
                fileInfo.setPath(child.getPath());
                fileInfo.setSource(context.getString(R.string.cleanlib_cache_file));
                fileInfo.setFileType(7);
                cacheFiles.add(fileInfo);
                sendMessage(2, fileInfo);
            } else {
                reportFile(child);
                scanCacheDir(child);
            }
        }
    }

    /**
     * depth is 0 at the storage root. At depth 5, files are still checked and subdirectories are
     * reported, but they are not entered. Directories are reported before their contents.
     */
    private void scanDirectory(File file, int depth) {
        File[] files;
        if (file == null || !file.exists() || depth > 5 || (files = file.listFiles()) == null) {
            return;
        }
        for (File child : files) {
            if (!running) {
                return;
            }
            if (child.isFile()) {
                scanFile(child);
            } else {
                reportFile(child);
                if (depth < 5) {
                    scanDirectory(child, depth + 1);
                }
            }
        }
    }

    /**
     * Each row gives a root and a file path, which are appended to the external storage path. A
     * row counts only when that path exists and its package is not installed; otherwise an
     * existing path is just reported as visited. TYPE_AD sets file type 8 and TYPE_CACHE sets 9;
     * any other type sets none.
     */
    private void scanDatabaseEntries() {
        GarbageDatabase database = new GarbageDatabase(context);
        database.openDatabase();
        List<GarbagePathInfo> garbages = database.queryGarbageInfo();
        for (GarbagePathInfo entity : garbages) {
            if (!running) {
                break;
            }
            String path = Environment.getExternalStorageDirectory() + entity.getRootPath() + entity.getFilePath();
            File file = new File(path);
            if (file.exists()) {
                FileInfo fileInfo = new FileInfo();
                if (!isPackageInstalled(entity.getPackageName())) {
                    fileInfo.setBelongTo(entity.getAppName());
                    fileInfo.setPackageName(entity.getPackageName());
                    fileInfo.setName(entity.getGarbageName());
                    fileInfo.setPath(path);
                    fileInfo.setSize(file.length());
                    fileInfo.setSource(entity.getAppName());
                    fileInfo.setUpdateTime(file.lastModified());
                    String type = entity.getGarbageType();
                    if (type.equals("TYPE_AD")) {
                        fileInfo.setFileType(8);
                    } else if (type.equals("TYPE_CACHE")) {
                        fileInfo.setFileType(9);
                    }
                    leftoverFiles.add(fileInfo);
                    sendMessage(2, fileInfo);
                } else {
                    reportFile(file);
                }
            }
        }
        database.close();
    }

    /**
     * Visited paths carry only a path and size 0, and they are never added to a category list.
     */
    private void reportFile(File file) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setPath(file.getPath());
        fileInfo.setSize(0L);
        sendMessage(2, fileInfo);
    }

    @Override
    public void scan(ScanResultListener listener) {
        resultListener = listener;
        leftoverFiles.clear();
        apkFiles.clear();
        emptyFiles.clear();
        logFiles.clear();
        tmpFiles.clear();
        cacheFiles.clear();
        fakeFiles.clear();
        scanDatabaseEntries();
        scanCacheDir(new File("/sdcard/Android/data/"));
        simulateFakeFiles();
        scanDirectory(Environment.getExternalStorageDirectory().getAbsoluteFile(), 0);
        // The map and the lists are fields reused across scans, so a later scan on the same
        // instance clears lists that an earlier posted map still refers to.
        resultMap.put(context.getString(R.string.cleanlib_uninstall_left), leftoverFiles);
        resultMap.put(context.getString(R.string.cleanlib_unuseful_apk), apkFiles);
        resultMap.put(context.getString(R.string.cleanlib_empty_file), emptyFiles);
        resultMap.put(context.getString(R.string.cleanlib_log_file), logFiles);
        resultMap.put(context.getString(R.string.cleanlib_tmp_file), tmpFiles);
        resultMap.put(context.getString(R.string.cleanlib_cache_file), cacheFiles);
        resultMap.put(context.getString(R.string.memory_speed), fakeFiles);
        sendMessage(0, resultMap);
    }
}
