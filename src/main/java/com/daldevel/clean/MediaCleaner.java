/*
 * Lists every image in the external media store and splits them into camera photos and other
 * images. scan clears both lists, queries all rows sorted by bucket name, posts each image as code
 * 2 and then posts a two-entry map as code 0. Each entry keeps its media store id and file type 2,
 * which deleteMediaEntry uses to remove the row from the images table.
 */
package com.daldevel.clean;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;

class MediaCleaner extends BaseCleaner {
    private ArrayList<FileInfo> photoFiles = new ArrayList<>();
    private ArrayList<FileInfo> imgCacheFiles = new ArrayList<>();
    private HashMap<String, ArrayList<FileInfo>> resultMap = new HashMap<>();

    public MediaCleaner(Context context) {
        super(context);
    }

    private void scanMediaStore() {
        ContentResolver resolver = this.context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "bucket_display_name");
        // A null cursor means the query did not run, and the scan then posts two empty lists.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                String name = cursor.getString(cursor.getColumnIndex("_display_name"));
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                long size = cursor.getLong(cursor.getColumnIndex("_size"));
                // The media store keeps date_modified in seconds, unlike the milliseconds from
                // File.lastModified used in the file scanner.
                long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                FileInfo fileInfo = new FileInfo();
                fileInfo.setUpdateTime(date);
                fileInfo.setSize(size);
                fileInfo.setName(name);
                fileInfo.setPath(path);
                fileInfo.setId(id);
                fileInfo.setFileType(2);
                // A path containing any of the three markers counts as a photo. The match is case
                // sensitive, so a lowercase camera folder does not.
                if (path.contains("DCIM") || path.contains("相机") || path.contains("Camera")) {
                    this.photoFiles.add(fileInfo);
                } else {
                    this.imgCacheFiles.add(fileInfo);
                }
                sendMessage(2, fileInfo);
            }
            cursor.close();
        }
    }

    @Override
    public void scan(ScanResultListener listener) {
        resultListener = listener;
        photoFiles.clear();
        imgCacheFiles.clear();
        scanMediaStore();
        resultMap.put(context.getString(R.string.cleanlib_photos_file), photoFiles);
        resultMap.put(context.getString(R.string.cleanlib_img_caches_file), imgCacheFiles);
        sendMessage(0, resultMap);
    }
}
