// Stand-in for XPopup's PopupPosition: the side a drawer opens from, or where an attached popup sits.
package com.lxj.xpopup.enums

enum class PopupPosition { Left, Right, Top, Bottom }
