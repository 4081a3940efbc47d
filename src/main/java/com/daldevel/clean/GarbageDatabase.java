/*
 * Gives read access to a table of leftover paths that ships as an app asset. openDatabase copies
 * the asset over a file in the app's private files directory every time it is called, and then
 * opens that file. queryGarbageInfo and close both need openDatabase first, because db is set only
 * there.
 */
package com.daldevel.clean;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GarbageDatabase {
    private Context context;
    private SQLiteDatabase db;

    public GarbageDatabase(Context context) {
        this.context = context;
    }

    public void close() {
        if (db.isOpen()) {
            db.close();
        }
    }

    public List<GarbagePathInfo> queryGarbageInfo() {
        ArrayList<GarbagePathInfo> garbageList = new ArrayList<>();
        // Columns are looked up by name, so their order in the select does not matter. Every row
        // becomes one entry, with no filtering.
        Cursor cursor = db.rawQuery("select packageName,appName,garbagetype,garbageName,filePath,rootPath from com_zenronix_clean_entity_FilePathInfoClean", null);
        while (cursor.moveToNext()) {
            String packageName = cursor.getString(cursor.getColumnIndex("packageName"));
            String appName = cursor.getString(cursor.getColumnIndex("appName"));
            String type = cursor.getString(cursor.getColumnIndex("garbagetype"));
            String name = cursor.getString(cursor.getColumnIndex("garbageName"));
            String filePath = cursor.getString(cursor.getColumnIndex("filePath"));
            String rootPath = cursor.getString(cursor.getColumnIndex("rootPath"));
            garbageList.add(new GarbagePathInfo(packageName, appName, type, name, filePath, rootPath));
        }
        cursor.close();
        return garbageList;
    }

    public void openDatabase() {
        try {
            InputStream inputStream = context.getAssets().open("zenronix_clean_db.db");
            File dbFile = new File(context.getFilesDir(), "zenronix_clean_db.db");
            // The copy's return value is ignored. openOrCreateDatabase then opens whatever file is
            // at that path, creating an empty one if none exists.
            FileCopier.copyStream(dbFile, inputStream);
            db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
