/*
 * Shows the locally stored quests in a RecyclerView, with an empty view when there are none, and
 * reacts to EventBus events. load_quests_offline reads all quests from the quest model, builds a
 * new adapter with the shared callback and toggles the empty view; it runs when the view is
 * created, on each resume and after a successful LoadedQuestInformation. Pulling to refresh or a
 * RequestCodeEvent opens DownloadQuestsActivity instead of fetching here. The callback posts a
 * SelectQuestEvent for a tapped quest, shows a details dialog that can open the map picture or
 * reset the quest's progress, and tells the user when a quest must be bought first.
 */
package com.cynobex.cynobex.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.Status;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.DownloadController;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.QuestPointReachController;
import com.cynobex.cynobex.event.quest.FetchingNewQuests;
import com.cynobex.cynobex.event.quest.LoadedQuestInformation;
import com.cynobex.cynobex.event.quest.LocationResultEvent;
import com.cynobex.cynobex.event.quest.RequestCodeEvent;
import com.cynobex.cynobex.event.quest.SelectQuestEvent;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.ui.DownloadQuestsActivity;
import com.cynobex.cynobex.ui.MapImageActivity;
import com.cynobex.cynobex.ui.adapter.QuestsAdapter;
import com.cynobex.cynobex.util.ImageStorage;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.loadtoast.LoadToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestsFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code passed to startResolutionForResult, so the result of the location settings
     * prompt comes back to the activity under this code.
     */
    private static final int REQUEST_CHECK_SETTINGS  = 0x1;
    @Inject
    SessionManager mSessionManager;

    @Inject
    LocationController locationController;

    @Inject
    ChallengeAnswerController mChallengeAnswerController;

    @Inject
    QuestPointReachController mQuestPointReachController;

    @Inject
    QuestController mQuestController;

    @Inject
    DownloadController mDownloadController;

    @Inject
    WorkManager mWorkManager;

    @Inject
    QuestModel mQuestModel;

    QuestsAdapter mQuestsAdapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Reassigned to a new list on every load, so each adapter works on the list that was current
     * when it was created.
     */
    List<Quest> quests;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    /**
     * Set by the FetchingNewQuests handler; a second such event before a load replaces the
     * reference, so only the latest toast is later completed.
     */
    LoadToast lt;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Captured in onCreate, so adapters and dialogs built later use the activity the fragment had
     * at that time.
     */
    Activity _activity;
    public QuestsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuestsFragment.
     */
    public static QuestsFragment newInstance(String param1, String param2) {
        QuestsFragment fragment = new QuestsFragment();
        // Arguments go into a Bundle so the framework can restore them when it recreates the
        // fragment; onCreate reads them back.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; this must come before onViewCreated and the callbacks, which
        // use them.
        getComponent().inject(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        _activity = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because onCreateView can run again for the same instance while unregistering
        // waits until onDetach, and EventBus throws when one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_quests, container, false);


    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the empty view and load_quests_offline touch the bound views.
        ButterKnife.bind(this, view);
        empty_view.setVisibility(View.GONE);

        getActivity().setTitle(getResources().getString(R.string.current_trips));

        load_quests_offline();

        // load_quests_offline above has already set an adapter on rv; this replaces it with one
        // built the same way over the same list.
        mQuestsAdapter = new QuestsAdapter(_activity, quests);
        mQuestsAdapter.setCallback(mCallback);
        rv.setAdapter(mQuestsAdapter);
        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rv.setLayoutManager(llm);

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        load_quests_online();
                        // The spinner stops at once, since the download happens in the activity
                        // just launched.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from local storage each time the fragment comes back to the front, for example
        // after the launched download activity closes.
        load_quests_offline();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onCreateView; after this no bus events reach the
        // fragment.
        EventBus.getDefault().unregister(this);
        mListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadedQuestInformation event) {
        // The spinner stops for both outcomes, but the list reloads only on success, so a failed
        // fetch keeps the current list on screen.
        mSwipeRefreshLayout.setRefreshing(false);
        if (event.isSuccesful()) {
            load_quests_offline();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestCodeEvent event) {
        load_quests_online();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FetchingNewQuests event) {
        lt = new LoadToast(getActivity());
        lt.setText("Loading quests");
        lt.setTranslationY(200);
        lt.show();

    }

    private void load_quests_online() {
        Intent i = new Intent(getActivity(), DownloadQuestsActivity.class);
        i.putExtra("fromHome", true);
        startActivity(i);
    }

    private void load_quests_offline() {
        // Completes any toast left from FetchingNewQuests, once. lt is null when no fetch was
        // announced since the last load.
        if (lt != null) {
            lt.success();
            lt = null;
        }
        // Reads through the component's quest model rather than the injected mQuestModel field.
        quests = getComponent().questModel().loadAllQuests();
        mQuestsAdapter = new QuestsAdapter(_activity, quests);
        mQuestsAdapter.setCallback(mCallback);
        rv.setAdapter(mQuestsAdapter);
        // Example: with zero stored quests the empty view is shown; with one or more it is hidden.
        if (quests.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else
            empty_view.setVisibility(View.GONE);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResultEvent event) {
        final Status status = event.getLocationSettingsResult().getStatus();
        // Only type 1 opens the system prompt to change location settings; the handler does
        // nothing for any other type.
        if (event.getType() == 1) {
            try {
                status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is only logged, and no prompt appears.
                e.printStackTrace();
            }
        }
    }


    public void setListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void onSelectQuest(Quest quest);
    }

    QuestsAdapter.EventTrigger mCallback = new QuestsAdapter.EventTrigger() {
        @Override
        public void onClickEvent(Quest quest) {
            // Selection is broadcast on the default bus, where any subscriber to SelectQuestEvent
            // can react to it.
            EventBus.getDefault().post(new SelectQuestEvent(quest));
        }

        @Override
        public void moreInfo(final Quest quest) {
            MaterialDialog dialog = new MaterialDialog.Builder(_activity)
                    .title(quest.getName())
                    .customView(R.layout.modal_event_info, true)
                    .positiveText("Close")
                    .positiveColor(Color.parseColor("#000000"))
                    .neutralText("Reset all QP")
                    .neutralColor(Color.parseColor("#000000"))
                    .negativeText("Map Picture")
                    .negativeColor(Color.parseColor("#000000"))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent i = new Intent(getActivity(), MapImageActivity.class);
                            Bundle extras = new Bundle();
                            // MapImageActivity receives the quest id as a long extra under the key
                            // quest_id.
                            extras.putLong("quest_id", (int) quest.getId());
                            i.putExtras(extras);
                            startActivity(i);
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Clears the quest's point state, reach records and challenge answers,
                            // then closes this dialog and confirms the reset in a new one.
                            mQuestController.resetQP((int) quest.getId(),(int) quest.getId());
                            mQuestPointReachController.reset(quest);
                            mChallengeAnswerController.reset(quest);
                            dialog.dismiss();
                            new MaterialDialog.Builder(_activity)
                                    .title(quest.getName())
                                    .content("All the quest points has been reset.")
                                    .positiveColor(Color.parseColor("#000000"))
                                    .positiveText("Ok")
                                    .show();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();

            // The custom views are filled after show(), and the visible dialog updates as they
            // change.
            View view = dialog.getCustomView();

            ImageButton img = (ImageButton) view.findViewById(R.id.event_image);
            TextView desc = (TextView) view.findViewById(R.id.event_description);
            desc.setText(quest.getDescription());

            // The local file name is taken from the quest's image URL, so a URL ending in /pic.jpg
            // looks for a stored file named pic.jpg.
            String filename = URLUtil.guessFileName(quest.getImage(), null, null);

            // With no local copy, the image button keeps the image from its layout.
            if (ImageStorage.checkifImageExists(getContext(), filename)) {
                File file = ImageStorage.getImage(getContext(), filename);
                String path = file.getAbsolutePath();

                if (path != null) {
                    // decodeFile returns null for an unreadable file, which leaves the button with
                    // no image.
                    Bitmap b = BitmapFactory.decodeFile(path);
                    img.setImageBitmap(b);
                }
            }
        }

        @Override
        public void needBuy(Quest id) {
            // Reloads the quest by id from the model to get its name, rather than using the object
            // passed in.
            Quest mQuestInfo = mQuestModel.load(id.getId());
            new MaterialDialog.Builder(_activity)
                    .title(mQuestInfo.getName())
                    .content("You need to buy this quest to access.")
                    .positiveColor(Color.parseColor("#000000"))
                    .positiveText("Ok")
                    .show();
        }
    };
}
