package com.dy.reader.repository;

import com.torbebex.basic.bean.Book;
import com.torbebex.basic.bean.Chapter;
import com.mitabex.basic.net.exception.WriteFileFailException;

/**
 * Storage for chapter content, keyed by the chapter and its book.
 */
public interface ReaderRepository {
    /**
     * 保存章节
     *
     * @param chapter 章节
     * @param book    书籍
     */
    void saveChapter(Chapter chapter, Book book) throws WriteFileFailException;
}
