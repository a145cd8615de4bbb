/*
 * Holds three nullable lists of nested book, label and author entries; each nested class is
 * Serializable, so serializing the outer object also writes every list element.
 */
package com.mitabex.basic.bean.search

import java.io.Serializable

class SearchAutoComplete : Serializable{
    /**
     * Null means the list was never set, which is not the same as an empty list, so readers must
     * handle both.
     */
    var bookList: List<BookBean>? = null
    var labelList: List<LabelBean>? = null
    var authorList: List<AuthorBean>? = null

    class BookBean : Serializable{
        var bookId: String? = null
        var bookSourceId: String? = null
        var bookChapterId: String? = null
        var bookName: String? = null
        var bookImgUrl: String? = null

        override fun toString(): String {
            return "BookBean(bookId=$bookId, bookSourceId=$bookSourceId, bookChapterId=$bookChapterId, bookName=$bookName, bookImgUrl=$bookImgUrl)"
        }
    }
    class LabelBean : Serializable{
        var labelName: String? = null

        override fun toString(): String {
            return "LabelBean(labelName=$labelName)"
        }
    }
    class AuthorBean : Serializable{
        var isAuthor: Int = 0
        var authorName: String? = null

        override fun toString(): String {
            return "AuthorBean(isAuthor=$isAuthor, authorName=$authorName)"
        }
    }

    /**
     * Each list prints through its own toString, which calls the nested beans' toString, so the
     * whole tree appears in one string.
     */
    override fun toString(): String {
        return "SearchAutoComplete(bookList=$bookList, labelList=$labelList, authorList=$authorList)"
    }


}
