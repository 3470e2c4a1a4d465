/*
 * Holds a list row's two LinearLayout containers, looked up once by id when the holder is created,
 * so binding code can reuse them without repeating findViewById.
 */
package cn.ralmevex.entranceguard.utils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralmevex.entranceguard.R;

public class AdHolder extends RecyclerView.ViewHolder {

    public LinearLayout express_container;
    public LinearLayout ly;

    public AdHolder(@NonNull View itemView) {
        super(itemView);
        express_container = itemView.findViewById(R.id.express_container);
        ly = itemView.findViewById(R.id.ly_contain);
    }
}
