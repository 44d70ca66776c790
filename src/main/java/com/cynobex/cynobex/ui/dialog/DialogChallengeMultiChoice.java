/*
 * Shows a multiple-choice challenge for a quest point in a dialog without a title and scores the
 * user's pick. The host passes in the challenge, quest point, models, controllers and event bus
 * through setters before the view is built. View creation reads the question, the stored point
 * image and the challenge's options straight away. Each tap in the options list rebuilds the
 * selection. Submitting compares the ids of the correct options with the ids of the selected
 * correct options, records the score and marks the quest point done; when the result dialog is
 * acknowledged, it posts a ChallengeSuccess event and dismisses itself.
 */
package com.cynobex.cynobex.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeAnswerOption;
import com.cynobex.cynobex.classes.ChallengeOption;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.event.challenge.ChallengeSuccess;
import com.cynobex.cynobex.event.challenge.CloseChallenge;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.ui.MapImageActivity;
import com.cynobex.cynobex.ui.adapter.ChallengeOptionsAdapter;
import com.cynobex.cynobex.util.ImageStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogChallengeMultiChoice extends DialogFragment{
    private static final String TAG = DialogChallengeMultiChoice.class.getName();

    @BindView(R.id.lbl_question)
    TextView lbl_question;

    @BindView(R.id.lbl_title)
    TextView lbl_title;

    @BindView(R.id.btn_skip)
    Button btn_skip;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.img_photo)
    ImageView img_photo;

    @BindView(R.id.list_options)
    ListView list_options;

    /**
     * None of these collaborators is created here; the matching setters must be called before the
     * dialog is shown, or load_info, goMap and close will hit null references.
     */
    Quest mCurrentQuest;
    ChallengeModel mChallengeModel;
    EventBus mEventBus;

    QuestController questController;

    ChallengeAnswerController mChallengeAnswerController;
    LocationController locationController;

    WorkManager mWorkManager;

    int quest_id;
    String token;
    QuestPoint qp;
    Challenge challenge;
    ChallengeOptionsAdapter adapter;
    List<ChallengeOption> challenge_options;

    /**
     * Holds the current selection as answer options, rebuilt by mListener on every tap; it stays
     * empty until the user taps an option, which is what makes submit show the warning.
     */
    ArrayList<ChallengeAnswerOption> selected_lists = new ArrayList<>();;

    public DialogChallengeMultiChoice() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the window title so the dialog shows only the inflated layout.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_challenge_multi_choice, container, false);

        // Views must be bound before load_info runs, because it writes into the bound label, image
        // and list.
        ButterKnife.bind(this, rootView);
        load_info();

        return rootView;
    }


    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }


    /**
     * Fills the dialog from the injected challenge and quest point; challenge, qp and
     * mChallengeModel must already be set when the view is created.
     */
    private void load_info(){
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/opensans.ttf");
        lbl_question.setTypeface(font);
        lbl_question.setText(challenge.getmQuestion());

        // For example, a quest point numbered 3 named Fountain gives "Congratulations!! you've
        // arrived at QuestPoint 3 Fountain".
        String _title = String.format("Congratulations!! you've arrived at QuestPoint %d %s", qp.getNumber(), qp.getName());
        lbl_title.setText(_title);

        // The image is looked up only locally, by the file name taken from the point's image URL;
        // if that file has not been stored, the image view keeps its layout content and nothing is
        // fetched here.
        String filename = URLUtil.guessFileName(qp.getImage(), null, null);
        if (ImageStorage.checkifImageExists(getContext(),filename))
        {
            File file = ImageStorage.getImage(getContext(),filename);
            String path = file.getAbsolutePath();
            if (path != null){
                Bitmap b = BitmapFactory.decodeFile(path);
                img_photo.setImageBitmap(b);
            }
        }

        // Options are loaded by challenge id and kept in challenge_options, which hash later sums
        // to get the expected answer.
        challenge_options = mChallengeModel.load_options_by_challenge_id(challenge.getId());

        adapter = new ChallengeOptionsAdapter(getActivity(), challenge_options);
        list_options.setAdapter(adapter);
        // Single choice mode lets only one row be checked at a time, so the listener's scan of
        // checked positions yields at most one selected option.
        list_options.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list_options.setOnItemClickListener(mListener);
    }


    /**
     * Skipping finishes the hosting activity rather than just dismissing this dialog, and it
     * records no answer.
     */
    @OnClick(R.id.btn_skip)
    public void skip(){
        this.getActivity().finish();
    }

    @OnClick(R.id.btn_map)
    void goMap() {
        // Opens MapImageActivity for the current quest and quest point, so mCurrentQuest and qp
        // must be set.
        Intent i = new Intent(getActivity(), MapImageActivity.class);

        Bundle extras = new Bundle();
        // The ids are narrowed to int and then stored as long extras, so the receiving side reads
        // them with getLong.
        extras.putLong("quest_id", (int)  mCurrentQuest.getId());
        extras.putLong("quest_point_id", (int) qp.getId());
        extras.putBoolean("is_map", false);
        i.putExtras(extras);
        startActivity(i);
    }

    /**
     * Validates and scores the selection; each branch either returns early or shows a result
     * dialog that cannot be cancelled, so the user must press its button.
     */
    @OnClick(R.id.btn_submit)
    void close() {

        // With nothing selected, a warning is shown and the method returns without scoring, so the
        // user can still choose.
        if(selected_lists.size() == 0){
            MaterialDialog.Builder loading_dialog = new MaterialDialog.Builder(getActivity())
                    .title("Warning")
                    .content("You need to chose one option")
                    .cancelable(false)
                    .icon(getResources().getDrawable(android.R.drawable.stat_sys_warning))
                    .positiveText("Ok")
                    .positiveColor(Color.parseColor("#000000"))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
            loading_dialog.show();
            return;
        }else if (hash(challenge_options) == hash2(selected_lists)){
            String _title = String.format("Congratulations! That's correct. You have gained %d points", challenge.getmPoints());
            // The score is recorded and the point marked done before the result dialog appears, so
            // the attempt counts even if Go Back is never pressed.
            mChallengeAnswerController.Score(qp, selected_lists, challenge, true, locationController.getmCurrentLocation());
            questController.QuestPointDone((int) qp.getId());

            // The callback needs the fragment itself to dismiss it, so this is captured under a
            // local name.
            DialogChallengeMultiChoice choice = this;
            MaterialDialog.Builder loading_dialog = new MaterialDialog.Builder(getActivity())
                    .content(_title)
                    .cancelable(false)
                    .positiveText("Go Back")
                    .positiveColor(Color.parseColor("#000000"))
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Posted only when the user presses Go Back, carrying true with the
                            // quest point and challenge for the subscriber.
                            mEventBus.post(new ChallengeSuccess(true, qp, challenge));
                            choice.dismiss();
                        }
                    });
            loading_dialog.show();

        }else{
            // The wrong-answer path also scores and marks the point done, so a challenge gets one
            // attempt either way.
            String _title = String.format("That's the incorrect answer, you have lost %d points", challenge.getmPoints());
            mChallengeAnswerController.Score(qp, selected_lists, challenge, false, locationController.getmCurrentLocation());
            questController.QuestPointDone((int) qp.getId());

            DialogChallengeMultiChoice choice = this;
            MaterialDialog.Builder loading_dialog = new MaterialDialog.Builder(getActivity())
                    .content(_title)
                    .cancelable(false)
                    .positiveText("Go Back")
                    .positiveColor(Color.parseColor("#000000"))
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mEventBus.post(new ChallengeSuccess(false, qp, challenge));
                            choice.dismiss();
                        }
                    });
            loading_dialog.show();
        }

    }

    /**
     * Asks the user to confirm leaving; confirming posts CloseChallenge and dismisses this dialog
     * without scoring, and declining leaves the challenge open.
     */
    public void early_close(){
            DialogChallengeMultiChoice choice = this;
            MaterialDialog.Builder loading_dialog = new MaterialDialog.Builder(getActivity())
                .title("Warning")
                .content("are you sure, you only have one chance!?")
                .icon(getResources().getDrawable(android.R.drawable.stat_sys_warning))
                .positiveText("Yes, I do")
                .negativeText("No")
                .positiveColor(Color.parseColor("#000000"))
                .negativeColorRes(R.color.colorPrimaryDark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mEventBus.post(new CloseChallenge());
                        choice.dismiss();
                    }
                })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //nothing
                        }
                    });
            loading_dialog.show();
        }


        /**
         * Records the current selection with the caller's validity flag through the answer
         * controller, without marking the quest point done or showing any dialog.
         */
        public void sendAnswerAsync(boolean isvalid){
            mChallengeAnswerController.Score(qp, selected_lists, challenge, isvalid, locationController.getmCurrentLocation());
        }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
    }

    public QuestPoint getQp() {
        return qp;
    }

    /**
     * After every tap, rebuilds selected_lists from the list's checked positions, copying each
     * checked option's id, order and correct flag into a new ChallengeAnswerOption.
     */
    AdapterView.OnItemClickListener mListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
            // Clearing first stops the selection from piling up across taps; only rows checked
            // right now are kept.
            selected_lists.clear();
            int cntChoice = list_options.getCount();
            int j;
            SparseBooleanArray sparseBooleanArray = list_options.getCheckedItemPositions();
            for(j = 0; j < cntChoice; j++){
                if(sparseBooleanArray.get(j)){
                    ChallengeOption co = (ChallengeOption) list_options.getItemAtPosition(j);

                    ChallengeAnswerOption cao = new ChallengeAnswerOption();
                    cao.setmId(co.getId());
                    cao.setmOrder(co.getOrder());
                    cao.setmIsCorrect(co.isCorrect());
                    selected_lists.add(cao);
                }
            }
        }
    };


    /**
     * Sums the ids of all options flagged correct to give the expected value for close; an empty
     * list or one with no correct options gives 0.
     */
    public int hash(List<ChallengeOption> original){
        int hash = 0;
        for(ChallengeOption option:original){
            if(option.isCorrect()){
                hash += option.getId();
            }
        }

        return hash;
    }

    /**
     * Computes the same sum over the selected answers, so a selection not flagged correct adds
     * nothing.
     */
    public int hash2(List<ChallengeAnswerOption> original){
        int hash = 0;
        for(ChallengeAnswerOption option:original){
            if(option.ismIsCorrect()){
                hash += option.getmId();
            }
        }

        return hash;
    }

    public void setQp(QuestPoint qp) {
        this.qp = qp;
    }

    public void setmWorkManager(WorkManager mWorkManager) {
        this.mWorkManager = mWorkManager;
    }

    public void setQuest(int quest_id) {
        this.quest_id = quest_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLocationController(LocationController locationController) {
        this.locationController = locationController;
    }

    public void setmCurrentQuest(Quest mCurrentQuest) {
        this.mCurrentQuest = mCurrentQuest;
    }

    public void setChallengeAnswerController(ChallengeAnswerController mChallengeAnswerController) {
        this.mChallengeAnswerController = mChallengeAnswerController;
    }

    public void setQuestController(QuestController questController) {
        this.questController = questController;
    }

    public void setmChallengeModel(ChallengeModel mChallengeModel) {
        this.mChallengeModel = mChallengeModel;
    }
}
