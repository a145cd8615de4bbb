/*
 * Describes one parser entry, tagged by pluginVersion, with optional MediaParserClass lists and
 * field maps that Gson fills from the snake_case keys. ParserCollect holds lists of these, and
 * toString prints the whole entry for logging.
 */
package cn.almenex.vortex.basic.config2

import com.google.gson.annotations.SerializedName
import com.media.vortex.basic.manager.parse.bean.MediaParserClass

class ParserConfig(
    @SerializedName("plugin_version")
    val pluginVersion: String = "",

    @SerializedName("class_config_gm")
    val classConfigGm: ArrayList<MediaParserClass>? = null,

    @SerializedName("class_config_gm_csj")
    val classConfigGmCsj: ArrayList<MediaParserClass>? = null,

    @SerializedName("field_config_gm")
    val fieldConfigGm: HashMap<String, String>? = null,

    @SerializedName("class_config_csj")
    val classConfigCsj: ArrayList<MediaParserClass>? = null,

    @SerializedName("field_config_csj")
    val fieldConfigCsj: HashMap<String, ArrayList<String>>? = null,

    @SerializedName("class_config_bqt")
    val classConfigBqt: ArrayList<MediaParserClass>? = null,

    @SerializedName("class_config_ylh")
    val classConfigYlh: ArrayList<MediaParserClass>? = null,

    @SerializedName("class_config_ks")
    val classConfigKs: ArrayList<MediaParserClass>? = null
) {

    /**
     * The labels do not match the property names, and classConfigGmCsj is left out of the output.
     */
    override fun toString(): String {
        return "MediaParserConfig(pluginVersion='$pluginVersion', classConfigListGM=$classConfigGm, fieldConfigGM=$fieldConfigGm, classConfigListCSJ=$classConfigCsj, fieldConfigCSJ=$fieldConfigCsj, classConfigListBQT=$classConfigBqt, classConfigListYLH=$classConfigYlh, classConfigListKS=$classConfigKs)"
    }
}
