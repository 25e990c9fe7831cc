/*
 * A list holder that shows a membership price label and a buy button. On creation it binds the
 * views and fills the label. When a stored key matches a looked-up value, it also fetches purchase
 * data asynchronously. If the first goods entry of the first package has a matching property, that
 * entry is kept in goodsInfo and the label is filled again. refreshPrice reads the current member
 * state on every call, so the constructor, the fetch callback and bind all repaint the label the
 * same way.
 */
package com.lanbefen.weather.fragment.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obraren.tools.bean.PurchaseBean
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.holder.BaseHolder
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.VipProHolder2Binding
import unnamed.CommodityRepoProvider
import unnamed.EventLogger
import unnamed.EventReporter
import unnamed.EventTracker2
import unnamed.PackageUnlockGuard
import unnamed.StringDecoder

class VipProHolder2(context: Context, parent: ViewGroup) : BaseHolder(
    LayoutInflater.from(context).inflate(R.layout.vip_pro_holder2, parent, false)
) {
    lateinit var binding: VipProHolder2Binding
    /**
     * Null until the fetch callback finds a matching entry; refreshPrice chooses its set of
     * branches by whether this is set.
     */
    private var goodsInfo: PurchaseBean.CommodityTagToPackageListDTO.PackageDtoListDTO.GoodsInfoDTO? = null

    init {
        binding = VipProHolder2Binding.bind(itemView)
        // Runs before the fetch so the label has text even if the callback never fires or finds
        // nothing.
        refreshPrice()
        if (PackageUnlockGuard.getStoredKey() == StringDecoder.lookup("")) {
            CommodityRepoProvider.fetchPurchase { purchaseBean ->
                val commodityTagToPackageList = purchaseBean.commodityTagToPackageList
                if (commodityTagToPackageList?.isNotEmpty() == true) {
                    // Only index 0 of both lists is examined; a null or empty list leaves
                    // goodsInfo null and the first label stays.
                    if (commodityTagToPackageList[0].packageDtoList != null && commodityTagToPackageList[0].packageDtoList.isNotEmpty()) {
                        val goodsInfo =
                            commodityTagToPackageList[0].packageDtoList[0].goodsInfo
                        if (goodsInfo != null && goodsInfo.commodityProperty == StringDecoder.lookup("")) {
                            this@VipProHolder2.goodsInfo = goodsInfo
                            refreshPrice()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("")
    fun refreshPrice() {
        val memberBean = CommodityRepoProvider.currentMember()
        goodsInfo?.let {
            // A member wins over a non-empty deadline. Only a non-member with an empty deadline
            // sees the first price, e.g. firstPrice 30 yields text starting with ￥30.
            if (memberBean.isMember) {
                binding.priceView.text = StringDecoder.lookup("")
            } else {
                if (memberBean.memberDeadline.isNotEmpty()) {
                    binding.priceView.text = StringDecoder.lookup("")
                } else {
                    binding.priceView.text =
                        "￥${goodsInfo?.firstPrice}${StringDecoder.lookup("")}"
                }
            }
        } ?: apply {
            if (memberBean.isMember) {
                binding.priceView.text = StringDecoder.lookup("")
            } else {
                if (memberBean.isMember || memberBean.memberDeadline.isNotEmpty()) {
                    binding.priceView.text = StringDecoder.lookup("")
                } else {
                    binding.priceView.text = StringDecoder.lookup("")
                }
            }
        }
    }

    fun showMemberDialog() {
        EventTracker2.track(
            StringDecoder.lookup(""),
            arrayOf(
                StringDecoder.lookup(""), StringDecoder.lookup(""),
                StringDecoder.lookup(""), StringDecoder.lookup("")
            )
        )
        val memberBean = CommodityRepoProvider.currentMember()
        // Members and anyone holding a deadline take the log call; everyone else takes the report
        // call.
        if (memberBean.isMember || memberBean.memberDeadline.isNotEmpty()) {
            EventLogger.log(StringDecoder.lookup(""), 0)
        } else {
            EventReporter.report(0, 0, 0)
        }
    }

    override fun bind(data: Any?, tag: String) {
        super.bind(data, tag)
        // Data of another type returns early, leaving the click listener unset and the label
        // unchanged.
        if (data !is WPageDataBean) return

        binding.buyButton.setOnClickListener {
            showMemberDialog()
        }
        refreshPrice()

    }
}
