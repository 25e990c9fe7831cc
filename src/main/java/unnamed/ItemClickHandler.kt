package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obraren.guide.CustomSoftwareActivity

/** A tap on a tile of the feature grid chooses it, or takes it back when it was chosen. */
class ItemClickHandler(private val activity: CustomSoftwareActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.items[position]
        item.selected = !item.selected
        adapter.notifyItemChanged(position)
    }
}
