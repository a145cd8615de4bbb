/*
 * Performs blocking HTTP GET requests with HttpURLConnection and returns the body as bytes, as
 * UTF-8 text or as a Gson-parsed object. fetchJson builds on fetchText, while fetchBytes opens its
 * own connection. Both read the shared timeouts as each connection opens, so the setters affect
 * only later requests, process-wide. A non-200 reply makes fetchBytes throw but makes fetchText
 * return null.
 */
package com.renrezo.base.utils

import com.google.gson.GsonBuilder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * 网络请求工具
 */
private var connectTimeout = 10000
private var readTimeout = 30000

fun getConnectTimeout(): Int {
    return connectTimeout
}

fun getReadTimeout(): Int {
    return readTimeout
}

@Throws(IllegalAccessException::class, InstantiationException::class)
fun <T> fetchJson(url: String, t: Class<T>): T? {
    // A null text or a Gson failure falls through to a no-argument instance, so T needs an
    // accessible no-arg constructor. An empty body can still make Gson return null.
    val text = fetchText(url)
    if (text != null) {
        try {
            val gson = GsonBuilder().create()
            return gson.fromJson(text, t)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
    return t.newInstance()
}

@Throws(IOException::class)
fun fetchBytes(url: String): ByteArray {
    val conn = URL(url).openConnection() as HttpURLConnection
    try {
        conn.connectTimeout = connectTimeout
        conn.readTimeout = readTimeout
        conn.doInput = true
        conn.connect()
        // Any other status, such as 204 or 404, throws IllegalArgumentException carrying the code.
        if (conn.responseCode != HttpURLConnection.HTTP_OK) {
            throw IllegalArgumentException("HTTP返回码错误:" + conn.responseCode)
        }
        val out = ByteArrayOutputStream()
        val stream = conn.inputStream
        try {
            stream.copyTo(out)
            stream.close()
        } catch (e: Exception) {
            try {
                stream.close()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }

            throw e
        } catch (e: Throwable) {
            stream.close()
            throw e
        }
        return out.toByteArray()
    } finally {
        conn.disconnect()
    }
}


fun fetchText(url: String): String? {
    var conn: HttpURLConnection? = null
    try {
        conn = URL(url).openConnection() as HttpURLConnection
        conn!!.connectTimeout = connectTimeout
        conn!!.readTimeout = readTimeout
        conn!!.setDoInput(true)
        conn!!.connect()
        if (conn!!.responseCode == HttpURLConnection.HTTP_OK) {
            val stream = conn!!.inputStream
            // reader() decodes the body as UTF-8 whatever charset the response declares.
            val text = stream.reader().readText()
            conn!!.disconnect()
            return text
        } else {
            conn!!.disconnect()
        }
        return null
    } catch (ex: Exception) {
        ex.printStackTrace()
        conn?.disconnect()
    } catch (e: Throwable) {
        conn?.disconnect()
        throw e
    }

    return null
}

/**
 * 设置网络连接超时时间，单位:ms
 */
fun setConnectTimeout(timeout: Int) {
    connectTimeout = timeout
}

/**
 * 设置网络读取数据时间，单位:ms
 */
fun setReadTimeout(timeout: Int) {
    readTimeout = timeout
}
