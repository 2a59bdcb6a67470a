/*
 * Lists the logged-in user's stored messages newest first, opens a message when tapped, and
 * supports selecting messages for deletion. init loads the rows, replaces rate-request titles with
 * the localized string, and wires the edit toggle, read-all and delete buttons to the adapter
 * built in initRecyclerView. The list object given to the adapter is never replaced: each refresh
 * clears and refills it and then notifies the adapter. The editing flag and selectedMessagesList
 * together drive the bottom bar, the checkbox mode and the delete button color, and every mode
 * change clears the selection.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.MessageListAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityMessagesListBinding;
import com.mivonia.JTClient.db.DaoManager;
import com.mivonia.JTClient.db.MessageEntity;
import com.mivonia.JTClient.greenDao.MessageEntityDao;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.multipleflutters.WithDrawCoinDetailActivity;
import com.mivonia.JTClient.ui.common.WebViewWithToMessageActivity;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.util.ArrayList;
import java.util.List;

public class MessagesListActivity extends BaseAppCompatActivity<ActivityMessagesListBinding> {

    /**
     * Backing list given to the adapter; click positions index directly into it.
     */
    private ArrayList<MessageEntity> mMessagesList = new ArrayList<>();
    /**
     * Holds the rows checked in edit mode, and is also used by readMessage as a temporary list of
     * unread rows.
     */
    private ArrayList<MessageEntity> selectedMessagesList = new ArrayList<>();

    private CustomFontWeightTextView titleTv;
    private ImageButton backBtn;
    private TextView statusTv;

    private TextView readTv;
    private TextView deleteTv;
    private RelativeLayout bottomRl;

    private RecyclerView messagesRv;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while the checkboxes and the bottom bar are shown.
     */
    private boolean editing;

    private MessageListAdapter messageListAdapter;
    private RspUserProfile userProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_messages_list);

        titleTv = findViewById(R.id.title_name_tv);
        backBtn = findViewById(R.id.back_btn);
        statusTv = findViewById(R.id.tvTitleRight);

        readTv = findViewById(R.id.read_tv);
        deleteTv = findViewById(R.id.delete_tv);
        bottomRl = findViewById(R.id.bottom_rl);

        messagesRv = findViewById(R.id.messages_rv);

        statusTv.setText(getResources().getText(R.string.messages_edit));

        titleTv.setText(getResources().getText(R.string.information));

        backBtn.setOnClickListener(view -> finish());

        init();
    }

    private void init() {

        // Without a logged-in profile the list is empty. Messages are filtered per user by CusId
        // here and in the read and delete refreshes.
        if (null != JtApplication.getInstance().getUserProfile()) {
            userProfile = JtApplication.getInstance().getUserProfile();

            List<MessageEntity> messageEntityList = DaoManager.getInstance().getDaoSession().getMessageEntityDao()
                    .queryBuilder()
                    .where(MessageEntityDao.Properties.IsDelete.eq(0))
                    .where(MessageEntityDao.Properties.CusId.eq(userProfile.id))
                    .orderDesc(MessageEntityDao.Properties.CreateDate)
                    .list();

            mMessagesList.clear();
            mMessagesList.addAll(messageEntityList);
        } else {
            mMessagesList.clear();
        }

        //rate our service
        for (MessageEntity messageEntity : mMessagesList) {
            // Titles stored in any of these three fixed texts are replaced in memory with the
            // current locale's string. The new title reaches the database only if the entity is
            // later passed to update, as the click, read and delete paths do.
            if (messageEntity.title.equals("Rate Our Service") || messageEntity.title.equals("Penilaian Layanan") || messageEntity.title.equals("服务评价")) {
                messageEntity.title = getResources().getString(R.string.Rate_Our_Service);
            }
        }

        editing = false;

        updateView(false);

        // Each press flips the mode and clears the selection, so cancelling an edit leaves nothing
        // selected.
        statusTv.setOnClickListener(view -> {
            if (editing) {
                editing = false;
            } else {
                editing = true;
            }
            selectedMessagesList.clear();
            updateView(editing);
            // Setting the mode on the adapter and then notifying rebinds every row in that mode.
            messageListAdapter.setIsEdit(editing);
            messageListAdapter.notifyDataSetChanged();

            updateDel();
        });

        readTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readMessage();
            }
        });

        deleteTv.setOnClickListener(view -> deleteMessage());

        initRecyclerView();

        updateDel();
    }

    /**
     * Edit mode shows the bottom bar and turns the right-hand label into Cancel; leaving it hides
     * the bar and restores the Edit label.
     */
    private void updateView(boolean isEdit){
        if(isEdit){
            bottomRl.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getText(R.string.Cancel));
        }else {
            bottomRl.setVisibility(View.GONE);
            statusTv.setText(getResources().getText(R.string.messages_edit));
        }
    }

    /**
     * Delete turns red when at least one message is selected and gray otherwise; it must be called
     * after every selection change.
     */
    private void updateDel(){
        if(selectedMessagesList.size() > 0) {
            deleteTv.setTextColor(getResources().getColor(R.color.colorRed));
        }else {
            deleteTv.setTextColor(getResources().getColor(R.color.colorGrayText));
        }
    }

    private void initRecyclerView() {

        linearLayoutManager = new LinearLayoutManager(this);

        messagesRv.setLayoutManager(linearLayoutManager);

        messageListAdapter = new MessageListAdapter(
                this,
                mMessagesList);

        messagesRv.setAdapter(messageListAdapter);

        messageListAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void click(MessageListAdapter.MyHolderView myHolderView, int position) {
                MessageEntity messageEntity = mMessagesList.get(position);
                if (editing) {
                    // The holder's checkbox state decides the action: an unchecked row is checked
                    // and added, and a checked row is unchecked and removed, so the list mirrors
                    // the checked rows.
                    if (myHolderView.selectCb.isChecked()) {
                        myHolderView.selectCb.setChecked(false);
                        selectedMessagesList.remove(messageEntity);
                        updateDel();
                    } else {
                        myHolderView.selectCb.setChecked(true);
                        selectedMessagesList.add(messageEntity);
                        updateDel();
                    }
                } else {
                    // Outside edit mode a tap saves isRead = 1 and redraws that row before opening
                    // the message.
                    messageEntity.isRead = 1;
                    DaoManager.getInstance().getDaoSession().update(messageEntity);

                    mMessagesList.set(position, messageEntity);
                    messageListAdapter.notifyItemChanged(position);

                    selectedMessagesList.clear();

                    // itemSource 3 opens the withdraw detail page with the message id as
                    // withdrawCode. Otherwise a message with a rateOrderId opens
                    // MessageForOrderActivity, and one without opens the generic message page,
                    // both by MessageId.
                    if( messageEntity.itemSource == 3 ){
                        Intent intent = new Intent(MessagesListActivity.this, WithDrawCoinDetailActivity.class);
                        intent.putExtra("withdrawCode",messageEntity.id);
                        startActivity(intent);
                    }else {

                        if(TextUtils.isEmpty(messageEntity.rateOrderId)){
                            Intent intent = new Intent(MessagesListActivity.this, WebViewWithToMessageActivity.class);
                            intent.putExtra("MessageId",messageEntity.id);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(MessagesListActivity.this, MessageForOrderActivity.class);
                            intent.putExtra("MessageId",messageEntity.id);
                            startActivity(intent);
                        }
                    }

                    updateDel();
                }
            }
        });

        messageListAdapter.setOnLongItemClickListener(new MessageListAdapter.OnItemLongClickListener() {
            @Override
            public void longClick(MessageListAdapter.MyHolderView v, int position) {
                // A long press only enters edit mode and does not select the pressed row; it does
                // nothing when editing is already on.
                if (!editing) {
                    editing = true;

                    selectedMessagesList.clear();

                    updateView(editing);

                    messageListAdapter.setIsEdit(editing);
                    messageListAdapter.notifyDataSetChanged();

                    updateDel();
                }
            }
        });
    }

    /**
     * Marks every unread message in the table read, ignoring the selection and the user. The list
     * then reloads with the user filter and the date order that init applies.
     */
    private void readMessage() {
        selectedMessagesList.clear();

        List<MessageEntity> allMessageEntityList = DaoManager.getInstance().getDaoSession().getMessageEntityDao()
                .queryBuilder()
                .where(MessageEntityDao.Properties.IsRead.eq(0))
                .list();

        // Unread rows are gathered here only to loop over them; the list is cleared again after
        // the reload.
        selectedMessagesList.addAll(allMessageEntityList);
        for(int i = 0;i < selectedMessagesList.size();i++){
            MessageEntity messageEntity = selectedMessagesList.get(i);
            messageEntity.isRead = 1;
            DaoManager.getInstance().getDaoSession().update(messageEntity);
        }

        // Reloading shows the new read state, and the steps after it leave edit mode.
        reloadMessages();

        editing = false;

        updateView(editing);
        messageListAdapter.setIsEdit(editing);
        selectedMessagesList.clear();
        messageListAdapter.notifyDataSetChanged();

        updateDel();
    }

    /**
     * Refills mMessagesList with the same query and title mapping that init uses, and leaves it
     * empty when userProfile is null. userProfile is set only in init, so reloads use the profile
     * that was present at creation.
     */
    private void reloadMessages() {
        mMessagesList.clear();
        if (null != userProfile) {
            mMessagesList.addAll(DaoManager.getInstance().getDaoSession().getMessageEntityDao()
                    .queryBuilder()
                    .where(MessageEntityDao.Properties.IsDelete.eq(0))
                    .where(MessageEntityDao.Properties.CusId.eq(userProfile.id))
                    .orderDesc(MessageEntityDao.Properties.CreateDate)
                    .list());
        }
        for (MessageEntity messageEntity : mMessagesList) {
            if (messageEntity.title.equals("Rate Our Service") || messageEntity.title.equals("Penilaian Layanan") || messageEntity.title.equals("服务评价")) {
                messageEntity.title = getResources().getString(R.string.Rate_Our_Service);
            }
        }
    }

    private void deleteMessage() {

        // The confirmation dialog appears only when at least one message is selected.
        boolean isShow = selectedMessagesList != null & selectedMessagesList.size() > 0;

        if(isShow) {
            AlertDialog dialog = new AlertDialog.Builder(MessagesListActivity.this, R.style.DialogStyle).create();
            DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.are_you_sure_delete_info), (String) getResources().getText(R.string.OK), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    // This is a soft delete: the row stays in the table, but the IsDelete filter
                    // in the reload drops it from the list.
                    for (int i = 0; i < selectedMessagesList.size(); i++) {
                        MessageEntity messageEntity = selectedMessagesList.get(i);
                        messageEntity.isDelete = 1;
                        DaoManager.getInstance().getDaoSession().update(messageEntity);
                    }
                    // This reload, like the one in readMessage, applies the CusId filter and the
                    // CreateDate order used in init.
                    reloadMessages();

                    editing = false;
                    updateView(editing);
                    messageListAdapter.setIsEdit(editing);
                    selectedMessagesList.clear();
                    messageListAdapter.notifyDataSetChanged();

                    updateDel();
                }
            });
        }
    }
}
