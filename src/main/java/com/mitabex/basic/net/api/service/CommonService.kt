/*
 * Declares Retrofit GET endpoints that take a full address per call through @Url: three streamed
 * downloads returned as RxJava Flowables, and a suspend catalog fetch. The companion object builds
 * one shared client, and from it the implementation.
 */
package com.mitabex.basic.net.api.service

import com.torbebex.basic.bean.response.actual.CatalogData
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

interface CommonService {

    @GET
    @Streaming
    fun downloadFile(@Url url: String): Flowable<ResponseBody>

    @GET
    @Streaming
    fun downloadFileStream(@Url url: String): Flowable<ResponseBody>

    @Streaming
    @GET
    fun downloadFileBytes(@Url fileUrl: String): Flowable<ResponseBody>

    companion object {
        // The scalars converter is registered before Gson, so String and primitive bodies go to it
        // and other types fall through to Gson. All three OkHttp timeouts are 60 seconds.
        val retrofit: Retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build())
            .baseUrl("https://resources.example/")
            .build()

        // Created once from retrofit; because it is a var, it can be reassigned.
        var service: CommonService = retrofit.create(CommonService::class.java)
    }

    @GET
    @Streaming
    suspend fun fetchCatalog(@Url url: String): CatalogData?
}
