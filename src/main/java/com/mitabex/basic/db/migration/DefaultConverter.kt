/*
 * Identity converter that returns the old value unchanged. It is the default converter for
 * FieldMigration.
 */
package com.mitabex.basic.db.migration

class DefaultConverter: DBFieldConverter<Any, Any> {
    override fun convert(old: Any): Any = old
}
