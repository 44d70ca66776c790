/*
 * A dialog fragment with no title bar that pages through QuestPoint values in a ViewPager.
 * onCreateView inflates the layout, binds the question label, submit button and pager with
 * ButterKnife, then load_info() creates an empty list and an adapter over it and attaches that
 * adapter to the pager. The submit button only dismisses the dialog. Callers fill the pager
 * afterwards through setReach_points, which changes the same list the adapter already holds.
 */
package com.cynobex.cynobex.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.ui.adapter.ReachPointsAdapter;

import java.util.ArrayList;

public class ReachPointDialog extends DialogFragment {
    private static final String TAG = ChallengeDialog.class.getName();
    @BindView(R.id.lbl_question)
    TextView lbl_question;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    ReachPointsAdapter reachadapter;

    ArrayList<QuestPoint> reach_points;
    @BindView(R.id.pager)
    ViewPager pager;

    public ReachPointDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.modal_reach_points, container, false);
        // Binding must run before load_info(), which needs the pager field to be set.
        ButterKnife.bind(this, rootView);
        load_info();
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature is requested here, before the dialog's content is set, because it can
        // no longer change after that point; FEATURE_NO_TITLE removes the title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    private void load_info(){
        // A new list each time the view is created, and the adapter keeps this same instance, so
        // later updates must change it in place rather than replace it.
        reach_points = new ArrayList<>();
        reachadapter = new ReachPointsAdapter(getContext(),reach_points);
        pager.setAdapter(reachadapter);
    }
    @OnClick(R.id.btn_submit)
    void close(){
        dismiss();
    }

    public ReachPointsAdapter getReachadapter() {
        return reachadapter;
    }

    /**
     * Replaces only the field; the pager keeps the adapter it was given in load_info(), and
     * setReach_points notifies this new one.
     */
    public void setReachadapter(ReachPointsAdapter reachadapter) {
        this.reachadapter = reachadapter;
    }

    public ArrayList<QuestPoint> getReach_points() {
        return reach_points;
    }

    /**
     * Copies the points into the list the adapter created in load_info() holds, and notifies it.
     * Before that method has run (the dialog shown), both are still null here.
     */
    public void setReach_points(ArrayList<QuestPoint> reach_points) {
        this.reach_points.clear();
        this.reach_points.addAll(reach_points);
        reachadapter.notifyDataSetChanged();
    }
}
