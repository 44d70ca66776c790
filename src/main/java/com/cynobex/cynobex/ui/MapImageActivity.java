/*
 * Shows one stored image for a quest: either the quest's map or the image of a single quest point,
 * as the intent extras choose. onCreate injects the dependencies, binds the ImageView and reads
 * quest_id, quest_point_id and is_map. It then loads the quest, which also sets the title, before
 * loading the image. The image is found by file name in ImageStorage; if no file is stored, the
 * view stays empty.
 */
package com.cynobex.cynobex.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.util.ImageStorage;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MapImageActivity extends BaseActivity
{
    @BindView(R.id.imageMap)
    ImageView           imageMap;

    @Inject
    EventBus            mEventBus;

    @Inject
    LocationController  locationController;

    @Inject
    QuestController     questController;

    @Inject
    QuestModel          mQuestModel;

    @Inject
    WorkManager         mWorkManager;

    boolean             quest_image = false;


    Quest               mQuest;
    QuestPoint          mCurrentPoint;
    long                quest_id;
    long                quest_point_id;
    boolean             is_map;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setContentView(R.layout.activity_map_image);
        ButterKnife.bind(this);

        // Missing extras default to id 0 and is_map true, so a bare intent asks for the map of
        // quest 0.
        quest_id = getIntent().getLongExtra("quest_id", 0);
        quest_point_id = getIntent().getLongExtra("quest_point_id", 0);
        is_map = getIntent().getBooleanExtra("is_map", true);


        // This order is required, because load_image reads mQuest in map mode.
        load_quest();
        load_image();
    }

    void load_quest() {
        mQuest = mQuestModel.load(quest_id);
        setTitle(mQuest.getName());
    }

    void load_quest_point() {
        mCurrentPoint = mQuestModel.loadQuestPoint(quest_point_id);
    }

    void load_image()
    {
        String         image_name = null;

        // Either the quest's map image or the current point's image
        if( is_map )
            image_name = URLUtil.guessFileName(mQuest.getImageMap(), null, null);
        else {
            // The point is loaded only in this branch, so mCurrentPoint stays null while a map is
            // shown.
            load_quest_point();
            image_name = URLUtil.guessFileName(mCurrentPoint.getImage(), null, null);
        }

        if ( ImageStorage.checkifImageExists(this, image_name) )
        {
            File imgFile = ImageStorage.getImage(this, image_name);
            String imagePath = imgFile.getAbsolutePath();
            if ( imagePath != null )
            {
                // decodeFile returns null for a file it cannot decode. setImageBitmap then leaves
                // the view blank instead of failing.
                Bitmap image_bm = BitmapFactory.decodeFile(imagePath);
                imageMap.setImageBitmap(image_bm);
            }
        }
    }
}
