/*
 * A RecyclerView adapter over a list of strings: each row gets its label as text and a click
 * handler that does not pass on which row was tapped.
 */
package cm.bq.sports.qatar.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cm.bq.sports.qatar.R;

import java.util.List;

/**
 * Shows each channel label in item_channel; a tap on any of them calls the same listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Kept by reference, not copied here. getItemCount reads its size, so changes appear only once
     * the RecyclerView is told of them.
     */
    private final List<String> labels;
    private final OnItemClickListener listener;

    public ImageAdapter(List<String> labels, OnItemClickListener listener) {
        this.labels = labels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Passing
        // false for attach leaves adding the row to the RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_channel, parent, false)) {
        };
    }

    /**
     * The root of item_channel must be a TextView, because the whole row view is cast to one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(labels.get(position));
        // The listener is set again on each bind, so a recycled row keeps a single handler.
        holder.itemView.setOnClickListener(view -> listener.onItemClick());
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
