package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

/** A list of the search page's scenic spots, one name each; a tap goes to {@link #onItemClick}. */
public abstract class SpotNameAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> dataList = new ArrayList<>();

    /** The spot's name, as the row shows it. */
    protected abstract String getName(T bean);

    /** A tap on the spot's row. */
    protected abstract void onItemClick(T bean);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_travel, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T bean = dataList.get(position);
        ((TextView) holder.itemView).setText(getName(bean));
        holder.itemView.setOnClickListener(v -> onItemClick(bean));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
