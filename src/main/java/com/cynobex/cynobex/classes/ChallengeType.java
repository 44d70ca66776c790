/*
 * Lists the kinds of challenge activity, tying each numeric activity code to a label, the
 * DialogFragment class that shows it, and flags for whether it has an image or answer options.
 * GetChallengeType turns a stored code into a constant, while hasImage and hasOptions switch on
 * that same code, so all three must be updated together when a type is added.
 */
package com.cynobex.cynobex.classes;

import androidx.fragment.app.DialogFragment;

import com.cynobex.cynobex.ui.dialog.DialogChallengeMultiChoice;
import com.cynobex.cynobex.ui.dialog.DialogChallengeOnlyText;
import com.cynobex.cynobex.ui.dialog.DialogChallengeText;

public enum  ChallengeType {

    TEXT ("Question with text answer", DialogChallengeText.class, 14) ,
    TEXTPHOTO ("Photo with text answer", DialogChallengeText.class, 13),
    PHOTOANSWER ("Question with Photo Answer", DialogChallengeOnlyText.class, 15) ,
    ONLYTEXT ("Text Information only (nothing to answer)", DialogChallengeOnlyText.class, 12) ,
    MULTIPLECHOICE ("Multiple Choice", DialogChallengeMultiChoice.class, 10),
    MULTIPLECHOICEPHOTO ("Photo with multiple choice", DialogChallengeMultiChoice.class, 11) ,
    // Fallback for unknown activity type ids
    NONE("Photo with multiple choice", DialogChallengeMultiChoice.class, 100) ;

    private final String mJsonName;
    private final int mId;
    /**
     * Several types share one dialog class; TEXT and TEXTPHOTO both use DialogChallengeText.
     */
    private final Class<? extends DialogFragment> mType;


    ChallengeType(String jsonName, Class<? extends DialogFragment> type, int id) {
        mJsonName = jsonName;
        mType = type;
        mId = id;
    }

    public String getJsonName() {
        return mJsonName;
    }

    public Class<? extends DialogFragment> getType() {
        return mType;
    }

    /**
     * Maps codes 10 to 15 to their constants; anything else, such as 0, returns NONE, and 100 also
     * reaches NONE only through the default branch.
     */
    public static ChallengeType GetChallengeType(int id) {
        switch (id) {
            case 10:
                return ChallengeType.MULTIPLECHOICE;
            case 11:
                return ChallengeType.MULTIPLECHOICEPHOTO;
            case 12:
                return ChallengeType.ONLYTEXT;
            case 13:
                return ChallengeType.TEXTPHOTO;
            case 14:
                return ChallengeType.TEXT;
            case 15:
                return ChallengeType.PHOTOANSWER;
            default:
                return ChallengeType.NONE;
        }
    }

    /**
     * For example PHOTOANSWER has id 15 and returns true, while NONE has id 100 and falls to the
     * default false.
     */
    public boolean hasImage()
    {
        switch(mId)
        {
            case 10:
                return false;
            case 11:
                return true;
            case 12:
                return false;
            case 13:
                return true;
            case 14:
                return false;
            case 15:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only for codes 10 and 11; NONE, though shown with the multiple-choice dialog, returns
     * false.
     */
    public boolean hasOptions()
    {
        switch (mId)
        {
            case 10:
                return true;
            case 11:
                return true;
            case 12:
                return false;
            case 13:
                return false;
            case 14:
                return false;
            case 15:
                return false;
            default:
                return false;
        }
    }

    public int getId() {
        return mId;
    }
}
