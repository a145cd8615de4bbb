package com.mitabex.basic.bean;

import java.io.Serializable;

/**
 * One row of the search suggestion list: a book name, author or label suggestion
 * (wordtype "name", "author", "label"), or a separator (viewType 1).
 */
public class SearchCommonBeanYouHua implements Serializable {
    public int viewType;
    public String suggest;
    public String wordtype;
    public String image_url;
    public String host;
    public String book_id;
    public String book_source_id;
    public String name;
    public String author;
    public String parameter;
    public String extra_parameter;
    public String bookType;
    private int isAuthor;

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }
}
