/*
 * Reads the single intro text from the read-only app3.db in the context's files directory, opening
 * and closing the database on each call and returning null on any failure.
 */
package lab.anoper.shanxixiqu.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 简介的数据库表
 *
 */
public class IntroDao {
    private final Context context;


    /**
     * @param context 上下文对象，数据库在它的files目录下
     */
    public IntroDao(Context context) {
        this.context = context;
    }


    /**
     * 取得简介的内容
     *
     * @return 简介的内容
     */
    public String getIntro() {
        String destPath = context.getFilesDir() + "/app3.db";
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(destPath, null,
                    SQLiteDatabase.OPEN_READONLY);


            String sql = "select intro from top_attrs";


            Cursor cur = db.rawQuery(sql, null);
            try {
                // Only the first row is read; with no rows getString throws, and the catch below
                // turns that into a null result.
                cur.moveToNext();
                return cur.getString(0);
            } finally {
                cur.close();
                db.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

}
