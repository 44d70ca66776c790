package com.cynobex.cynobex.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.util.ImageStorage;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per reached quest point: title, description and the stored image. The list passed in
 * is kept, not copied, so a caller that changes it and calls notifyDataSetChanged sees the new
 * pages.
 */
public class ReachPointsAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<QuestPoint> quest_points;

    public ReachPointsAdapter(Context context, ArrayList<QuestPoint> quest_points) {
        this.mContext = context;
        this.quest_points = quest_points;
    }

    @Override
    public int getCount() {
        return quest_points.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(mContext).inflate(R.layout.page_reach_point, container, false);
        QuestPoint qp = quest_points.get(position);

        TextView title = (TextView) page.findViewById(R.id.title);
        TextView description = (TextView) page.findViewById(R.id.event_description);
        ImageView image = (ImageView) page.findViewById(R.id.event_image);

        title.setText(String.format("#%d %s", qp.getNumber(), qp.getName()));
        description.setText(qp.getGeneral_information());

        // The image is shown only when a stored copy exists, under the name guessed from its URL.
        if (qp.getImage() != null) {
            String filename = URLUtil.guessFileName(qp.getImage(), null, null);
            if (ImageStorage.checkifImageExists(mContext, filename)) {
                File file = ImageStorage.getImage(mContext, filename);
                Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                image.setImageBitmap(b);
            }
        }

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, since the points behind the positions may
     * have changed.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
