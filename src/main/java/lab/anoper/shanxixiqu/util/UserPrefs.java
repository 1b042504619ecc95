package lab.anoper.shanxixiqu.util;

import android.content.Context;

/**
 * 用户交互数据读写工具类
 *
 */
public class UserPrefs {


    /**
     * 写入boolean型数据到SharedPreferences中
     *
     * @param context 上下文对象
     * @param key     数据的键
     * @param value   数据的值
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        // Both methods use the private "user" file. commit writes synchronously and returns
        // whether it succeeded; that result is discarded here.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).commit();
    }


    /**
     * 从SharedPreferences中读取boolean型数据
     *
     * @param context      上下文对象
     * @param key          数据的键
     * @param defaultValue 默认值
     *
     * @return 数据的值
     */
    public static boolean loadBoolean(Context context, String key,
                                      boolean defaultValue) {
        // Gives defaultValue when the key has never been saved.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }


}
