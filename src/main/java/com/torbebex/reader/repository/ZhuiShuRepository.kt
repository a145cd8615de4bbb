/*
 * Turns callback-style chapter requests to OpenAPIGenerator into suspend calls: each function
 * URL-encodes the chapter's address, suspends in suspendCancellableCoroutine and resumes from the
 * callback. A result with non-empty content is cleaned of escaped line breaks, backslashes and
 * &nbsp; entities, stored on the passed-in object, and that same object is returned. Null results,
 * empty content, cancellation and onError all reach the caller as a plain Throwable. Only the
 * Chapter overload also hands the cleaned text to saveChapterContent.
 */
package com.torbebex.reader.repository

import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.response.actual.BookChapter
import com.renrezo.base.cache.saveChapterContent
import com.orhanobut.logger.Logger
import com.almevio.openapi.OpenAPICallback
import com.almevio.openapi.OpenAPIGenerator
import com.almevio.openapi.model.OpenAPIError
import java.net.URLEncoder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object ZhuiShuRepository {

    //zhuishushenqi 相关

    /**
     * 请求章节内容
     */
    suspend fun requestChapterContent(chapter : Chapter) : Chapter =
            suspendCancellableCoroutine {continuation ->
        OpenAPIGenerator.getInstance()
                .getChapter(URLEncoder.encode(chapter.url), object : OpenAPICallback<com.almevio.openapi.model.Chapter> {
                    // The continuation is resumed with the chapter only when content is non-empty,
                    // and with an exception otherwise.
                    override fun onResult(remoteChapter: com.almevio.openapi.model.Chapter?) {
                        // When the coroutine was already cancelled, kotlinx ignores a later
                        // resume, so this exception never reaches the caller, which has already
                        // received a CancellationException.
                        if (!continuation.isCancelled) {
                            if(remoteChapter != null && !remoteChapter.content.isNullOrEmpty()){
                                // The Kotlin literal "\\n" is a backslash followed by 'n', so
                                // escaped line breaks become real newlines before stray
                                // backslashes and "&nbsp;" entities are removed.
                                val content = remoteChapter.content!!
                                        .replace("\\n", "\n")
                                        .replace("\\n \\n", "\n")
                                        .replace("\\n\\n", "\n")
                                        .replace("\\", "")
                                        .replace("&nbsp;", "")
                                // Content is set before saving and resuming, so both
                                // saveChapterContent and the caller see the cleaned text.
                                chapter.content = content
                                saveChapterContent(content , chapter)
                                // Resumes with the same Chapter instance that was passed in, now
                                // mutated, rather than with a new object.
                                continuation.resume(chapter)
                            } else {
                                Logger.t("ZhuiShuRepository").v("章节内容获取失败～")
                                // A plain Throwable carries only the message, so callers cannot
                                // tell empty content from a null result by type.
                                continuation.resumeWithException(Throwable("章节内容获取失败～"))
                            }
                        }else {
                            Logger.t("ZhuiShuRepository").v("章节内容获取失败～")
                            continuation.resumeWithException(Throwable("章节内容获取失败～"))
                        }
                    }


                    // Unlike onResult, this path does not check isCancelled before resuming.
                    override fun onError(openAPIError: OpenAPIError?) {
                        Logger.t("ZhuiShuRepository").v("章节内容请求失败: Code=${openAPIError?.code}, Message=${openAPIError?.message}")
                        // The error's message is used when present; otherwise a text is built from
                        // code and message, so a null error gives "章节内容请求失败: Code=null,
                        // Message=null".
                        continuation.resumeWithException(Throwable(openAPIError?.message ?: "章节内容请求失败: Code=${openAPIError?.code}, Message=${openAPIError?.message}"))
                    }
                })

    }

    /**
     * 请求章节内容
     */
    suspend fun requestChapterContent(chapter : BookChapter) : BookChapter =
            suspendCancellableCoroutine {continuation ->
                OpenAPIGenerator.getInstance()
                        .getChapter(URLEncoder.encode(chapter.link), object : OpenAPICallback<com.almevio.openapi.model.Chapter> {
                            // Same flow as the Chapter overload, but the address comes from link
                            // and the cleaned text is only stored on the BookChapter, not saved.
                            override fun onResult(remoteChapter: com.almevio.openapi.model.Chapter?) {
                                if (!continuation.isCancelled) {
                                    if(remoteChapter != null && !remoteChapter.content.isNullOrEmpty()){
                                        // This cleaning chain duplicates the one in the Chapter
                                        // overload, so any change to the formatting must be made
                                        // in both places.
                                        val content = remoteChapter.content!!
                                                .replace("\\n", "\n")
                                                .replace("\\n \\n", "\n")
                                                .replace("\\n\\n", "\n")
                                                .replace("\\", "")
                                                .replace("&nbsp;", "")
                                        chapter.content = content
                                        continuation.resume(chapter)
                                    } else {
                                        Logger.t("ZhuiShuRepository").v("章节内容获取失败～")
                                        continuation.resumeWithException(Throwable("章节内容获取失败～"))
                                    }
                                }else {
                                    Logger.t("ZhuiShuRepository").v("章节内容获取失败～")
                                    continuation.resumeWithException(Throwable("章节内容获取失败～"))
                                }
                            }


                            override fun onError(openAPIError: OpenAPIError?) {
                                Logger.t("ZhuiShuRepository").v("章节内容请求失败: Code=${openAPIError?.code}, Message=${openAPIError?.message}")
                                continuation.resumeWithException(Throwable(openAPIError?.message ?: "章节内容请求失败: Code=${openAPIError?.code}, Message=${openAPIError?.message}"))
                            }
                        })

            }

}
