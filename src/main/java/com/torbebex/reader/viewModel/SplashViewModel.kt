/*
 * Moves data out of a legacy reader database through LocalRepository, off the main thread. It then
 * deletes that database along with the matching chapter databases. Deletion happens whether
 * migration succeeds or fails, so the legacy data is processed at most once. Later launches find
 * no legacy database and return early.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.viewModelScope

import com.torbebex.basic.BasicApplication
import com.torbebex.basic.BasicViewModel
import com.mitabex.basic.db.repository.LocalRepository
import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel : BasicViewModel() {

    fun checkDatabaseMigration() {
        val databases =
            BasicApplication.getApplication().databaseList()

        val readerDatabaseName = "DT_Reader.db"

        // No legacy database means nothing to migrate. This check keeps the migration from
        // repeating once the files are deleted.
        if (!databases.contains(readerDatabaseName)) {
            return
        }

        Logger.t("SplashActivity").e("DatabaseMigration")

        // Chapter database names are collected before the coroutine starts. Names containing
        // "journal" are skipped, since those are companion files rather than databases.
        val chapterDatabases = arrayListOf<String>()
        databases.forEach {
            if (it.startsWith("DT_Chapter_") && !it.contains("journal")) {
                chapterDatabases.add(it)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // If getInstance returns null, nothing is migrated or deleted. The check will then run
            // again on the next call.
            LocalRepository.getInstance()?.let {
                kotlin.runCatching {
                    it.migrateDatabase(readerDatabaseName)
                }.also { result ->
                    if (result.isSuccess) {
                        BasicApplication.getApplication().deleteDatabase(readerDatabaseName)
                        deleteDatabases(chapterDatabases)
                        Logger.t("SplashActivity").e("DatabaseMigration Success")
                    }
                }.onFailure {
                    it.printStackTrace()
                    BasicApplication.getApplication().deleteDatabase(readerDatabaseName)
                    deleteDatabases(chapterDatabases)
                    Logger.t("SplashActivity").e("DatabaseMigration Failed")
                }
            }
        }
    }

    private fun deleteDatabases(databases: List<String>) {
        if (databases.isNotEmpty()) {
            databases.forEach {
                BasicApplication.getApplication().deleteDatabase(it)
            }
        }
    }
}
