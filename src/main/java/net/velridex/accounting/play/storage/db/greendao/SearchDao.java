/*
 * Keeps search entries as rows of one local SQLite table behind a single shared SearchDbHelper.
 * getInstance builds that one instance, addSearchlist appends a row of album and chapter fields,
 * and deleteSearchData empties the table.
 */
package net.velridex.accounting.play.storage.db.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SearchDao {
    private SearchDbHelper dbHelper;
    private static SearchDao instance;
    private String Search_tb = "Search_tb";

    private SearchDao(Context ctx) {

        dbHelper = new SearchDbHelper(ctx, "Search_tb.db", null, 1);
    }


    /**
     * Synchronized so two threads cannot both see null and build two helpers. The Context from the
     * first call is the one kept, and contexts passed in later calls are ignored.
     */
    public static synchronized SearchDao getInstance(Context ctx) {
        if (instance == null) {
            instance = new SearchDao(ctx);
        }
        return instance;
    }


    public void  addSearchlist(int albumId, String albumName,
                               String albumCoverPath, String authorName,
                               String chapterid, String chapterName){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("albumId",albumId);
        values.put("albumName",albumName);
        values.put("albumCoverPath",albumCoverPath);
        values.put("authorName",authorName);
        values.put("chapterid",chapterid);
        values.put("chapterName",chapterName);
        // Each call adds a new row with no duplicate check. SQLiteDatabase.insert returns -1 on
        // failure, and that result is dropped.
        db.insert(Search_tb,null,values);
    }

    /**
     * 删除数据
     */
    public void deleteSearchData(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("delete from Search_tb");
    }
}
