/*
 * Shows a selection guide as a three-column grid of nine image items, with the first item
 * preselected, drawn by CustomSoftwareAdapter from the items list. createBinding inflates the
 * layout by hand and checks each required view. Taps on grid cells go to ItemClickHandler. The
 * confirm button either routes through ARouter or calls AdConfig.show, and then closes the
 * activity.
 */
package com.obraren.guide

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tools.view.CustomFontTextView
import com.obraren.tools.view.FakeStatusBar
import com.obraren.weather.R
import com.obraren.weather.databinding.ActivityCustomSoftwareBinding
import java.io.Serializable

import unnamed.AdConfig
import unnamed.AppState
import unnamed.ConfigStore
import unnamed.ItemClickHandler
import unnamed.RuntimeStats
import unnamed.StatusBarHelper
import unnamed.StringDecoder

/**
 * @Description 自选功能activity
 */
class CustomSoftwareActivity : AbstractActivity<ActivityCustomSoftwareBinding>() {
    companion object{
        /**
         * Equals the index of the only item built with selected set to true.
         */
        const val defaultPosition = 0
    }


    /**
     * Holds one cell's selection flag and a drawable resource id; despite its name, imgUrl is
     * given R.drawable values.
     */
    class Item(selected:Boolean,imgUrl:Int):Serializable{

        var selected = selected
            set(value) {
                field = value
            }

        var  imgUrl =imgUrl
            set(value) {
                field = value
            }
        get() {
            return field
        }
    }

    @JvmField
    val items = arrayListOf<Item>().apply {
        add(Item(true, R.drawable.guide_custom_anchor))
        add(Item(false, R.drawable.guide_custom_fishing))
        add(Item(false, R.drawable.guide_custom_tour))
        add(Item(false, R.drawable.guide_custom_map))
        add(Item(false, R.drawable.guide_custom_40))
        add(Item(false, R.drawable.guide_custom_think))
        add(Item(false, R.drawable.guide_custom_lunar))
        add(Item(false, R.drawable.guide_custom_jishi))
        add(Item(false, R.drawable.guide_custom_count))
    }

    @JvmField
    val adapter = CustomSoftwareAdapter(R.layout.item_guide_custom_software)

    override fun createBinding(layoutInflater: LayoutInflater): ActivityCustomSoftwareBinding {
        // Inflated with no parent, so the root is not attached here.
        val view = layoutInflater.inflate(R.layout.activity_custom_software, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.fake_status_bar
        val fakeStatusBar = view.findViewById<FakeStatusBar>(id)
        if (fakeStatusBar != null) {
            // id is reassigned before every lookup so that, on failure, it names the first view
            // that was missing.
            id = R.id.recycler_view
            val recyclerView = view.findViewById<RecyclerView>(id)
            if (recyclerView != null) {
                id = R.id.tv_confirm
                val tvConfirm = view.findViewById<BLTextView>(id)
                if (tvConfirm != null) {
                    id = R.id.tv_title
                    val tvTitle = view.findViewById<CustomFontTextView>(id)
                    if (tvTitle != null) {
                        // The root is cast to BLConstraintLayout, so a layout whose root has
                        // another type fails with a ClassCastException.
                        return ActivityCustomSoftwareBinding(
                            view as BLConstraintLayout,
                            fakeStatusBar, recyclerView, tvConfirm, tvTitle
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if recycler_view were missing, for example,
        // the message would end with that view's resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun onReady() {

    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        binding.apply {
            // Three columns lay the nine items out as three rows of three.
            recyclerView.layoutManager = GridLayoutManager(this@CustomSoftwareActivity, 3)
            recyclerView.adapter = adapter

            adapter.setList(items)
            adapter.setOnItemClickListener(ItemClickHandler(this@CustomSoftwareActivity))

            StatusBarHelper.setOnClick(tvConfirm) {
                // A member, blocked or trial state routes through ARouter with two boolean extras,
                // false then true; any other state calls AdConfig.show instead.
                if (RuntimeStats.getUserInfo().isMember() || AppState.isBlocked() || AppState.isTrial()) {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withBoolean(StringDecoder.decode(""), false)
                        .withBoolean(StringDecoder.decode(""), true)
                        .navigation()
                } else {
                    AdConfig.show(
                        1, when {
                            // The middle argument is 0 when ConfigStore.isEnabled is true and 1
                            // otherwise.
                            ConfigStore.isEnabled -> 0
                            else -> 1
                        }, 1
                    )
                }
                // Runs on both branches, after the navigation or the AdConfig call.
                finish()
            }
        }

    }
}
