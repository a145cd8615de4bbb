/*
 * Marks an entity field with the old field name it replaces and the converter applied to the old
 * value.
 */
package com.mitabex.basic.db.migration

import kotlin.reflect.KClass

@Target(AnnotationTarget.FIELD)
annotation class FieldMigration(
    val converter: KClass<out DBFieldConverter<*, *>> = DefaultConverter::class,
    val oldName: String,
)
