// Stand-in for XPopup's PopupStatus: where a popup is between show() and dismiss().
package com.lxj.xpopup.enums

enum class PopupStatus { Show, Showing, Dismiss, Dismissing }
