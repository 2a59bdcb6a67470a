/*
 * Shows address book contacts with name, formatted phone, a city line and an address, plus per-row
 * pin, default, edit, share and delete controls. The constructor fixes the list and whether the
 * list is for senders (isReceiver false), while updateMultiMode switches rows between pin mode and
 * multi-select mode. onBindViewHolder derives each control's visibility and image from those two
 * flags and from the item's isTop, isDefault and multi-select state. It then wires each control to
 * its listener when one is set. Each listener receives the tapped view and the row's adapter
 * position read at tap time, so callers look up and change the list themselves.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.bean.RespAddressBookItemBean;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.StringFormatUtils;

import java.util.ArrayList;

public class OtherContactsAdapter extends RecyclerView.Adapter<OtherContactsAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<RespAddressBookItemBean> mOtherContactsList;

    /**
     * In multi mode the multi-select marker replaces the pin and the default control is hidden;
     * mIsSender decides whether the default control is shown at all.
     */
    private boolean mIsMultiMode;
    private boolean mIsSender;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnEditBtnClickListener mOnEditBtnClickListener;
    private OnShareBtnClickListener mOnShareBtnClickListener;
    private OnDeleteBtnClickListener mOnDeleteBtnClickListener;
    private OnPinBtnClickListener mOnPinBtnClickListener;
    private OnDefaultBtnClickListener mOnDefaultBtnListener;


    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position);
    }

    public interface OnEditBtnClickListener {
        void onEditBtnClick(View view, int position);
    }

    public interface OnDeleteBtnClickListener {
        void onDeleteBtnClick(View view, int position);
    }

    public interface OnPinBtnClickListener {
        void onPinBtnClick(View view, int position);
    }

    public interface OnShareBtnClickListener {
        void onShareBtnClick(View view, int position);
    }

    public interface OnDefaultBtnClickListener {
        void onDefaultBtnClick(View view, int position);
    }


    //定义方法并给外面调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Each setter only stores its listener, and onBindViewHolder attaches it to rows, so set
        // listeners before rows are bound.
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setOnEditBtnClickListener(OnEditBtnClickListener listener) {
        this.mOnEditBtnClickListener = listener;
    }

    public void setOnShareBtnClickListener(OnShareBtnClickListener listener) {
        this.mOnShareBtnClickListener = listener;
    }

    public void setOnPinClickListener(OnPinBtnClickListener listener) {
        this.mOnPinBtnClickListener = listener;
    }

    public void setOnDefaultBtnListener(OnDefaultBtnClickListener listener) {
        this.mOnDefaultBtnListener = listener;
    }

    public void setOnDeleteBtnClickListener(OnDeleteBtnClickListener listener) {
        this.mOnDeleteBtnClickListener = listener;
    }


    public OtherContactsAdapter(Context mContext, ArrayList<RespAddressBookItemBean> otherContactsList, boolean isMultiMode, boolean isReceiver) {
        this.mContext = mContext;
        this.mIsMultiMode = isMultiMode;
        // The flag is stored inverted, so only sender lists show the default toggle.
        this.mIsSender = !isReceiver;
        this.mOtherContactsList = otherContactsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.other_contact_list_item, parent, false));
    }

    /**
     * Only the flag changes; rows already on screen keep their old layout until they are bound
     * again, for example after the caller notifies the adapter of a data change.
     */
    public void updateMultiMode(boolean isMultiMode) {
        this.mIsMultiMode = isMultiMode;
    }

    public boolean getMultiMode() {
        return mIsMultiMode;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

        RespAddressBookItemBean item = mOtherContactsList.get(position);
        // Name and address are shown as stored, while the phone passes through
        // StringFormatUtils.formatPhoneNumber first.
        myViewHolder.nameTv.setText(mOtherContactsList.get(position).Name);
        myViewHolder.phoneTv.setText(StringFormatUtils.formatPhoneNumber(mOtherContactsList.get(position).PhoneNumber));
        myViewHolder.addressDetailTv1.setText(CityNameUtils.getSelectedCity(3, mOtherContactsList.get(position).getCity()));
        myViewHolder.addressDetailTv2.setText(mOtherContactsList.get(position).Address);

        // INVISIBLE keeps the default control's space in the row layout, unlike GONE.
        if (mIsSender) myViewHolder.llDefault.setVisibility(View.VISIBLE);
        else myViewHolder.llDefault.setVisibility(View.INVISIBLE);

        // This runs after the sender check and overrides it, so in multi mode the default control
        // is hidden for senders too. Example: a sender list in multi mode gives pin GONE, marker
        // VISIBLE and default INVISIBLE.
        if (mIsMultiMode) {
            myViewHolder.ivPin.setVisibility(View.GONE);
            myViewHolder.iv_multi_select.setVisibility(View.VISIBLE);
            myViewHolder.llDefault.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.ivPin.setVisibility(View.VISIBLE);
            myViewHolder.iv_multi_select.setVisibility(View.GONE);
        }
        //多选
        if (item.isMultiSelect()) {
            myViewHolder.iv_multi_select.setImageResource(R.drawable.ic_address_book_sel);
            myViewHolder.llBg.setBackground(mContext.getDrawable(R.drawable.bg_cir_8_ffffff_bor_e60000_1));
        } else {
            myViewHolder.iv_multi_select.setImageResource(R.drawable.ic_address_book_def);
            myViewHolder.llBg.setBackground(mContext.getDrawable(R.drawable.boader_radius_8_stroke_e0e0e0));
        }
        //pin
        if (item.isTop == 1) {
            myViewHolder.ivPin.setImageResource(R.drawable.ic_top_cancel);
        } else {
            myViewHolder.ivPin.setImageResource(R.drawable.ic_top_add);
        }
        // default
        if (item.isDefault == 1) {
            myViewHolder.ivDefault.setImageResource(R.drawable.ic_address_book_sel);
        } else {
            myViewHolder.ivDefault.setImageResource(R.drawable.ic_address_book_def);
        }


        //判断接口监听器接口检查是否为空
        if (mOnDefaultBtnListener != null) {
            myViewHolder.llDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = myViewHolder.getAdapterPosition();
                    mOnDefaultBtnListener.onDefaultBtnClick(view, position);
                }
            });
        }

        //判断接口监听器接口检查是否为空
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = myViewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
        }
        //判断接口监听器接口检查是否为空
        if (mOnItemLongClickListener != null)
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = myViewHolder.getAdapterPosition();
                    mOnItemLongClickListener.OnItemLongClick(view, position);
                    // Returning false leaves the long press unconsumed, so Android can still
                    // deliver the item click when the finger lifts.
                    return false;
                }
            });


        // Edit, pin, share and delete follow the same pattern, each passing its own control's view
        // and the current adapter position.
        if (mOnEditBtnClickListener != null)
            myViewHolder.editContactBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = myViewHolder.getAdapterPosition();
                    mOnEditBtnClickListener.onEditBtnClick(view, position);
                }
            });

        if (mOnPinBtnClickListener != null)
            myViewHolder.ivPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = myViewHolder.getAdapterPosition();
                    mOnPinBtnClickListener.onPinBtnClick(view, position);
                }
            });

        if (mOnShareBtnClickListener != null)
            myViewHolder.shareContactBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = myViewHolder.getAdapterPosition();
                    mOnShareBtnClickListener.onShareBtnClick(view, position);
                }
            });

        if (mOnDeleteBtnClickListener != null)
            myViewHolder.deleteContactBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = myViewHolder.getAdapterPosition();
                    mOnDeleteBtnClickListener.onDeleteBtnClick(view, position);
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mOtherContactsList == null ? 0 : mOtherContactsList.size();
    }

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
        LinearLayout llDefault;
        ImageView ivDefault;
        LinearLayout llBg;

        /**
         * Views are looked up once per holder; if an id is missing from other_contact_list_item,
         * the matching field is null and binding it throws.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            this.nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            this.phoneTv = (TextView) itemView.findViewById(R.id.phone_tv);
            this.addressDetailTv1 = (TextView) itemView.findViewById(R.id.address_detail_tv1);
            this.addressDetailTv2 = (TextView) itemView.findViewById(R.id.address_detail_tv2);
            this.editContactBtn = itemView.findViewById(R.id.ll_edit_sender);
            this.shareContactBtn = itemView.findViewById(R.id.ll_share_sender);
            this.deleteContactBtn = itemView.findViewById(R.id.ll_delete_sender);
            this.ivPin = itemView.findViewById(R.id.iv_pin);
            this.iv_multi_select = itemView.findViewById(R.id.iv_multi_select);
            this.llDefault = itemView.findViewById(R.id.ll_default);
            this.ivDefault = itemView.findViewById(R.id.iv_default_sender);
            this.llBg = itemView.findViewById(R.id.ll_addressbook_bg);

        }
    }
}
