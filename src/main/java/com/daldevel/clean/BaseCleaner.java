/*
 * Holds what all scanners share: the result listener, the clean callback, a stop flag and a
 * handler on the main looper. The handler turns message codes sent from worker threads into
 * callbacks. Subclasses post code 2 for each found file and code 0 with the final result map,
 * while deleteFiles posts code 3 for each file and code 1 at the end. The running flag starts
 * true, and stop clears it so that subclass loops return early.
 */
package com.daldevel.clean;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

abstract class BaseCleaner implements Cleaner {
    protected ScanResultListener resultListener;
    protected Context context;
    protected Handler handler;
    protected CleanCallback cleanCallback;
    /**
     * Volatile because stop is called from a different thread than the scan loop that reads the
     * flag.
     */
    protected volatile boolean running = true;

    public BaseCleaner(Context context) {
        this.context = context;
        // Callbacks always run on the main thread, whichever thread posted the message. If the
        // listener or callback is null, the message is dropped.
        this.handler = new Handler(this.context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        if (resultListener != null) {
                            resultListener.onResultsReady((HashMap<String, ArrayList<FileInfo>>) msg.obj);
                        }
                        break;
                    case 1:
                        if (cleanCallback != null) {
                            cleanCallback.onCleanFinished();
                        }
                        break;
                    case 2:
                        if (resultListener != null) {
                            resultListener.onFileFound((FileInfo) msg.obj);
                        }
                        break;
                    case 3:
                        if (cleanCallback != null) {
                            cleanCallback.onFileDeleted((FileInfo) msg.obj);
                        }
                        break;
                }
            }
        };
    }

    /**
     * Children are deleted depth first, so a directory is already emptied when its own delete
     * runs. A null listing skips the children, and the result of delete is ignored.
     */
    public static void deleteRecursive(File file) {
        if (file == null) {
            return;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteRecursive(child);
                    }
                }
            }
            file.delete();
        }
    }

    public void deleteFiles(List<FileInfo> files, CleanCallback callback) {
        cleanCallback = callback;
        for (FileInfo info : files) {
            String path = info.getPath();
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = info;
            // The deleted notice is posted before the delete is attempted, and also for paths that
            // no longer exist, so the callback hears about every entry in the list.
            handler.sendMessage(msg);
            File target = new File(path);
            if (target.exists()) {
                deleteRecursive(target);
                deleteMediaEntry(info);
            }
        }
        handler.sendEmptyMessage(1);
    }

    public void deleteMediaEntry(FileInfo info) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        int fileType = info.getFileType();
        // File type 0 maps to the video table, 1 to audio and 2 to images. Any other type leaves
        // the media store untouched.
        if (fileType != 0) {
            if (fileType != 1) {
                if (fileType == 2) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
            } else {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
        } else {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        if (uri != null) {
            resolver.delete(uri, "_id=" + info.getId(), null);
        }
    }

    public void stop() {
        running = false;
    }

    protected void sendMessage(int type, Object data) {
        Message msg = Message.obtain();
        msg.what = type;
        msg.obj = data;
        handler.sendMessage(msg);
    }
}
