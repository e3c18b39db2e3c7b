package com.obrovan.mbrowser.connect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.connect.model.DeviceBean
import com.obrovan.mbrowser.databinding.ItemConnectBinding

/** The TVs found by the scan, one item_connect row each; connectBtn is the row's child click. */
class ConnectAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_connect) {
    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        ItemConnectBinding.bind(holder.itemView).title.text = item.deviceName
    }
}
