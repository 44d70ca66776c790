/*
 * Holder for a list of Quest objects; the list is null until setQuests is called.
 */
package com.cynobex.cynobex.api;

import com.cynobex.cynobex.classes.Quest;

import java.util.List;

public class GetQuestsResponse {
    private List<Quest> mQuests;

    public List<Quest> getQuests() {

        return mQuests;
    }

    public void setQuests(List<Quest> quests) {
        mQuests = quests;
    }
}
