/*
 * RecyclerView adapter for a row of category names: the entry at index selected is drawn bold in
 * the select color, and taps go through PositionClickListener to the ProgressListener. Changing
 * selected shows nothing until the list is rebound, which refreshHandler triggers by calling
 * notifyDataSetChanged on the thread that created the adapter.
 */
package ad.loader.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;

import app.ads.player.ProgressListener;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter {
    public Context context;

    public ProgressListener listener;

    public List<String> types;

    /**
     * Index of the highlighted category; it defaults to 0, so the first entry is highlighted until
     * it is changed.
     */
    public int selected;

    public TypeAdapter(Context context,List<String> types,ProgressListener listener){
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size() ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oset_item_information_type, null);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        typeViewHolder.nameView.setText(types.get(position));
        // A new listener is attached on every bind so the captured position matches the row now
        // bound to this holder.
        typeViewHolder.itemView.setOnClickListener(new PositionClickListener(this, position));
        // Both branches set color and boldness because holders are reused; without the else, a
        // recycled row would keep the highlight.
        if(position == selected){
            typeViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.oset_text_type_select));
            typeViewHolder.nameView.getPaint().setFakeBoldText(true); //加粗
        }else {
            typeViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.oset_text_type_unselect));
            typeViewHolder.nameView.getPaint().setFakeBoldText(false); //去掉加粗
        }
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TypeViewHolder(View v){
            super(v);
            nameView = v.findViewById(R.id.tv_name);
        }
    }

    public Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };
}
