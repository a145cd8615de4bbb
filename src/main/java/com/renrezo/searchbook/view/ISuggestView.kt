/*
 * Loading-capable view that receives the list of suggestions to display.
 */
package com.renrezo.searchbook.view

interface ISuggestView : IBaseView {
    fun showSuggestions(suggestions: List<Any>)
}
