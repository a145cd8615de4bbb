/*
 * Walks a path through a media object by reflection. A list of MediaParserClass entries is applied
 * in order; each entry picks a MediaParserMethods lookup by its methodName and passes that lookup
 * its own field, type or declaring-class names. The value each lookup finds becomes the input for
 * the next entry. The shared params map is written only on failure, when it gets an UNKNOWN action
 * type and a reason naming the platform, the media type and the failing entry's target.
 */
package com.media.vortex.gromore.parse

import com.media.vortex.basic.manager.parse.MediaParserMethods
import com.media.vortex.basic.manager.parse.bean.MediaParserClass
import java.util.concurrent.ConcurrentHashMap

object GMParserHelper {

    /**
     * Applies each parser step in turn; every step reads from the previous step's result.
     * On the first failed step the failure is recorded in [params] and null is returned.
     */
    fun handleParseClassConfigList(
        platform: String,
        mediaType: String, mediaObject: Any?, params: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>
    ): Any? {
        // Starts at the raw media object and moves to each successful step's value, so for entries
        // [FieldName "a", ClassName "B"] the second lookup runs on the value found for "a", not on
        // mediaObject.
        var tempBean: Any? = mediaObject
        // Stays null when the list is empty or every entry is skipped, so the caller then gets
        // null and nothing is written to params.
        var result: Any? = null
        parseClassList.forEach { cls ->
            val method = cls.methodName ?: return@forEach
            // A methodName outside the seven handled cases is also skipped. The next entry then
            // continues from the last matched value, and if the skipped entry is last, that
            // earlier value is returned.
            when (method) {
                "FieldName" -> {
                    result = MediaParserMethods.getFieldValueByName(
                        tempBean,
                        cls.fieldName
                    )
                    // This return leaves the whole function, not just the forEach lambda, so no
                    // later entries are tried.
                    if (result == null) {
                        // Every branch records a failure with the same two keys and message
                        // format, so a change to them must be made in all seven branches.
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = "$platform${mediaType}广告解析异常(${cls.target})"
                        return null
                    }
                }
                "ClassName" -> {
                    result = MediaParserMethods.getFieldValueByType(
                        tempBean,
                        cls.fieldTypeName
                    )
                    if (result == null) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = "$platform${mediaType}广告解析异常(${cls.target})"
                        return null
                    }
                }
                "ClassNameList" -> {
                    result = MediaParserMethods.getFieldValueByTypeList(
                        tempBean,
                        cls.fieldTypeNames
                    )
                    if (result == null) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = "$platform${mediaType}广告解析异常(${cls.target})"
                        return null
                    }
                }
                "ClassNames" -> {
                    result = MediaParserMethods.getFieldValueByAnyType(
                        tempBean,
                        cls.fieldTypeNames
                    )
                    if (result == null) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = "$platform${mediaType}广告解析异常(${cls.target})"
                        return null
                    }
                }
                "DeclaringClassName" -> {
                    // Only this branch passes a single declaringClassName; the DeclaringClassNames
                    // branch passes the plural type and declarer name lists.
                    result = MediaParserMethods.getFieldValueByTypeAndDeclarer(
                        tempBean,
                        cls.fieldTypeName,
                        cls.declaringClassName
                    )
                    if (result == null) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = "$platform${mediaType}广告解析异常(${cls.target})"
                        return null
                    }
                }
                "DeclaringClassNames" -> {
                    result = MediaParserMethods.getFieldValueByTypesAndDeclarers(
                        tempBean, cls.fieldTypeNames, cls.declaringClassNames
                    )
                    if (result == null) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = "$platform${mediaType}广告解析异常(${cls.target})"
                        return null
                    }
                }
                "ClassList" -> {
                    // Takes the same single fieldTypeName as the ClassName branch but calls
                    // getFieldValuesByType instead.
                    result = MediaParserMethods.getFieldValuesByType(
                        tempBean,
                        cls.fieldTypeName
                    )
                    if (result == null) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = "$platform${mediaType}广告解析异常(${cls.target})"
                        return null
                    }
                }
                else -> return@forEach
            }
            // Reached only after a matched step returned a non-null value.
            tempBean = result
        }
        // This is the last matched step's value, even when trailing entries were skipped.
        return result
    }

}
