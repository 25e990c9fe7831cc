/*
 * Lists the recommended spots under an optional header view. The header counts as one row only
 * while mHeaderLayout exists and has children, and every later position maps into data by
 * subtracting that count. Binding sets a row's text to the spot's city name and hands taps to
 * clickHelper when one is set.
 */
package com.obraren.weather.tour;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tools.bean.ScenicSpotIndexBean;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmptyRecommendClickHelper;

/**
 * The recommendations shown when a search finds nothing: the header (added by SearchActivity into
 * mHeaderLayout) on top, then one row per recommended spot; a tap goes to the click helper.
 */
public class SearchEmptyRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header type is only ever reported at position 0, and only when headerCount() is 1.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;

    public EmptyRecommendClickHelper clickHelper;
    public LinearLayout mHeaderLayout;
    private final List<ScenicSpotIndexBean.ListBean> data = new ArrayList<>();

    /** The list has no empty view of its own, so the header always takes the first row. */
    public boolean hasEmptyViewWithoutHeader() {
        return false;
    }

    /**
     * Copies the entries into the adapter's own list, so later additions or removals on the
     * caller's list don't show; null just clears the rows.
     */
    public void setData(List<ScenicSpotIndexBean.ListBean> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    private int headerCount() {
        // Example: a header layout with two children gives 1, while an empty or null one gives 0,
        // so an empty header takes no row.
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Detaches the header from any previous parent first, since Android refuses to add a
            // view that still has a parent.
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return new RecyclerView.ViewHolder(mHeaderLayout) {
            };
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_travel, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;
        // Example: with a header and three spots, position 1 reads data[0] and position 3 reads
        // data[2].
        ScenicSpotIndexBean.ListBean bean = data.get(position - headerCount());
        ((TextView) holder.itemView).setText(bean.getCityName());
        // clickHelper is read at tap time, so one set after binding still receives the click.
        holder.itemView.setOnClickListener(v -> {
            if (clickHelper != null) clickHelper.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }
}
