/*
 * Click handler for a search-history entry. It writes the stored keyword into the fragment's
 * keyword field, puts the cursor after it and focuses the field. It then passes the keyword to
 * addSearchHistory and sends a click_event_search_history event carrying it under "key".
 */
package com.bytedance.applog.devtools;

import android.view.View;
import android.widget.EditText;

import com.bytedance.applog.devtools.ui.EventFragment;

public final class SearchHistoryClickListener implements View.OnClickListener {

    public final String keyword;

    public final EventFragment fragment;

    public SearchHistoryClickListener(String key, EventFragment fragment) {
        this.keyword = key;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditText keywordView = fragment.keyword;
        keywordView.setText(this.keyword);
        keywordView.setSelection(this.keyword.length());
        keywordView.requestFocus();
        EventLogViewModel.Companion.getInstance().addSearchHistory(this.keyword);
        new EventBuilder("click_event_search_history").put("key", this.keyword).send();
    }
}
