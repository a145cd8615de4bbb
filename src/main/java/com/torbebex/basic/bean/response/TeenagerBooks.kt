/*
 * Serializable Gson wrapper for the "books" list of BookList.
 */
package com.torbebex.basic.bean.response

import com.mitabex.basic.model.BookList
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Null, not empty, when "books" is absent.
 */
data class TeenagerBooks(@SerializedName("books") val books: ArrayList<BookList>? = null) : Serializable
