/*
 * Collects settings for the effect SDK through a chained builder and fixes them in an
 * EffectConfig. Each builder setter stores one value and returns the builder, except setCache, so
 * calls chain and end with build(), which passes the builder to the EffectConfig constructor. The
 * init block copies the builder's values and fills defaults for channel, platform, namespace,
 * version, parser and executor. It also derives the algorithm key, and wraps the network client,
 * listener, reporter and cache in Holder objects. The companion object holds the query and request
 * parameter names.
 */
package com.bytedance.speech

/**
 * All state comes from the builder in init. queryParams is assigned by reference, so this config
 * and the builder share one HashMap: a later setLocation on the same builder shows up here too.
 */
open class EffectConfig (builder : EffectConfigBuilder) {
    /**
     * A caller-supplied source of extra key/value pairs; the config only stores it in extraParams
     * for other code to read.
     */
    public interface ExtraParams {
        fun getParams():Map<String,String>
    }

    /**
     * Stored as nullable in both builder and config, so it is null when setModelFileEnv is never
     * called.
     */
    enum class ModelFileEnv
    {
        TEST,ONLINE
    }

    /**
     * Each field can be read from outside but changed only through its setter (private set). A
     * field whose setter is never called stays null or keeps the default written here.
     */
    open class EffectConfigBuilder {

        var extraData: Any? = null
            private set
        var pattern: String? = null
             private set
        var modelFileEnv: ModelFileEnv? = null
            private set
        var interceptor: ModelDownloadCallback?=null
            private set
        var limit: Int? = null
            private set
        var extraParams: ExtraParams? = null
            private set
        var accessKey: String? = null
            private set

        /**
         * No range check: zero or negative values are stored as given and replace the default of
         * 3.
         */
        fun setMaxRetries(maxRetries : Int) :EffectConfigBuilder {
            this.maxRetries = maxRetries;
            return  this;
        }

        /**
         * A non-null scene, even an empty one, becomes the config's algorithmKey and replaces the
         * namespace-based key.
         */
        fun setScene(scene:String?) : EffectConfigBuilder
        {
            this.scene=scene;
            return this;
        }

        var sdkVersion: String? = null
            private set
        var appVersion: String? = null
            private set
        var deviceId: String? = null
            private set
        var region: String? = null
            private set
        var version: String? = null
            private set
        var networkClient: RequestHandler? = null
            private set
        var jsonParser: JsonParser? = null
            private set
        var cache: ResourceCache? = null
            private set
        var channel: String? = null
            private set
        var platform: String? = null
            private set
        var deviceType: String? = null
             private set
        var namespace : String? = null
            private set
        var scene:String?=null //场景
            private set
        /**
         * Defaults to 1 when setSourceType is not called.
         */
        var sourceType: Int = 1
            private set
        var maxRetries = 3
            private set
        var appLanguage: String? = null
            private set
        var executor: TaskExecutor? = null
             private set
        var listener: EffectListener? = null
            private set
        var monitorReport: EventReporter? = null
             private set
        var modelType = ResourceMode.ORIGIN
            private set

        var token: String? = null
             private set
        var modelVersion: String? = null
             private set
        var queryParams  = HashMap<String , String>()
             private set

        /**
         * 0 unless set; copied unchanged into the config.
         */
        var connectTimeout = 0
             private set
        /**
         * Default is 800 MiB, 800 × 1024 × 1024 = 838,860,800 bytes.
         */
        var cacheSize = 800L * 1024 * 1024
             private set
        var hosts : String? = null
             private set
        var draftList: List<String>? = null
             private set

        fun setConnectTimeout(connectTimeout: Int) : EffectConfigBuilder {
            this.connectTimeout = connectTimeout;
            return this;
        }

        fun setVersion(version :String?) : EffectConfigBuilder {
            this.version = version;
            return this;
        }

        fun setSourceType(sourceType : Int ) : EffectConfigBuilder {
            this.sourceType = sourceType;
            return this;
        }
        fun setAppLanguage(appLanguage : String) : EffectConfigBuilder {
            this.appLanguage = appLanguage;
            return this;
        }

        fun setLimit(limit : Int) : EffectConfigBuilder {
            this.limit = limit;
            return this;
        }

