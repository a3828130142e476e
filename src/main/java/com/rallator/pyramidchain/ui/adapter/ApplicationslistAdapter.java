/*
 * Fills a RecyclerView of application entries from two parallel lists, one of names and one of
 * drawable resource ids, matched by index. The row count comes from the name list alone, so the
 * icon list must be at least as long as the name list.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;

import java.util.List;

public class ApplicationslistAdapter extends RecyclerView.Adapter<ApplicationslistAdapter.Holder> {
    private Context context;
    private List<String> list;
    private List<Integer> listimage;

    /**
     * Keeps both lists by reference, and uses the activity only as the context for inflating rows.
     */
    public ApplicationslistAdapter(FragmentActivity activity, List<String> liststr, List<Integer> listimage) {
        context = activity;
        list = liststr;
        this.listimage = listimage;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_application, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.text_appname.setText(list.get(position));
        // The Integer at the same position as the name is used as an image resource id.
        holder.image_icon.setImageResource(listimage.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the name and icon views once for each inflated row, so binding does not repeat
     * findViewById.
     */
    class Holder extends RecyclerView.ViewHolder {
        private TextView text_appname;
        private ImageView image_icon;

        public Holder(View itemView) {
            super(itemView);
            text_appname = itemView.findViewById(R.id.text_appname);
            image_icon = itemView.findViewById(R.id.image_icon);

        }
    }

}
