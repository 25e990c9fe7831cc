package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tools.bean.ScenicSpotIndexBean;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CitySearchInputHelper;

/** The scenic spots of the search page's hot list, one name each; a tap goes to the click listener. */
public class CitySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CitySearchInputHelper onItemClickListener;
    public List<ScenicSpotIndexBean.ListBean> dataList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_travel, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScenicSpotIndexBean.ListBean bean = dataList.get(position);
        ((TextView) holder.itemView).setText(bean.getCityName());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
