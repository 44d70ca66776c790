/*
 * Shows one quest point's name, description and locally stored image, looked up by the integer id
 * in the launching intent. The activity closes when the close button is tapped. Dependencies come
 * from the activity's component and views from ButterKnife, both before any data is shown.
 */
package com.cynobex.cynobex.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.util.ImageStorage;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QuestPointDetailActivity extends BaseActivity {

    QuestPoint mQuestPoint;

    @BindView(R.id.event_image)
    ImageView event_image;
    @BindView(R.id.event_description)
    TextView event_description;
    @BindView(R.id.event_title)
    TextView event_title;

    @BindView(R.id.btn_close)
    Button event_close;

    @Inject
    EventBus mEventBus;

    @Inject
    LocationController locationController;
    @Inject
    QuestController questController;

    @Inject
    QuestModel mQuestModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest_point_detail);

        // Injection must come before loadQuestPoint, which uses the injected mQuestModel. Binding
        // must follow setContentView so the layout's views already exist.
        getComponent().inject(this);

        ButterKnife.bind(this);

        // When the intent has no such extra, the id defaults to 0 and is passed to loadQuestPoint
        // unchanged.
        int quest_point_id = getIntent().getIntExtra("quest_point_id", 0);

        mQuestPoint = mQuestModel.loadQuestPoint(quest_point_id);

        event_description.setText(mQuestPoint.getGeneral_information());
        event_title.setText(mQuestPoint.getName());

        setTitle(mQuestPoint.getName());

        Typeface font = Typeface.createFromAsset(this.getBaseContext().getAssets(), "fonts/opensans.ttf");
        event_title.setTypeface(font);
        event_description.setTypeface(font);

        // The local file name comes from the image URL, so a URL whose path ends in /img/tower.png
        // gives tower.png. When no file of that name is stored, the image view keeps whatever the
        // layout set.
        String filename = URLUtil.guessFileName(this.mQuestPoint.getImage(), null, null);

        if (ImageStorage.checkifImageExists(this, filename)) {
            File f = ImageStorage.getImage(this, filename);
            String path = f.getAbsolutePath(); if (path != null) {
                Bitmap b = BitmapFactory.decodeFile(path);
                event_image.setImageBitmap(b);
            }
        }
    }

    /**
     * ButterKnife binds this to the close button's clicks.
     */
    @OnClick(R.id.btn_close)
    void Close(){
        finish();
    }
}
