package lab.anoper.shanxixiqu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lab.anoper.shanxixiqu.R;

/**
 * 标题栏
 *
 */
public class CpntTitle extends RelativeLayout {


    /**
     * The title comes from the standard android:text attribute in layout XML, not a custom
     * attribute.
     */
    private String androidNamespace = "http://schemas.android.com/apk/res/android";
    private TextView titleView;


    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public CpntTitle(Context context) {
        this(context, null, 0);
    }


    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param attrs   属性
     */
    public CpntTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 构造函数
     *
     * @param context  上下文对象
     * @param attrs    属性
     * @param defStyle 默认style
     */
    public CpntTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // attrs is null when the view is built from code through the one-argument constructor.
        String title = attrs == null ? null : attrs.getAttributeValue(androidNamespace, "text");


        //加载视图
        titleView = LayoutInflater.from(getContext()).inflate(
                R.layout.cpnt_title, this, true).findViewById(R.id.tv_title);
        // A missing text attribute leaves the title empty.
        titleView.setText(title);


    }


    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }


}