        fun setCacheSize(cacheSize: Long) : EffectConfigBuilder {
            // Zero or negative sizes are ignored and the earlier value is kept, so setCacheSize(0)
            // on a fresh builder leaves 838,860,800.
            if (cacheSize > 0) {
                this.cacheSize = cacheSize;
            }
            return this;
        }

        fun setListener(listener : EffectListener?) : EffectConfigBuilder {
            this.listener = listener;
            return this;
        }

        fun setModelType(modelType: ResourceMode) : EffectConfigBuilder {
            this.modelType = modelType;
            return this;
        }

        fun setExtraParams(extraParams: ExtraParams) : EffectConfigBuilder {
            this.extraParams = extraParams;
            return this;
        }

        fun setModelFileEnv(modelFileEnv: ModelFileEnv):EffectConfigBuilder
        {
            this.modelFileEnv=modelFileEnv;
            return this;
        }

        fun setJsonParser(jsonConverter: JsonParser) :EffectConfigBuilder{
            this.jsonParser = jsonConverter;
            return  this;
        }

        fun setMonitorReport(monitorReport: EventReporter) : EffectConfigBuilder {
            this.monitorReport = monitorReport;
            return this;
        }

        fun setInterceptor(interceptor: ModelDownloadCallback?) : EffectConfigBuilder {
            this.interceptor = interceptor;
            return this;
        }

        fun setNetworkClient(effectINetworkClient: RequestHandler) : EffectConfigBuilder {
            this.networkClient = effectINetworkClient;
            return this;
        }

        fun setExecutor(executorService : TaskExecutor) : EffectConfigBuilder {
            this.executor = executorService;
            return this;
        }

        /**
         * Chaining form of setCache; it is open so subclasses of the builder can override it.
         */
        open fun setCache2(cache:ResourceCache) : EffectConfigBuilder {
            this.cache = cache;
            return this;
        }

        //不返回builder的设置方法
        fun setCache(cache: ResourceCache?) {
            // Passing null clears a cache set earlier, and the config's cacheHolder then gets
            // null.
            this.cache = cache;
        }



        fun setExtraData(extraData : Any?) : EffectConfigBuilder {
            this.extraData = extraData;
            return this;
        }

        fun setAccessKey( accessKey : String) : EffectConfigBuilder {
            this.accessKey = accessKey;
            return this;
        }

        //定位参数，经纬度省市
        //@param lx 经度，如"116.485678"
        //@param ly 纬度，如"39.895567"
        //@param cyCode 区级code
        fun setLocation(lx:String?, ly:String?, cyCode:String?) :EffectConfigBuilder {
            // Null and empty arguments are both skipped and leave any earlier value in
            // queryParams. For example, setLocation("116.485678", "", null) adds only "lx" →
            // "116.485678".
            if (lx != null) {
                // Turns "" into null so that the ?.let below skips the put.
                val temp = if (lx == "") null else lx
                temp?.let {
                    queryParams.put(LX_KEY, it);
                }
            }
            if (ly != null) {
                val temp = if (ly == "") null else ly
                temp?.let {
                    queryParams.put(LY_KEY, it);
                }
            }
             if (cyCode != null) {
                 val temp = if (cyCode == "") null else cyCode
                 temp?.let {
                     queryParams.put(CY_CODE_KEY, it);
                 }
            }
            return this
        }

        fun setDraftList(draftList: List<String>): EffectConfigBuilder {
            this.draftList = draftList;
            return this;
        }

        fun setAppVersion( appVersion : String) : EffectConfigBuilder {
            this.appVersion = appVersion;
            return this;
        }

        fun setChannel( channel: String) : EffectConfigBuilder {
            this.channel = channel;
            return this;
        }

        fun setDeviceId( deviceId: String) : EffectConfigBuilder {
            this.deviceId = deviceId;
            return this;
        }

        fun setDeviceType( deviceType : String) :EffectConfigBuilder {
            this.deviceType = deviceType;
            return this;
        }

        fun setNamespace(namespace : String?) : EffectConfigBuilder {
            this.namespace = namespace;
            return this;
        }

        fun setPattern(pattern: String) : EffectConfigBuilder {
            this.pattern = pattern;
            return this;
        }

        fun setModelVersion(modelVersion: String?) : EffectConfigBuilder {
            this.modelVersion = modelVersion;
            return this;
        }

        fun setHosts( hosts : String) : EffectConfigBuilder {
            this.hosts = hosts;
            return this;
        }

