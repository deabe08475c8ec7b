/*
 * Shows a list of aggregates in a RecyclerView, one row per item, and reports taps to a callback.
 * onCreateViewHolder inflates a row binding and keeps the parent's context in the holder.
 * onBindViewHolder fills the row's texts from the item at that position and sets click listeners
 * that pass that item to the callback.
 */
package com.alvivel.core.registration.presentation.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.registration.domain.Aggregate;
import com.alvivel.core.registration.presentation.StringResources;
import com.alvivel.core.registration.presentation.binding.AggregateItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AggregateAdapter extends RecyclerView.Adapter<AggregateAdapter.AggregateViewHolder> {
    
    /**
     * The caller's list is held as given. Changing it afterwards needs the matching notify call
     * before the RecyclerView shows the change.
     */
    private final List<Aggregate> items;
    
    private final Function1<Aggregate, Unit> onItemClick;
    
    @SuppressWarnings("unchecked")
    public AggregateAdapter(@NotNull
    List<Aggregate> values, @NotNull
    Function1<? super Aggregate, Unit> callback) {
        super();
        items = values;
        // The unchecked cast only narrows the parameter type: a function that accepts a supertype
        // of Aggregate also accepts any Aggregate.
        onItemClick = (Function1<Aggregate, Unit>) callback;
    }
    
    public final Function1<Aggregate, Unit> getOnItemClick() {
        return onItemClick;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public void onBindViewHolder(@NotNull
    AggregateViewHolder holder, int position) {
        Aggregate aggregate = items.get(position);
        // Built by concatenation. For example, getNumberDevices() returning 3 gives "Quedan 3
        // Papayas".
        holder.getBinding().deviceCountText.setText("Quedan " + aggregate.getNumberDevices() + " Papayas");
        holder.getBinding().nameText.setText(
                holder.getContext().getString(StringResources.aggregateNameFormat, aggregate.getName()));
        holder.getBinding().addressText.setText(aggregate.getAddress());
        holder.getBinding().phoneText.setText(aggregate.getPhone());
        // Listeners are set on every bind, replacing those left from the row's previous item, so a
        // recycled row always reports the aggregate it now shows. The whole row and the action
        // text both invoke the same callback.
        holder.getBinding().getRoot().setOnClickListener(view -> getOnItemClick().invoke(aggregate));
        holder.getBinding().actionText.setOnClickListener(view -> getOnItemClick().invoke(aggregate));
    }
    
    @NotNull
    @Override
    public AggregateViewHolder onCreateViewHolder(@NotNull
    ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to itself.
        AggregateItemBinding binding = AggregateItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Context context = parent.getContext();
        return new AggregateViewHolder(binding, context);
    }
    
    public final class AggregateViewHolder extends RecyclerView.ViewHolder {
        
        @NotNull
        private final AggregateItemBinding binding;
        
        @NotNull
        private final Context context;
        
        public AggregateViewHolder(@NotNull
        AggregateItemBinding binding, @NotNull
        Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }
        
        public final AggregateItemBinding getBinding() {
            return binding;
        }
        
        public final Context getContext() {
            return context;
        }
    }
}
