/*
 * Deletes stored book data from disk: two helpers build a book folder path and pass it to
 * deleteFile, and delete walks a directory tree itself.
 */
package net.ralterio.kit.utils.book

import com.torbebex.basic.bean.Book
import com.mitabex.basic.util.ReplaceConstants
import java.io.File
import net.ralterio.kit.constants.Constants
import com.renrezo.base.utils.file.deleteFile

object BaseBookHelper {

    const val downIndex: String = "down_index"

    /**
     * 删除本地书籍文件
     * @param id 书籍id
     */
    private fun deleteQuanbenBook(id: String){
        deleteFile(
            File(Constants.appPath+ "/quanben/book"+File.separator+id)
        )
    }

    /**
     * 删除本地书籍文件
     * @param book 书籍实体类
     */
    fun deleteBook(book: Book){
         deleteFile(
            File(ReplaceConstants.getInstance().bookPath + book.bookId)
        )
    }

    /**
     * Does nothing for a path that is neither a file nor a directory, and ignores the results of
     * every delete call.
     */
    fun delete(file: File) {
        if (file.isFile) {
            file.delete()
            return
        }
        if (file.isDirectory) {
            val delFiles = file.listFiles()
            if(delFiles != null && delFiles.isNotEmpty()){
                for (subFile in delFiles) {
                    // Children go first because a directory is only removed once it is empty; a
                    // null listing still deletes the directory.
                    delete(subFile)
                }
                file.delete()
            }else{
                file.delete()
            }

        }
    }
}
