/*
 * Empty class that the download and history page factories take in.
 */
package com.obrovan.mbrowser.html

class ListPageReader
