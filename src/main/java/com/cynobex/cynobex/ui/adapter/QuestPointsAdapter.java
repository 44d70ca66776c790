/*
 * Shows quest points as cards in a RecyclerView. While a game is in progress and a location is
 * known, it turns each point's distance and getPriority result into a card colour, a state change
 * through QuestPointModel and a call on QuestPointTrigger. The owner passes the current position
 * through setLocation and the play flag through setIsplaying, then rebinds. Each bind copies the
 * adapter's location into the holder, so the card's action button judges priority at the same
 * position the card was drawn for.
 */
package com.cynobex.cynobex.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.model.QuestPointModel;
import com.cynobex.cynobex.util.ImageStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class QuestPointsAdapter extends RecyclerView.Adapter<QuestPointsAdapter.QuestPointViewHolder> {
    List<QuestPoint> quest_points;
    /**
     * Starts empty in the constructor; this class only reads and replaces it through the getter
     * and setter.
     */
    ArrayList<Integer> completed_points;
    Location location;
    QuestPointTrigger callback;
    Context mContext;
    /**
     * With false, or with no location, cards show no distance and are coloured only by isDone.
     */
    boolean isplaying = false;

    public ArrayList<Integer> getCompleted_points() {
        return completed_points;
    }

    public void setCompleted_points(ArrayList<Integer> completed_points) {
        this.completed_points = completed_points;
    }

    EventBus mEventBus;
    QuestPointModel qp_model;

    /**
     * Replaces the list reference without notifying, so the caller must call a notify method for
     * the RecyclerView to redraw.
     */
    public void setQuest_points(List<QuestPoint> quest_points) {
        this.quest_points = quest_points;
    }

    public QuestPointsAdapter(List<QuestPoint> quest_points, EventBus bus, QuestPointModel qp_model) {
        this.quest_points=quest_points;
        this.completed_points= new ArrayList<>();
        this.mEventBus=bus;
        this.qp_model=qp_model;

    }

    public QuestPointTrigger getCallback() {
        return callback;
    }

    public void setCallback(QuestPointTrigger callback) {
        this.callback = callback;
    }

    public boolean isplaying() {
        return isplaying;
    }

    public void setIsplaying(boolean isplaying) {
        this.isplaying = isplaying;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Only stored here; cards pick up the new position the next time they are bound.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int getItemCount() {
        return quest_points.size();
    }

    @Override
    public QuestPointViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.navpoint_card_view, viewGroup, false);
        QuestPointViewHolder pvh = new QuestPointViewHolder(v);
        // Callback and play flag are copied once, at creation. Holders that already exist keep the
        // values they were created with, so setCallback and setIsplaying should come before the
        // list is first laid out.
        pvh.callback=this.callback;
        pvh.is_playing=this.isplaying;

        return pvh;

    }

    public static class QuestPointViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView personName;
        TextView personAge;
        ImageView personPhoto;
        Button btn_action;
        ImageButton btn_more_info;
        TextView txt_description;
        TextView number;
        RatingBar difficulty;
        ImageView image;

        /**
         * The point shown by this holder, replaced on every bind.
         */
        QuestPoint mPoint;
        /**
         * is the game start in navigation mode
         */
        boolean is_playing;

        /**
         * Position from the last bind, used by the action button when it asks for the point's
         * priority.
         */
        Location location;
        QuestPointTrigger callback;

        QuestPointViewHolder(View itemView) {
            super(itemView);
            cv = (CardView)itemView.findViewById(R.id.cv);
            personName = (TextView)itemView.findViewById(R.id.person_name);
            txt_description = (TextView) itemView.findViewById(R.id.txt_description);
            number = (TextView) itemView.findViewById(R.id.txt_number);
            personAge = (TextView)itemView.findViewById(R.id.person_age);
            personPhoto = (ImageView)itemView.findViewById(R.id.person_photo);
            difficulty = (RatingBar)itemView.findViewById(R.id.rb_difficulty);
            btn_action = (Button)itemView.findViewById(R.id.btn_action);
            btn_more_info = (ImageButton)itemView.findViewById(R.id.btn_more_info);
            image = (ImageView) itemView.findViewById(R.id.image);
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/opensans.ttf");
            number.setTypeface(font);
            personName.setTypeface(font);

            btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatches on the point's priority at the last bound position: 1 triggers
                    // the point with do_trigger true, 2 opens more info and 0 runs the close
                    // trigger. Any other value does nothing, and getPriority is called again for
                    // each test.
                    if (QuestPointViewHolder.this.mPoint.getPriority(QuestPointViewHolder.this.location)==1){
                        callback.onClickTrigger(QuestPointViewHolder.this.mPoint,true);
                    } else if (QuestPointViewHolder.this.mPoint.getPriority(QuestPointViewHolder.this.location)==2){
                        callback.onMoreInfo(QuestPointViewHolder.this.mPoint);
                    } else if (QuestPointViewHolder.this.mPoint.getPriority(QuestPointViewHolder.this.location)==0){
                        callback.onClickCloseTrigger(QuestPointViewHolder.this.mPoint);
                    }
                }
            });
            btn_more_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onMoreInfo(QuestPointViewHolder.this.mPoint);
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(QuestPointViewHolder holder, final int position) {
        holder.mPoint=quest_points.get(position);
        holder.location=this.location;
        holder.personName.setText(holder.mPoint.getName());
        holder.txt_description.setText(holder.mPoint.getGeneral_information());
        holder.number.setText(String.valueOf(holder.mPoint.getNumber()));
        holder.difficulty.setRating((float) holder.mPoint.getDifficulty());

        // The image URL is reduced to a file name, and Picasso loads that file from the local
        // ImageStorage path rather than from the URL.
        String filename = URLUtil.guessFileName(quest_points.get(position).getImage(), null, null);

        Picasso.get().load(String.format("file:%s", ImageStorage.getImagePath(filename))).into(holder.image);

        // Distance text, colours and state changes happen only in play mode with a known position;
        // otherwise the else branch clears the distance.
        if (this.location!=null && isplaying){

            holder.mPoint.setCurrentLocation(location);
            double distance=location.distanceTo(holder.mPoint.getLocation());
            String print_distance="";
            // Under 3 km the distance is shown in rounded metres, otherwise in kilometres with two
            // decimals: 2500.4 gives "2500 m" and 4321 gives "4.32 km".
            if (distance<3000d){
                print_distance= String.format(Locale.US, "%d m", Math.round(distance));
            }else{
                print_distance=String.format(Locale.US, "%.2f km", distance/1000);
            }
            holder.personAge.setText(print_distance);
            int priority=holder.mPoint.getPriority(this.location);
            int state =holder.mPoint.getState();
            Log.i("[GPS TRACE]",String.format("(%s) priority: %d state:%d",holder.mPoint.getName(),priority,state));
            // Priority 3 uses the same colour as a done point outside play mode.
            if (holder.mPoint.getPriority(this.location)==3) {
                holder.itemView.setBackgroundColor(android.graphics.Color.rgb(46,204,113));

            }else if (holder.mPoint.getPriority(this.location)==1){
                holder.itemView.setBackgroundColor(android.graphics.Color.rgb(241,196,16));
                // Only a point in state 2 is moved to state 1 and reported through onTriggerPoint,
                // with its coordinates narrowed to float.
                if (holder.mPoint.getState()==2){
                    this.qp_model.setState(holder.mPoint,1);
                    if (isplaying){
                        callback.onTriggerPoint((float) holder.mPoint.getLatitude(), (float) holder.mPoint.getLongitude(), holder.mPoint);

                    }
                }

            }else if (holder.mPoint.getPriority(this.location)==2){
                // A point in state 0 or 1 goes back to state 2 only once it is more than 20 m
                // beyond its trigger distance. With a trigger distance of 50, the distance must
                // exceed 70 m.
                if ((holder.mPoint.getState()==1 || holder.mPoint.getState()==0) && distance>(holder.mPoint.getTrigger_distance()+20)){
                    this.qp_model.setState(holder.mPoint,2);
                }
                holder.itemView.setBackgroundColor(android.graphics.Color.WHITE);
            }else if (holder.mPoint.getPriority(this.location)==0){
                // A point in state 1 or 2 is set to 0 and reported through onTriggerClosePoint; a
                // point already in state 0 is only coloured.
                if ((holder.mPoint.getState()==1 || holder.mPoint.getState()==2)){
                    this.qp_model.setState(holder.mPoint,0);
                    if (isplaying){
                        callback.onTriggerClosePoint(holder.mPoint);
                    }
                }
                holder.itemView.setBackgroundColor(android.graphics.Color.rgb(241,196,16));
            }else{
                // Any priority outside 0 to 3 marks the card red.
                holder.itemView.setBackgroundColor(android.graphics.Color.RED);
            }

        }else{
            holder.personAge.setText("");
            // Outside play mode the card is white, or green once the point is done.
            if (!holder.mPoint.isDone()){
                holder.itemView.setBackgroundColor(android.graphics.Color.WHITE);
            } else{
                holder.itemView.setBackgroundColor(android.graphics.Color.rgb(46,204,113));
            }

        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Implemented by the owner of the list. onTriggerPoint and onTriggerClosePoint come from
     * binding in play mode; onClickTrigger, onClickCloseTrigger and onMoreInfo come from the
     * card's buttons.
     */
    public interface QuestPointTrigger {
        void onTriggerPoint(float latitude, float longitude, QuestPoint mPoint);
        void onTriggerClosePoint(QuestPoint mPoint);
        void onClickTrigger(QuestPoint mPoint, boolean do_trigger);
        void onClickCloseTrigger(QuestPoint mPoint);

        void onMoreInfo(QuestPoint mPoint);
    }

}
