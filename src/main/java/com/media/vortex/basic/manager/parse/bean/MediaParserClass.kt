package com.media.vortex.basic.manager.parse.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 解析器类，描述在运行时使用反射方式调用所指定类中的 **class method** 或 **class field** 所需的参数。
 *
 * @property target 目标方法/字段所在的类路径
 * @property methodName 要使用反射调用的方法名称
 * @property fieldTypeName 字段类型名称【根据目标调用的方法参数类型决定】
 * @property fieldTypeNames 字段类型名称集合【根据目标调用的方法参数类型决定】
 * @property declaringClassName 目标方法/字段集合所在的类路径
 * @property declaringClassNames 目标方法/字段集合所在的类路径集合
 * @property fieldName 要获取的字段名称
 * @constructor 创建解析器的实体
 */
class MediaParserClass(
    @SerializedName("target") val target: String? = null,
    @SerializedName("method_name") val methodName: String? = null,
    @SerializedName("field_type_name") val fieldTypeName: String? = null,
    @SerializedName("field_type_names") val fieldTypeNames: ArrayList<String>? = null,
    @SerializedName("declaring_class_name") val declaringClassName: String? = null,
    @SerializedName("declaring_class_names") val declaringClassNames: ArrayList<String>? = null,
    @SerializedName("field_name") val fieldName: String? = null
) : Serializable {
    
    /**
     * 检查 "解析器" 参数的有效性
     *
     */
    fun checkParamsValidity(): Boolean {
        // Only the method name is required; target, field and declaring-class values may all be
        // null and still pass.
        return !methodName.isNullOrEmpty()
    }
    
    /**
     * Omits fieldTypeNames, declaringClassNames and fieldName, so two parsers that differ only in
     * those print the same.
     */
    override fun toString(): String {
        return "MediaParserClass(target=$target, methodName=$methodName, fieldClassName=$fieldTypeName, declaringClassName=$declaringClassName)"
    }
    
}
