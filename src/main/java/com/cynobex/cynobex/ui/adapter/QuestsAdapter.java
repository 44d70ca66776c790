/*
 * Lists quests as cards in a RecyclerView, each with its name, a locally stored image and a lock
 * mark, and routes taps to an EventTrigger. A tap on the card opens an unlocked quest through
 * onClickEvent or sends a locked one to needBuy, while the info button always calls moreInfo.
 * setCallback must be called before the first tap, since the listeners call the callback without a
 * null check.
 */
package com.cynobex.cynobex.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.util.ImageStorage;

import java.io.File;
import java.util.List;

public class QuestsAdapter extends RecyclerView.Adapter<QuestsAdapter.PersonViewHolder> {
    List<Quest> quests;
    EventTrigger callback;
    Context context;

    public void setCallback(EventTrigger callback) {
        this.callback = callback;
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a redraw.
     */
    public void setQuests(List<Quest> quests) {
        this.quests = quests;
    }

    public QuestsAdapter(Context context, List<Quest> quests){
        this.quests = quests;
        this.context=context;

    }

    /**
     * Copies the new quests into the existing list object, so anything else holding that list sees
     * the change, then redraws every row.
     */
    public void swap(List<Quest> _quests){
        quests.clear();
        quests.addAll(_quests);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return quests.size();
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_card_view, viewGroup, false);
        PersonViewHolder pvh = new PersonViewHolder(v);

        return pvh;
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView personName;
        TextView personAge;
        TextView score;
        ImageView personPhoto;
        ImageView unlockView;
        ImageButton btn_more_info;

        PersonViewHolder(View itemView) {
            super(itemView);
            cv = (CardView)itemView.findViewById(R.id.cv);
            personName = (TextView)itemView.findViewById(R.id.person_name);
            personPhoto = (ImageView)itemView.findViewById(R.id.person_photo);
            score = (TextView) itemView.findViewById(R.id.score);
            btn_more_info = (ImageButton)itemView.findViewById(R.id.btn_more_info);
            unlockView=(ImageView)itemView.findViewById(R.id.unlock);


        }
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, final int position) {
        holder.personName.setText(quests.get(position).getName());
        String filename = URLUtil.guessFileName(quests.get(position).getImage(), null, null);

        // The image URL is reduced to a file name and decoded from local storage on every bind.
        // When that file does not exist, the placeholder is shown instead.
        if (ImageStorage.checkifImageExists(context, filename)){
            File file = ImageStorage.getImage(context,filename);
            String path = file.getAbsolutePath();

            if (path != null){
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                holder.personPhoto.setImageBitmap(bitmap);
            }
        }else{
            holder.personPhoto.setImageResource(R.drawable.placeholder_blue);
        }
        // The lock mark is hidden for unlocked quests and shown for locked ones.
        if (quests.get(position).isUnlock()){
            holder.unlockView.setVisibility(View.GONE);
        } else{
            holder.unlockView.setVisibility(View.VISIBLE);
        }

        // Listeners are set anew on every bind and capture the bound position, so a tap reads the
        // quest at that index in the current list.
        holder.btn_more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.moreInfo(quests.get(position));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quests.get(position).isUnlock()){
                    callback.onClickEvent(quests.get(position));
                }
                else{
                    callback.needBuy(quests.get(position));
                }

            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Implemented by the owner of the list to handle opening, buying and info requests for a
     * quest.
     */
    public interface EventTrigger{
        void onClickEvent(Quest mEvent);

        void needBuy(Quest mEvent);

        void moreInfo(Quest mEvent);
    }
}
