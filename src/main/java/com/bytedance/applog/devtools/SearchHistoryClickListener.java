package com.bytedance.applog.devtools;

import android.view.View;
import android.widget.EditText;

import com.bytedance.applog.devtools.ui.EventFragment;

/**
 * Puts a history entry back into the search box, records it again in history and sends a click
 * event.
 */
public final class SearchHistoryClickListener implements View.OnClickListener {

    public final String keyword;

    public final EventFragment holder;

    public SearchHistoryClickListener(String key, EventFragment holder) {
        this.keyword = key;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        EditText keyword$p = holder.keyword;
        keyword$p.setText(this.keyword);
        keyword$p = holder.keyword;
        // Cursor goes to the end of the restored text.
        keyword$p.setSelection(this.keyword.length());
        keyword$p = holder.keyword;
        keyword$p.requestFocus();
        EventLogViewModel.Companion.getInstance().addSearchHistory(this.keyword);
        new EventBuilder("click_event_search_history").put("key", this.keyword).send();
    }
}
