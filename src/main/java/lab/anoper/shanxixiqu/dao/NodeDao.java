/*
 * Reads article nodes from the nodes table of app3.db in the files directory, either all rows as
 * Article objects or one row by id; each call opens the database read-only and closes it before
 * returning. Open or query errors are not caught and reach the caller.
 */
package lab.anoper.shanxixiqu.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lab.anoper.shanxixiqu.model.Article;

/**
 * 节点的数据库表
 *
 */
public class NodeDao {
    private final Context context;


    /**
     * @param context 上下文对象，数据库在它的files目录下
     */
    public NodeDao(Context context) {
        this.context = context;
    }


    /**
     * 取得节点列表
     *
     * @return 节点列表
     */
    public List listNodes() {
        List list = new ArrayList();


        String destPath = context.getFilesDir() + "/app3.db";
        SQLiteDatabase db = SQLiteDatabase.openDatabase(destPath, null,
                SQLiteDatabase.OPEN_READONLY);


        String sql = "select * from nodes";


        Cursor cur = db.rawQuery(sql, null);
        while (cur.moveToNext()) {


            // Columns are read by position from select *, so the table's column order must stay
            // id, name, xiangxi.
            int id = cur.getInt(0);
            String name = cur.getString(1);
            String xiangxi = cur.getString(2);


            list.add(new Article(id, name, xiangxi));
        }

        cur.close();
        db.close();

        return list;
    }


    /**
     * 取得节点
     *
     * @param id 节点id
     *
     * @return 节点，不存在时为null
     */
    public Article getNode(int id) {
        Article article = null;


        String destPath = context.getFilesDir() + "/app3.db";
        SQLiteDatabase db = SQLiteDatabase.openDatabase(destPath, null,
                SQLiteDatabase.OPEN_READONLY);


        String sql = "select * from nodes where id=?";


        // The int id is bound as text, e.g. 7 becomes "7"; with no match the cursor is empty and
        // null is returned.
        Cursor cur = db.rawQuery(sql, new String[]{"" + id});
        if (cur.moveToNext()) {


            String name = cur.getString(1);
            String xiangxi = cur.getString(2);


            article = new Article(id, name, xiangxi);
        }

        cur.close();
        db.close();

        return article;
    }
}
