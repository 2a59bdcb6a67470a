/*
 * Renders each RespAddressBookItemBean as a contact card from item_contact, keeping the list given
 * to the constructor or setList and turning a null list into an empty one. onBindViewHolder reads
 * the contact at a position, writes name, phone with an optional area code, city and address, and
 * chooses the highlighted or white background from the selected flag. Start and end margins depend
 * on whether the row is first, last or in between. A tap only reports the holder and position to
 * the listener from setOnItemClickListener; selection state is left to the caller.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.bean.RespAddressBookItemBean;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.DisplayUtil;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

import java.util.ArrayList;
import java.util.Objects;

public class SelectContactOldAdapter extends RecyclerView.Adapter<SelectContactOldAdapter.MyHolderView> {
    private ArrayList<RespAddressBookItemBean> mContactList;
    private Context mContext;
    private SelectContactOldAdapter.OnItemClickListener mOnItemClickListener;

    public SelectContactOldAdapter(Context context, ArrayList<RespAddressBookItemBean> contactList){
        this.mContext = context;
        if (contactList == null) {
            this.mContactList = new ArrayList<>();
        } else {
            this.mContactList = contactList;
        }
    }

    /**
     * Swaps in the caller's list without copying it and calls notifyDataSetChanged so every
     * visible row rebinds.
     */
    public void setList(ArrayList<RespAddressBookItemBean> contactList){
        if (contactList == null) {
            this.mContactList = new ArrayList<>();
        } else {
            this.mContactList = contactList;
        }
        notifyDataSetChanged();
    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent,false);
        return new MyHolderView(layoutView);
    }

    @Override
    public void onBindViewHolder(MyHolderView holder, int position) {
        // Requires the layout params of llServerTypeParent to be MarginLayoutParams. Only margins
        // of zero or less get defaults, positive layout values survive: row 0 gets 16dp start and
        // 8dp end, the last row 0 start and 16dp end, other rows 0 start and 8dp end; with one
        // item the first-row branch wins.
        RecyclerView.MarginLayoutParams params = (RecyclerView.MarginLayoutParams) holder.llServerTypeParent.getLayoutParams();
        if (position == 0) {
            params.setMarginStart(params.getMarginStart() <= 0 ? DisplayUtil.dp2px(16f) : params.getMarginStart());
            params.setMarginEnd(params.getMarginEnd() <= 0 ? DisplayUtil.dp2px(8f) : params.getMarginEnd());
        } else if (position == mContactList.size()-1) {
            params.setMarginStart(0);
            params.setMarginEnd(params.getMarginEnd() <= 0 ? DisplayUtil.dp2px(16f) : params.getMarginEnd());
        } else {
            params.setMarginStart(0);
            params.setMarginEnd(params.getMarginEnd() <= 0 ? DisplayUtil.dp2px(8f) : params.getMarginEnd());
        }
        // Reassigns the params so the edited margins are applied in the next layout pass.
        holder.llServerTypeParent.setLayoutParams(params);

        RespAddressBookItemBean contact = mContactList.get(position);

        holder.nameTv.setText(contact.Name);
        // The area code is dropped when empty, null or the text "null"; areaCode "12" plus
        // PhoneNumber "345" gives "12345", and areaCode "null" gives "345".
        String phone = (TextUtils.isEmpty(contact.areaCode)
                || Objects.equals(contact.areaCode, "null") ? "" : contact.areaCode)
                + contact.PhoneNumber;
        holder.phoneTv.setText(phone);
        String city = CityNameUtils.getSelectedCity(2, contact.getCity());
        holder.ctiyTv.setText(city);

        holder.addressTv.setText(contact.Address);

        // The background is set in both cases so a recycled card does not keep the highlight of an
        // earlier contact.
        if (contact.selected) {
            holder.itemRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_cir_12_ffffff_bor_e60000_1));
        } else {
            holder.itemRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_cir_12_white));
        }
        // The listener is looked up when the click happens, so setting it after the rows are bound
        // still works; position is fixed at bind time.
        holder.itemRl.setOnClickListener(v -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.click(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (null != mContactList) {
            return mContactList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(SelectContactOldAdapter.OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the tapped holder and the position it was bound at.
     */
    public interface OnItemClickListener {
        void click(MyHolderView holderView, int position);
    }

    /**
     * Caches the views of one item_contact row so binds do no view lookups.
     */
    public class MyHolderView extends RecyclerView.ViewHolder{
        LinearLayout llServerTypeParent;
        RelativeLayout itemRl;
        SourceSansProBoldTextView nameTv;
        SourceSansProRegularTextView phoneTv;
        SourceSansProRegularTextView ctiyTv;
        SourceSansProRegularTextView addressTv;
        public MyHolderView(View itemView) {
            super(itemView);
            llServerTypeParent = itemView.findViewById(R.id.llServerTypeParent);
            itemRl = itemView.findViewById(R.id.item_rl);
            nameTv = itemView.findViewById(R.id.name_tv);
            phoneTv = itemView.findViewById(R.id.phone_tv);
            ctiyTv = itemView.findViewById(R.id.city_tv);
            addressTv = itemView.findViewById(R.id.address_tv);

        }
    }
}
