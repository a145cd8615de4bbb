/*
 * Holds a type string plus nullable book, author and label slots that reuse SearchAutoComplete's
 * nested classes.
 */
package com.mitabex.basic.bean.search

import java.io.Serializable

class SearchSuggest : Serializable {

    var beanType: String? = null
    var book: SearchAutoComplete.BookBean? = null
    var author: SearchAutoComplete.AuthorBean? = null
    var label: SearchAutoComplete.LabelBean? = null
    
}
