package com.torbebex.reader.viewModel

/**
 * Delegates entirely to loadBookCatalog; any exception it throws propagates to the caller.
 */
private suspend fun ReaderViewModel.requestBookCatalogNewAction() {
    loadBookCatalog()
}
