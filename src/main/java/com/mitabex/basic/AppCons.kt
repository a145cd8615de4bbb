/*
 * Holds the app's fixed server addresses, page links, channel id and two ratio constants, plus two
 * in-memory switches. Page links are built by appending relative paths to webBaseUrl when the
 * object first loads, and the private values are read through getters. featureEnabled and
 * debugMode are plain vars, so each launch starts them at true and false and their values last
 * only for the process.
 */
package com.mitabex.basic

object AppCons {
    /**
     * These are public consts, so callers read screwBaseUrl, androidBaseUrl and the two ratios
     * directly, without getters.
     */
    const val screwBaseUrl : String = "https://screw.gamesite.example"
    const val androidBaseUrl : String = "http://r.booksite.example:8788/android"
    const val smallRatio: Float = 0.3f
    const val largeRatio: Float = 0.55f
    private const val fictionBaseUrl: String = "http://fiction.booksite.example"
    private const val webBaseUrl: String = "https://www.booksite.example/"
    private val userAgreementUrl: String = webBaseUrl + "/html/fiction/yhxy.html"
    /**
     * These are non-const vals, so each concatenation is done once, at object initialisation.
     */
    private val privacyPolicyUrl: String = webBaseUrl + "html/fiction/yszc.html"
    private val vipServiceUrl: String = webBaseUrl + "html/fiction/vip_hyfw.html"
    private val autoRenewAgreementUrl: String = webBaseUrl + "html/fiction/zdxffuxy.html"
    private val contentListUrl: String = webBaseUrl + "html/fiction/gxqd.html"
    private val permissionDescUrl: String = webBaseUrl + "html/fiction/qxsm.html"
    private val infoCollectionUrl: String = webBaseUrl + "html/fiction/xxsjqd.html"
    private val cashRulesUrl: String = webBaseUrl + "html/cash/ge.html"
    private val basicGuideUrl: String = webBaseUrl + "html/fiction/jbdhgz.html"
    private val teenagerModeUrl: String = webBaseUrl + "html/fiction/teenager.html"
    private const val supportUrl: String = "https://support.qq.com/products/PRODUCT_ID"
    private const val customerServiceUrl: String = "https://work.weixin.qq.com/kfid/KF_ID"
    private const val channelId: String = "c1009"
    private var featureEnabled: Boolean = true
    private var debugMode: Boolean = false

    fun getWebBaseUrl() : String {
        return webBaseUrl
    }

    fun getContentListUrl() : String {
        return contentListUrl
    }

    /** The API server: the "app.serverUrl" setting (a system property) where given, else fictionBaseUrl. */
    fun getFictionBaseUrl() : String {
        // The property is read on every call, so a value set after startup still takes effect.
        return System.getProperty("app.serverUrl") ?: fictionBaseUrl
    }

    fun getCustomerServiceUrl() : String {
        return customerServiceUrl
    }

    fun getAutoRenewAgreementUrl() : String {
        return autoRenewAgreementUrl
    }

    fun getInfoCollectionUrl() : String {
        return infoCollectionUrl
    }

    fun getBasicGuideUrl() : String {
        return basicGuideUrl
    }

    fun getChannelId() : String {
        return channelId
    }

    fun getCashRulesUrl() : String {
        return cashRulesUrl
    }

    fun getVipServiceUrl() : String {
        return vipServiceUrl
    }

    fun getSupportUrl() : String {
        return supportUrl
    }

    fun getTeenagerModeUrl() : String {
        return teenagerModeUrl
    }

    fun getUserAgreementUrl() : String {
        return userAgreementUrl
    }

    fun isFeatureEnabled() : Boolean {
        return featureEnabled
    }

    /**
     * Changes only the in-memory flag; nothing here persists it.
     */
    fun setFeatureEnabled(enabled: Boolean) {
        featureEnabled = enabled
    }

    fun getPrivacyPolicyUrl() : String {
        return privacyPolicyUrl
    }

    fun getPermissionDescUrl() : String {
        return permissionDescUrl
    }

    fun isDebugMode() : Boolean {
        return debugMode
    }

    fun setDebugMode(value: Boolean) {
        debugMode = value
    }
}
