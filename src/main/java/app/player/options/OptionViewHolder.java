/*
 * Holds one option row, taking its root, title and icon views from the binding object and routing
 * taps on the row into the owning sheet.
 */
package app.player.options;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.media.EventLogger;
import player.overlay.MenuActionListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class OptionViewHolder extends ViewHolder implements View.OnClickListener {
    public final PlayerOptionsSheet adapter;
    public final TextView titleView;
    public final ImageView iconView;

    public OptionViewHolder(PlayerOptionsSheet adapter, EventLogger binding) {
        super((LinearLayout) binding.first);
        this.adapter = adapter;
        this.titleView = (TextView) binding.third;
        this.iconView = (ImageView) binding.second;
        ((LinearLayout) binding.first).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        PlayerOptionsSheet adapter = this.adapter;
        MenuActionListener controller = adapter.controller;
        if (controller != null) {
            ArrayList options = adapter.optionItems;
            // The value of b() is both the index into optionItems and the position argument; with
            // no item list the controller still gets a call, with a null item.
            Object item = options != null ? options.get(b()) : null;
            controller.onMenuAction(item, b(), adapter.viewType);
        }
        // Z() runs on every tap, whether or not a controller is set.
        adapter.Z();
    }
}
