package com.obrovan.mbrowser.search.suggestions

import okhttp3.CacheControl

/**
 * Holds the cache policy that suggestion requests are sent with.
 */
class RequestFactory(val cacheControl: CacheControl)
