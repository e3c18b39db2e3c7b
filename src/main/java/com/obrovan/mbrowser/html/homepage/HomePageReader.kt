package com.obrovan.mbrowser.html.homepage

/**
 * The home page template: {{title}} is the app's name, {{search}} the search address a query is
 * appended to.
 */
class HomePageReader {

    fun provideHtml(): String = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1">
<title>{{title}}</title></head>
<body style="font-family:sans-serif;text-align:center;margin-top:30%">
<h2>{{title}}</h2>
<form onsubmit="location.href='{{search}}'+encodeURIComponent(document.getElementById('q').value);return false;">
<input id="q" type="search" style="width:80%;padding:8px"></form>
</body></html>
"""
}
