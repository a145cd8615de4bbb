/*
 * Goods page view: passes the page name, title and source type to the appView base and adds
 * read-only goods, room and anchor ids.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorAppViewGoodsParam(
        page_name: String? = null,
        page_title: String? = null,
        source_type: String? = null,
        val good_id: String? = null,
        val room_id: String? = null,
        val anchor_id: String? = null
) : SensorBaseAppViewParam(page_name, page_title, source_type)
