package lab.anoper.shanxixiqu.model;

/**
 * 文章
 *
 */
public class Article {
    private final int id;
    private final String title;
    private final String content;


    /**
     * 构造函数
     *
     * @param id      文章id
     * @param title   标题
     * @param content 内容
     */
    public Article(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }


    public int getId() {
        return id;
    }


    public String getTitle() {
        return title;
    }


    public String getContent() {
        return content;
    }
}
