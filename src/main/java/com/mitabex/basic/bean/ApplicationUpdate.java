/*
 * Holds an app update notice whose fields Gson reads by the names in SerializedName, with
 * value-based equals and hashCode over all six fields, so two notices match when every field
 * matches, nulls included.
 */
package com.mitabex.basic.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplicationUpdate implements Serializable {

    @SerializedName("is_update") //不强制更新
    public String isUpdate;
    @SerializedName("is_force_update") //强制更新
    public String isForceUpdate;
    @SerializedName("update_version") //版本号
    public String updateVersion;
    @SerializedName("update_content") //版本更新
    public String updateContent;
    @SerializedName("download_link") //下载链接
    public String downloadLink;
    /**
     * md5 has no SerializedName, so Gson maps it from the JSON key md5 by its field name.
     */
    public String md5;

    /**
     * An exact class match is required, so a subclass instance never equals this one; each string
     * field is compared with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApplicationUpdate that = (ApplicationUpdate) o;

        if (isUpdate != null ? !isUpdate.equals(that.isUpdate) : that.isUpdate != null)
            return false;
        if (isForceUpdate != null ? !isForceUpdate.equals(that.isForceUpdate) : that.isForceUpdate != null)
            return false;
        if (updateVersion != null ? !updateVersion.equals(that.updateVersion) : that.updateVersion != null)
            return false;
        if (updateContent != null ? !updateContent.equals(that.updateContent) : that.updateContent != null)
            return false;
        if (downloadLink != null ? !downloadLink.equals(that.downloadLink) : that.downloadLink != null)
            return false;
        return md5 != null ? md5.equals(that.md5) : that.md5 == null;
    }

    /**
     * Combines the same six fields in the same order as equals with the usual 31 multiplier, a
     * null field adding 0, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = isUpdate != null ? isUpdate.hashCode() : 0;
        result = 31 * result + (isForceUpdate != null ? isForceUpdate.hashCode() : 0);
        result = 31 * result + (updateVersion != null ? updateVersion.hashCode() : 0);
        result = 31 * result + (updateContent != null ? updateContent.hashCode() : 0);
        result = 31 * result + (downloadLink != null ? downloadLink.hashCode() : 0);
        result = 31 * result + (md5 != null ? md5.hashCode() : 0);
        return result;
    }
}
