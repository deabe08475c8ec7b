/*
 * Shows each device's serial in a row and tracks one selected index that DeviceSelectDialog reads
 * on accept. A click on a row or its text sets selectedPosition and calls notifyDataSetChanged, so
 * every row rebinds. During binding the selected row gets the selection drawable and the theme
 * text color, while every other row gets a white background and the primary color. The three
 * colors are resolved once in the constructor.
 */
package app.ui.devices.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.LayoutIds;
import app.ui.util.ReportDrawables;
import app.ui.util.ResourceIds2;

import com.alvivel.core.domain.Device;

import java.util.List;

public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    private final Context context;
    private final List<Device> devices;
    private final int textColor;
    private final int primaryColor;
    private final int backgroundColor;
    /**
     * Defaults to 0, so the first row shows as selected before any tap; it is not range-checked
     * against the list size.
     */
    private int selectedPosition;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final TextView textView;

        public ViewHolder(View view){
            super(view);
            // The row layout must contain a view with id title that is a TextView, or the cast
            // fails.
            View findViewById = view.findViewById(ResourceIds2.title);
            this.textView = (TextView) findViewById;
        }

        @NonNull
        public TextView getTextView(){
            return this.textView;
        }
    }

    public DeviceAdapter(@NonNull List<Device> list, @NonNull Context context) {
        this.devices = list;
        this.context = context;
        // One TypedValue is reused, so each resolved color is copied out before the next
        // resolveAttribute overwrites it.
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = this.context.getTheme();
        theme.resolveAttribute(android.R.attr.textColor,outValue,true);
        this.textColor = outValue.data;
        theme.resolveAttribute(android.R.attr.colorPrimary,outValue,true);
        this.primaryColor = outValue.data;
        // Fixed to white regardless of the theme, unlike the two theme-resolved colors.
        this.backgroundColor = Color.parseColor("#ffffff");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.deviceItem, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.getTextView().setText(this.devices.get(i).getSerial());

        // Captures the bind-time position i; because each click triggers a full rebind, listeners
        // are refreshed with current positions.
        viewHolder.itemView.setOnClickListener((v) -> {
            setSelectedPosition(i);
            notifyDataSetChanged();
        });

        // Gives the text view the same handler so clicks that land on the text also select the
        // row.
        viewHolder.getTextView().setOnClickListener((v) -> {
            setSelectedPosition(i);
            notifyDataSetChanged();
        });

        // Highlight the selected row, show the others on a plain background
        if (this.selectedPosition == i) {
            viewHolder.itemView.setBackgroundResource(ReportDrawables.selectedItemBackground);
            viewHolder.getTextView().setTextColor(this.textColor);
            return;
        }
        // Both branches set the background and text color, so a recycled holder never keeps a
        // previous row's highlight.
        viewHolder.itemView.setBackgroundColor(this.backgroundColor);
        viewHolder.getTextView().setTextColor(this.primaryColor);
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    
    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Only stores the value; callers must call notifyDataSetChanged themselves for the highlight
     * to move.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }
}
