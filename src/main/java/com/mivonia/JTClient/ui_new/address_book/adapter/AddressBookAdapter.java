/*
 * Renders address book entries into RecyclerView rows and forwards taps on each row and its
 * buttons to callbacks the host registers. The caller supplies the entry list, which the adapter
 * keeps by reference. It also supplies two flags: multi-select mode, and a sender flag that is
 * stored negated. onBindViewHolder reads these flags and each entry's multi-select, top and
 * default values to choose visibility, icons and background. It then wires click handlers that
 * report the holder's current adapter position. Listeners must be registered before rows are
 * bound, because binding attaches handlers only for listeners already set.
 */
package com.mivonia.JTClient.ui_new.address_book.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.bean.RespAddressBookItemBean;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.StringFormatUtils;

import java.util.ArrayList;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.MyViewHolder> {


    /**
     * Callbacks for row and button taps. Each stays null until its setter is called, and while it
     * is null onBindViewHolder attaches no handler to that view.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnEditBtnClickListener mOnEditBtnClickListener;
    private OnShareBtnClickListener mOnShareBtnClickListener;
    private OnDeleteBtnClickListener mOnDeleteBtnClickListener;
    private OnPinBtnClickListener mOnPinBtnClickListener;

    private OnDefaultBtnClickListener mOnDefaultBtnListener;

    /**
     * Both flags are read on every bind. Multi mode hides the pin and the default toggle and shows
     * the selection icon. The sender flag decides whether the default toggle is shown.
     */
    private boolean mIsMultiMode;
    private boolean mIsSender;

    /**
     * The setters only store the callback. Rows already bound keep their old handlers until they
     * are rebound, so set these before the list is displayed.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public void setOnEditBtnClickListener(OnEditBtnClickListener mOnEditBtnClickListener) {
        this.mOnEditBtnClickListener = mOnEditBtnClickListener;
    }

    public void setOnShareBtnClickListener(OnShareBtnClickListener mOnShareBtnClickListener) {
        this.mOnShareBtnClickListener = mOnShareBtnClickListener;
    }

    public void setOnPinClickListener(OnPinBtnClickListener mOnPinClickListener) {
        this.mOnPinBtnClickListener = mOnPinClickListener;
    }

    public void setOnDefaultBtnListener(OnDefaultBtnClickListener mOnDefaultBtnListener) {
        this.mOnDefaultBtnListener = mOnDefaultBtnListener;
    }

    public void setOnDeleteBtnClickListener(OnDeleteBtnClickListener mOnDeleteBtnClickListener) {
        this.mOnDeleteBtnClickListener = mOnDeleteBtnClickListener;
    }

    /**
     * Held by reference, so changes the caller makes to this list appear on the next bind, but the
     * adapter is not told about them.
     */
    private ArrayList<RespAddressBookItemBean> mOtherContactsList;
    private Context mContext;

    public AddressBookAdapter(Context mContext, ArrayList<RespAddressBookItemBean> contactsList, boolean isMultiMode
            , boolean isSender){
        this.mContext = mContext;
        mIsMultiMode = isMultiMode;
        // Stored negated: passing isSender false makes mIsSender true, which makes llDefault
        // VISIBLE in onBindViewHolder unless multi mode then hides it.
        mIsSender = !isSender;

        mOtherContactsList = contactsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_book, viewGroup, false));
    }

    /**
     * Only changes the flag and makes no notify call, so rows already on screen keep the old mode
     * until the caller refreshes the adapter.
     */
    public void updateMultiMode(boolean multiMode){
        mIsMultiMode = multiMode;
    }
    public boolean getMultiMode(){
        return mIsMultiMode;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        RespAddressBookItemBean addressBookItemBean = mOtherContactsList.get(position);
        myViewHolder.nameTv.setText(mOtherContactsList.get(position).Name);
        myViewHolder.phoneTv.setText(StringFormatUtils.formatPhoneNumber(mOtherContactsList.get(position).PhoneNumber));
        myViewHolder.addressDetailTv1.setText(CityNameUtils.getSelectedCity(3,mOtherContactsList.get(position).getCity()));
        myViewHolder.addressDetailTv2.setText(mOtherContactsList.get(position).Address);


        //sender or receiver
        if(mIsSender){
            myViewHolder.llDefault.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.llDefault.setVisibility(View.INVISIBLE);
        }

        // Runs after the sender check, so multi mode wins. With mIsSender true and mIsMultiMode
        // true, llDefault ends up INVISIBLE. Both branches set visibility explicitly because
        // holders are recycled and may carry the previous row's state.
        if(mIsMultiMode){
            myViewHolder.ivPin.setVisibility(View.GONE);
            myViewHolder.iv_multi_select.setVisibility(View.VISIBLE);
            myViewHolder.llDefault.setVisibility(View.INVISIBLE);

        }else {
            myViewHolder.ivPin.setVisibility(View.VISIBLE);
            myViewHolder.iv_multi_select.setVisibility(View.GONE);
        }

        // The selection look depends only on the entry's own flag, not on the mode. A selected
        // entry therefore keeps the selected icon and background even when multi mode is off.
        if(addressBookItemBean.isMultiSelect()){
            myViewHolder.iv_multi_select.setImageResource(R.drawable.ic_address_book_sel);
            myViewHolder.llBg.setBackground(mContext.getDrawable(R.drawable.bg_cir_8_ffffff_bor_e60000_1));
        }else {
            myViewHolder.iv_multi_select.setImageResource(R.drawable.ic_address_book_def);
            myViewHolder.llBg.setBackground(mContext.getDrawable(R.drawable.boader_radius_8_stroke_e0e0e0));
        }

        //top
        if(addressBookItemBean.isTop==1){
            myViewHolder.ivPin.setImageResource(R.drawable.ic_top_cancel);
        }else {
            myViewHolder.ivPin.setImageResource(R.drawable.ic_top_add);
        }
        //default
        if(addressBookItemBean.isDefault==1){
            myViewHolder.ivDefault.setImageResource(R.drawable.ic_address_book_sel);
        }else {
            myViewHolder.ivDefault.setImageResource(R.drawable.ic_address_book_def);
        }


        // A handler is attached on each bind only when its listener exists. A recycled view keeps
        // whatever handler an earlier bind attached to it.
        if(mOnDefaultBtnListener!=null){
            myViewHolder.llDefault.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays correct after items move. It can be
                    // RecyclerView.NO_POSITION if the row is being removed.
                    int adapterPosition = myViewHolder.getAdapterPosition();
                    mOnDefaultBtnListener.onDefaultBtnClick(view, adapterPosition);
                }
            });
        }

        if(mOnItemClickListener!=null){
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = myViewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, adapterPosition);
                }
            });
        }

        if(mOnItemLongClickListener!=null){
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int adapterPosition = myViewHolder.getAdapterPosition();
                    mOnItemLongClickListener.OnItemLongClick(view, adapterPosition);
                    // Returning false leaves the long press unconsumed, so the view does not treat
                    // the event as handled.
                    return false;
                }
            });

        }

        if(mOnEditBtnClickListener!=null){
            myViewHolder.editContactBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = myViewHolder.getAdapterPosition();
                    mOnEditBtnClickListener.onEditBtnClick(view, adapterPosition);
                }
            });
        }

        if(mOnPinBtnClickListener!=null){
            myViewHolder.ivPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = myViewHolder.getAdapterPosition();
                    mOnPinBtnClickListener.onPinBtnClick(view, adapterPosition);
                }
            });
        }

        if(mOnShareBtnClickListener!=null){
            myViewHolder.shareContactBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = myViewHolder.getAdapterPosition();
                    mOnShareBtnClickListener.onShareBtnClick(view, adapterPosition);
                }
            });
        }

        if(mOnDeleteBtnClickListener!=null){
            myViewHolder.deleteContactBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = myViewHolder.getAdapterPosition();
                    mOnDeleteBtnClickListener.onDeleteBtnClick(view, adapterPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mOtherContactsList == null ? 0 : mOtherContactsList.size();
    }

    /**
     * Looks up each row's child views once, when the row is inflated from item_address_book, so
     * later binds only set content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView phoneTv;
        TextView addressDetailTv1;
        TextView addressDetailTv2;
        LinearLayout editContactBtn;
        LinearLayout shareContactBtn;
        LinearLayout deleteContactBtn;
        ImageView ivPin;
        ImageView iv_multi_select;
        ImageView ivDefault;
        LinearLayout llDefault;
        LinearLayout llBg;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            nameTv = (TextView)itemView.findViewById(R.id.name_tv);
            phoneTv = (TextView)itemView.findViewById(R.id.phone_tv);
            addressDetailTv1 = (TextView)itemView.findViewById(R.id.address_detail_tv1);
            addressDetailTv2 = (TextView)itemView.findViewById(R.id.address_detail_tv2);
            editContactBtn = (LinearLayout)itemView.findViewById(R.id.ll_edit_sender);
            shareContactBtn = (LinearLayout)itemView.findViewById(R.id.ll_share_sender);
            deleteContactBtn = (LinearLayout)itemView.findViewById(R.id.ll_delete_sender);
            ivPin = (ImageView)itemView.findViewById(R.id.iv_pin);
            iv_multi_select = (ImageView)itemView.findViewById(R.id.iv_multi_select);
            llDefault = (LinearLayout)itemView.findViewById(R.id.ll_default);
            ivDefault = (ImageView)itemView.findViewById(R.id.iv_default_sender);
            llBg = (LinearLayout)itemView.findViewById(R.id.ll_addressbook_bg);
        }
    }


    /**
     * Each callback receives the tapped view and the holder's adapter position at the moment of
     * the tap.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);

    }

    public interface OnItemLongClickListener{
        void OnItemLongClick(View view, int position);
    }

    public interface OnEditBtnClickListener{
        void onEditBtnClick(View view, int position);
    }

    public interface OnDeleteBtnClickListener{
        void onDeleteBtnClick(View view, int position);
    }

    public interface OnShareBtnClickListener{
        void onShareBtnClick(View view, int position);
    }

    public interface OnPinBtnClickListener{
        void onPinBtnClick(View view, int position);
    }

    public interface OnDefaultBtnClickListener{
        void onDefaultBtnClick(View view, int position);
    }

}