        fun setPlatform(platform : String) : EffectConfigBuilder {
            this.platform = platform;
            return this;
        }

        fun setRegion(region : String) : EffectConfigBuilder{
            this.region = region;
            return this;
        }

        fun setSdkVersion(sdkVersion : String) : EffectConfigBuilder {
            this.sdkVersion = sdkVersion;
            return this;
        }

        fun setToken(token: String?) : EffectConfigBuilder {
            this.token = token;
            return this;
        }

        /**
         * Each call makes a new EffectConfig, but every config built from this builder shares its
         * queryParams map.
         */
        fun build() : EffectConfig{
            return EffectConfig(this);
        }
    }

    /**
     * A fixed value equal to API_PATH; it is not taken from the builder.
     */
    val apiPath: String? = "/effect/api"
    internal val accessKey : String?
    internal val sdkVersion : String?
    internal val appVersion : String?
    internal var deviceId : String?
    internal val channel : String
    internal val platform : String?
    internal val deviceType : String?
    internal val namespace : String
    internal val region : String?
    internal val version : String?
    val appLanguage : String?
    internal var queryParams : HashMap<String , String>

    internal val sourceType : Int
    internal val maxRetries : Int
    internal val connectTimeout : Int
    
    internal val jsonParser : JsonParser?
    internal val networkClientHolder = Holder<RequestHandler>(null)
    internal var monitorHolder = Holder<EventReporter>(null)
    /**
     * Nothing in init sets this holder, so it stays at null unless other code sets it.
     */
    internal var versionComparatorHolder = Holder<VersionComparator>(null) //用于传递VersionComparator

    internal val executor : TaskExecutor?
    val listenerHolder = Holder<EffectListener>(null)
    var cacheHolder = Holder<ResourceCache>(null)
    internal var modelType : ResourceMode
    internal val modelVersion : String?
    internal val token : String?
    internal var requestManager : Scheduler2?
    internal val hosts : String?
    internal var draftList: List<String>? = null
    internal var extraData: Any? = null
    internal var pattern: String?=null
    internal var modelFileEnv:ModelFileEnv?=null
    internal var extraInterceptor: ModelDownloadCallback? = null
    /**
     * Derived in init from the scene, or from the namespace when no scene is given.
     */
    internal var algorithmKey: String
    /**
     * Replaces the listener set in init. Passing null does not bring back the
     * DefaultEffectListener that init supplies.
     */
    fun setListenerHolder(listener:EffectListener?) {
        listenerHolder.setValue(listener)
    }

    fun setCustomLogger( customLogger : Logger2) {
        // The logger goes to LogFacade and is not stored in this config.
        LogFacade.setLogger(customLogger);
    }

    internal var cacheSize : Long
    internal val logger : EventLogger
    internal val localCache : TaskQueue
    internal var limit : Int? = null
    internal var extraParams: ExtraParams? = null

    init{
        accessKey = builder.accessKey
        sdkVersion = builder.sdkVersion
        appVersion = builder.appVersion
        deviceId = builder.deviceId
        // Only null falls back to a default, so an empty string from the builder is kept; an unset
        // channel becomes "online".
        channel = builder.channel ?: "online"
        platform = builder.platform ?: "android"
        deviceType = builder.deviceType
        namespace = builder.namespace ?: ""
        region = builder.region
        version = builder.version ?: "0"
        appLanguage = builder.appLanguage
        // Assigns by reference, with no copy.
        queryParams = builder.queryParams
        sourceType = builder.sourceType
        maxRetries = builder.maxRetries

        connectTimeout = builder.connectTimeout

        // When no parser was set, the result of EffectManagerProvider.getEffectManager() is used.
        jsonParser =builder.jsonParser?: EffectManagerProvider.getEffectManager();
        // Falls back to DefaultTaskExecutor, so executor is non-null after this line, which the !!
        // below relies on.
        executor = builder.executor ?: DefaultTaskExecutor()

        this.modelType = builder.modelType

        this.modelVersion = builder.modelVersion
        this.token = builder.token

        // Must run after executor is assigned. The scheduler is built on the same executor the
        // config exposes.
        this.requestManager = Scheduler2.Builder().executor(executor!!).build()

        this.hosts = builder.hosts

        this.extraData = builder.extraData
        this.draftList = builder.draftList

        this.pattern=builder.pattern

        this.modelFileEnv=builder.modelFileEnv
        // The elvis operator binds looser than +, so the whole concatenation is the fallback. With
        // no scene and namespace "demo", the key is "demo", then the separator, then "algorithm".
        // With namespace "" it is just the separator followed by "algorithm".
        this.algorithmKey= builder.scene?:namespace+FileConstants.separator()+"algorithm"

        cacheSize = builder.cacheSize
        // Holds the EventLogger object itself, not a new instance.
        logger = EventLogger
        // Each config gets its own new TaskQueue.
        localCache = TaskQueue()
        limit = builder.limit
        extraParams = builder.extraParams

        networkClientHolder.value = builder.networkClient
        // If the builder has no listener, a DefaultEffectListener is made and given this config.
        listenerHolder.setValue(builder.listener ?: DefaultEffectListener(this))
        monitorHolder.setValue(builder.monitorReport)
        cacheHolder.setValue(builder.cache)
    }

