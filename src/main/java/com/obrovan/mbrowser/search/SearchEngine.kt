package com.obrovan.mbrowser.search

/**
 * A search engine: a typed query, URL-encoded, is appended to [queryUrl].
 */
class SearchEngine(val queryUrl: String)
