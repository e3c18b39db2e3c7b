/*
 * Empty class that the bookmark page factory takes as a constructor argument.
 */
package com.obrovan.mbrowser.html.bookmark

class BookmarkPageReader