    /**
     * Names of query and request parameters. setLocation writes LX_KEY, LY_KEY and CY_CODE_KEY
     * into queryParams. WORD_KEY and LIBRARY_KEY are aliases of WORD_PARAM and LIBRARY_PARAM.
     */
    companion object {
        const val COUNT_KEY = "count"
        const val GIPHY_TYPE_KEY =  "giphy_type"
        const val GIF_ID_KEY =  "gif_id"
        const val CURSOR_KEY = "cursor"
        const val SORTING_POSITION_KEY = "sorting_position"
        const val KEYWORD_KEY =  "keyword"
        const val LX_KEY = "lx" //经度
        const val LY_KEY = "ly"//纬度
        const val CY_CODE_KEY =  "cy_code"//区
        const val GPU_KEY = "gpu"




        const val ACCESS_KEY_PARAM = "access_key"
        const val APP_VERSION_PARAM = "app_version"
        const val SDK_VERSION_PARAM = "sdk_version"
        const val CHANNEL_PARAM = "channel"
        const val DEVICE_PLATFORM_PARAM = "device_platform"
        const val STATUS_PARAM = "status"
        const val DEVICE_TYPE_PARAM = "device_type"
        const val DEVICE_ID_PARAM = "device_id"
        const val REGION_PARAM = "region"
        const val VERSION_PARAM = "version"
        const val PANEL_PARAM = "panel"
        const val EFFECT_IDS_PARAM = "effect_ids"
        const val RESOURCE_IDS_PARAM = "resource_ids"
        const val TYPE_PARAM = "type"
        const val API_PATH = "/effect/api"
        const val AID_PARAM = "aid"
        const val APP_LANGUAGE_PARAM = "app_language"
        const val LIBRARY_PARAM = "library"
        const val WORD_PARAM = "word"
        const val SEC_ID_PARAM = "SecId"
        const val HAS_CATEGORY_EFFECTS_PARAM = "has_category_effects"
        const val CATEGORY_PARAM = "category"
        const val DEVICE_INFO_PARAM = "device_info"
        const val TEST_STATUS_PARAM = "test_status"
        const val PLATFORM_SDK_VERSION_PARAM = "platform_sdk_version"
        const val PLATFORM_AB_PARAMS_PARAM = "platform_ab_params"
        const val FILTER_TYPE_PARAM = "filter_type"
        const val CREATION_ID_PARAM = "creation_id"
        const val CITY_CODE_PARAM = "city_code"
        const val SCENE_PARAM = "scene"
        const val CARRIER_REGION_PARAM = "carrier_region"
        const val SYS_REGION_PARAM = "sys_region"
        const val GPU_PARAM = "gpu"
        const val GRADE_KEY_PARAM = "grade_key"
        const val WORD_KEY = WORD_PARAM
        const val LIBRARY_KEY = LIBRARY_PARAM
        const val IMAGE_URI_PARAM = "image_uri"
        const val SOURCE_PARAM = "source"
        const val APP_LANG_PARAM = "appLang"
        const val PRELOADED_EFFECTS_PARAM = "preloaded_effects"
        const val SEARCH_ID_PARAM = "search_id"
        /**
         * Integer mode codes: 1 for single, 2 for batch.
         */
        const val MODE_SINGLE = 1
        const val MODE_BATCH = 2
    }
}
