/*
 * Reads field values out of arbitrary objects by reflection, finding the field by its type name,
 * by its name, or by type together with declaring class. Every lookup starts at the object's
 * runtime class and climbs through superclasses, scanning only each level's own declared fields.
 * It stops at the first level that matches, or after sixteen levels. Null or empty input, no match
 * and any thrown error all give null, and errors go to MediaCommonHelper.logException. A field
 * whose stored value is null looks the same as no match. getNestedFieldValue chains name lookups
 * to follow a path of fields.
 */
package com.media.vortex.basic.manager.parse

import com.media.vortex.basic.helper.common.MediaCommonHelper
import java.lang.reflect.Field

/**
 * Holds no mutable state; each method is an independent lookup that shares only the depth limit
 * and the same error handling.
 */
object MediaParserMethods {

    /**
     * Log tag
     * 日志标记
     */
    val TAG: String = MediaParserMethods::class.java.simpleName

    // 沿父类向上查找时的最大层数
    private const val MAX_DEPTH = 15

    /**
     * 根据字段类型获取对应字段的值
     *
     * @param objectValue     目标对象
     * @param fieldClassName  字段类型名称
     * @return Any            字段值
     */
    fun getFieldValueByType(objectValue: Any?, fieldClassName: String?): Any? {
        // fieldClassName is compared with Class.getName, so it must be the binary name, for
        // example "java.lang.String", "int" for a primitive field, or "a.Outer$Inner" for a nested
        // type.
        if (objectValue == null || fieldClassName.isNullOrEmpty()) {
            return null
        }
        try {
            // Starting from the runtime class means fields of a subclass are seen before those of
            // the declared type's ancestors.
            var interimClass: Class<*>? = objectValue.javaClass
            var currentDepth = 0

            while (interimClass != null) {
                // 仅获取直接声明的字段，避免父类重复字段
                val fields = interimClass.declaredFields
                // declaredFields includes private and static fields but not inherited ones, and
                // its order is not specified, so when one level holds two fields of the same type,
                // which one is returned is not fixed.
                val targetField = fields.firstOrNull { it.type.name == fieldClassName }
                if (targetField != null) {
                    // Needed to read private fields; if the runtime refuses access, the exception
                    // reaches the catch below and the method returns null.
                    targetField.isAccessible = true
                    // For a static field the object argument is ignored, and a primitive value
                    // comes back boxed, e.g. an int field yields an Integer.
                    return targetField.get(objectValue)
                }

                // 向上遍历父类，并增加深度判断
                interimClass = interimClass.superclass
                // The counter counts levels already left: after the class at depth 15 is checked
                // it becomes 16 and the loop breaks, so at most 16 classes are scanned, the
                // runtime class plus 15 ancestors.
                currentDepth++
                if (currentDepth > MAX_DEPTH) {
                    break
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable keeps reflection failures, including errors, from reaching the
            // caller.
            MediaCommonHelper.logException(e)
            return null
        }
        // Reached when the hierarchy runs out, since Object's superclass is null, or when the
        // depth limit is hit without a match.
        return null
    }

    /**
     * 根据字段类型获取对应字段的值
     *
     * @param objectValue     目标对象
     * @param fieldClassName  字段类型名称
     * @return Any            字段值
     */
    fun getFieldValueByTypeList(objectValue: Any?, fieldClassName: ArrayList<String>?): Any? {
        // Any type name in the list counts as a match.
        if (objectValue == null || fieldClassName.isNullOrEmpty()) {
            return null
        }
        try {
            var interimClass: Class<*>? = objectValue.javaClass
            var currentDepth = 0

            while (interimClass != null) {
                // 仅获取直接声明的字段，避免父类重复字段
                val fields = interimClass.declaredFields
                // Within one level, the first field in declaredFields whose type is listed wins,
                // whatever the order of names in fieldClassName.
                val targetField = fields.firstOrNull { fieldClassName.contains(it.type.name) }
                if (targetField != null) {
                    targetField.isAccessible = true
                    return targetField.get(objectValue)
                }

                // 向上遍历父类，并增加深度判断
                interimClass = interimClass.superclass
                currentDepth++
                if (currentDepth > MAX_DEPTH) {
                    break
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return null
        }
        return null
    }

    /**
     * 根据字段名称获取对应字段的值，沿父类向上搜索
     *
     * @param objectValue 目标对象
     * @param fieldName   字段名称
     * @return Any 字段值
     */
    fun getFieldValueByName(objectValue: Any?, fieldName: String?): Any? {
        // Matches the field's compiled name exactly, with case sensitivity.
        if (objectValue == null || fieldName.isNullOrEmpty()) {
            return null
        }
        try {
            var interimClass: Class<*>? = objectValue.javaClass
            var currentDepth = 0

            while (interimClass != null) {
                // 仅获取直接声明的字段，避免父类重复字段
                val fields = interimClass.declaredFields
                // A subclass field that shares its name with an ancestor's field shadows it,
                // because the subclass level is scanned first.
                val targetField = fields.firstOrNull { it.name == fieldName }
                if (targetField != null) {
                    targetField.isAccessible = true
                    return targetField.get(objectValue)
                }

                // 向上遍历父类，并增加深度判断
                interimClass = interimClass.superclass
                currentDepth++
                if (currentDepth > MAX_DEPTH) {
                    break
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return null
        }
        return null
    }

    /**
     * 根据字段类型列表获取对应字段的值，返回第一个匹配字段的值
     *
     * @param objectValue     目标对象
     * @param fieldClassNames 字段类型名称
     * @return Any            字段值
     */
    fun getFieldValueByAnyType(objectValue: Any?, fieldClassNames: ArrayList<String>?): Any? {
        // Searches exactly as getFieldValueByTypeList does, taking any of the listed type names.
        if (objectValue == null || fieldClassNames.isNullOrEmpty()) {
            return null
        }
        try {
            var interimClass: Class<*>? = objectValue.javaClass
            var currentDepth = 0

            while (interimClass != null) {
                // 仅获取直接声明的字段，避免父类重复字段
                val fields = interimClass.declaredFields
                // As in getFieldValueByTypeList, the field order of declaredFields, not the order
                // of fieldClassNames, decides which match is returned.
                val targetField = fields.firstOrNull { fieldClassNames.contains(it.type.name) }
                if (targetField != null) {
                    targetField.isAccessible = true
                    return targetField.get(objectValue)
                }

                // 向上遍历父类，并增加深度判断
                interimClass = interimClass.superclass
                currentDepth++
                if (currentDepth > MAX_DEPTH) {
                    break
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return null
        }
        return null
    }

    /**
     * 根据字段类型获取对应字段的值
     *
     * @param objectValue     目标对象
     * @param fieldClassName  字段类型名称
     * @return Any            字段值
     */
    fun getFieldValueByTypeName(objectValue: Any?, fieldClassName: String?): Any? {
        // Matches exactly as getFieldValueByType does: a single type name, and the first hit
        // nearest the runtime class.
        if (objectValue == null || fieldClassName.isNullOrEmpty()) {
            return null
        }
        try {
            var interimClass: Class<*>? = objectValue.javaClass
            var currentDepth = 0

            while (interimClass != null) {
                // 仅获取直接声明的字段，避免父类重复字段
                val fields = interimClass.declaredFields
                val targetField = fields.firstOrNull { it.type.name == fieldClassName }
                if (targetField != null) {
                    targetField.isAccessible = true
                    return targetField.get(objectValue)
                }

                // 向上遍历父类，并增加深度判断
                interimClass = interimClass.superclass
                currentDepth++
                if (currentDepth > MAX_DEPTH) {
                    break
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return null
        }
        return null
    }

    /**
     * 根据字段名称序列获取 获取对应字段的值
     * @param mediaObject       目标对象
     * @param valueFields       字段名称序列
     * @return Any?             字段值
     *
     */
    fun getNestedFieldValue(mediaObject: Any?, valueFields: ArrayList<String>?): Any? {
        if (mediaObject == null || valueFields.isNullOrEmpty()) {
            return null
        }
        var fieldObject: Any? = mediaObject
        return try {
            var adsTClass: String = mediaObject.javaClass.name + "_" + mediaObject.hashCode()

            // Each name is resolved on the value from the previous step; e.g. ["a", "b"] reads
            // field a of mediaObject, then field b of that value, and each step walks that value's
            // own class hierarchy.
            for (fileName: String in valueFields) {
                adsTClass += "_" + fileName
                fieldObject = getFieldValueByName(fieldObject, fileName)
                // A null at any step ends the walk with null, so a missing field cannot be told
                // apart from a null intermediate value.
                if (fieldObject == null) {
                    return null
                }
            }
            return fieldObject
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return null
        }
    }

    /**
     * 根据字段类型和声明类型获取对应字段的值（支持嵌套类别名称）
     *
     * @param objectValue         目标对象
     * @param fieldTypeName       字段类型名称（支持嵌套类别名称，使用"$"分隔）
     * @param declaringClassName  声明类类型名称（支持普通类和嵌套类，使用"$"分隔）
     * @return                    匹配字段的值，若未找到则返回null
     */
    fun getFieldValueByTypeAndDeclarer(objectValue: Any?, fieldTypeName: String?, declaringClassName: String?): Any? {
        // All three inputs must be present and non-empty, or no search is made.
        if (objectValue == null || fieldTypeName.isNullOrEmpty() || declaringClassName.isNullOrEmpty()) {
            return null
        }
        try {
            var interimClass: Class<*>? = objectValue.javaClass
            var currentDepth = 0

            // A field from declaredFields always has the scanned class as its declaring class, so
            // the declarer test passes only at the level named declaringClassName; with "p.Base",
            // subclass levels are skipped and only Base's own fields are checked.
            while (interimClass != null) {
                // 仅获取直接声明的字段，避免父类重复字段
                val fields = interimClass.declaredFields
                // 同时匹配字段类型和声明类型
                val targetField = fields.firstOrNull { field ->
                    field.type.name == fieldTypeName &&
                    field.declaringClass.name == declaringClassName
                }
                if (targetField != null) {
                    targetField.isAccessible = true
                    return targetField.get(objectValue)
                }

                // 向上遍历父类，并增加深度判断
                interimClass = interimClass.superclass
                currentDepth++
                if (currentDepth > MAX_DEPTH) {
                    break
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return null
        }
        return null
    }

    /**
     * 根据多个可能的字段类型和多个可能的声明类型获取对应字段的值（支持嵌套类别名称）
     *
     * @param objectValue             目标对象
     * @param fieldTypeName           可能的字段类型名称列表（支持嵌套类别名称，使用"$"分隔）
     * @param declaringClassNames     可能的声明类类型名称列表（支持普通类和嵌套类，使用"$"分隔）
     * @return                        第一个匹配字段的值，若未找到则返回null
     */
    fun getFieldValueByTypesAndDeclarers(
        objectValue: Any?,
        fieldTypeName: ArrayList<String>?,
        declaringClassNames: ArrayList<String>?
    ): Any? {
        // Any listed type paired with any listed declarer matches; with declarers ["p.A", "p.B"],
        // whichever of A or B comes first while climbing from the runtime class supplies the
        // field.
        if (objectValue == null || fieldTypeName.isNullOrEmpty() || declaringClassNames.isNullOrEmpty()) {
            return null
        }
        try {
            var interimClass: Class<*>? = objectValue.javaClass
            var currentDepth = 0

            while (interimClass != null) {
                // 仅获取直接声明的字段，避免父类重复字段
                val fields = interimClass.declaredFields
                // 同时匹配字段类型和声明类型
                val targetField = fields.firstOrNull { field ->
                    fieldTypeName.contains(field.type.name) &&
                    declaringClassNames.contains(field.declaringClass.name)
                }
                if (targetField != null) {
                    targetField.isAccessible = true
                    return targetField.get(objectValue)
                }

                // 向上遍历父类，并增加深度判断
                interimClass = interimClass.superclass
                currentDepth++
                if (currentDepth > MAX_DEPTH) {
                    break
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return null
        }
        return null
    }

    /**
     * 根据字段类型获取所有对应字段的值
     *
     * @param objectValue     目标对象
     * @param fieldClassName  字段类型名称
     * @return ArrayList<Any>?  字段值
     */
    fun getFieldValuesByType(objectValue: Any?, fieldClassName: String?): ArrayList<Any?>? {
        if (objectValue == null || fieldClassName.isNullOrEmpty()) {
            return null
        }
        try {
            var interimClass: Class<*>? = objectValue.javaClass
            // A new list on each call, with one entry per matching field, null values included; it
            // is never returned empty, since no match gives null.
            val allFields = arrayListOf<Any?>()
            var currentDepth = 0

            while (interimClass != null) {
                // 仅获取直接声明的字段，避免父类重复字段
                val fields = interimClass.declaredFields
                val targetFields = fields.filter { it.type.name == fieldClassName }
                // Collection stops at the first level with any match: if the runtime class
                // declares one String field and its parent declares two, only the subclass value
                // is returned.
                if (targetFields.isNotEmpty()) {
                    targetFields.forEach { targetField ->
                        targetField.isAccessible = true
                        allFields.add(targetField.get(objectValue))
                    }
                    return allFields
                }

                // 向上遍历父类，并增加深度判断
                interimClass = interimClass.superclass
                currentDepth++
                if (currentDepth > MAX_DEPTH) {
                    break
                }
            }
        } catch (e: Throwable) {
            // An error while reading one of several fields discards the values already gathered
            // and returns null.
            MediaCommonHelper.logException(e)
            return null
        }
        return null
    }

    /**
     * 根据字段类型获取所有对应字段的值
     *
     * @param objectValue     目标对象
     * @param fieldClassName  字段类型名称
     * @return ArrayList<Any>?  字段值
     */
    fun getFieldValueListByType(objectValue: Any?, fieldClassName: String?): ArrayList<Any?>? {
        // Behaves like getFieldValuesByType: it returns every field of the given type name from
        // the nearest class level that has any, or null.
        if (objectValue == null || fieldClassName.isNullOrEmpty()) {
            return null
        }
        try {
            var interimClass: Class<*>? = objectValue.javaClass
            val allFields = arrayListOf<Any?>()
            var currentDepth = 0

            while (interimClass != null) {
                // 仅获取直接声明的字段，避免父类重复字段
                val fields = interimClass.declaredFields
                val targetFields = fields.filter { it.type.name == fieldClassName }
                if (targetFields.isNotEmpty()) {
                    targetFields.forEach { targetField ->
                        targetField.isAccessible = true
                        // Each value is read from objectValue itself even when the field is
                        // declared on an ancestor, since an instance carries its superclass
                        // fields.
                        allFields.add(targetField.get(objectValue))
                    }
                    return allFields
                }

                // 向上遍历父类，并增加深度判断
                interimClass = interimClass.superclass
                currentDepth++
                if (currentDepth > MAX_DEPTH) {
                    break
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return null
        }
        return null
    }

}
