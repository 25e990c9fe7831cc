package com.obraren.weather.tour;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tools.bean.ScenicSpotSearchBean;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchListInputHelper;

/** The search results, one spot name each; a tap goes to the input helper. */
public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SearchListInputHelper inputHelper;
    public List<ScenicSpotSearchBean.SearchResultBean> dataList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_travel, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScenicSpotSearchBean.SearchResultBean bean = dataList.get(position);
        ((TextView) holder.itemView).setText(bean.getCityName());
        holder.itemView.setOnClickListener(v -> {
            if (inputHelper != null) inputHelper.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
