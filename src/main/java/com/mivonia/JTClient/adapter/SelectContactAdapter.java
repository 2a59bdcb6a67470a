/*
 * Shows address-book contacts (RespAddressBookItemBean) as cards built from item_contact, reading
 * the list the caller passes to the constructor or to setList; a null list becomes an empty one.
 * Each bind fills name, phone, city and address, picks a bordered or plain background from the
 * contact's selected flag, and sets the card's horizontal margins from its position. Taps go with
 * the holder and position to the one listener set through setOnItemClickListener, and the adapter
 * itself never changes the selected flag.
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

public class SelectContactAdapter extends RecyclerView.Adapter<SelectContactAdapter.MyHolderView> {
    private ArrayList<RespAddressBookItemBean> mContactList;
    private Context mContext;
    private SelectContactAdapter.OnItemClickListener mOnItemClickListener;

    public SelectContactAdapter(Context context, ArrayList<RespAddressBookItemBean> contactList){
        this.mContext = context;
        if (contactList == null) {
            this.mContactList = new ArrayList<>();
        } else {
            this.mContactList = contactList;
        }
    }

    /**
     * Stores the caller's list by reference, not a copy, and redraws every row, so later edits to
     * that list show only after another notify call.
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
        // The cast needs the parent of llServerTypeParent to give it MarginLayoutParams. A margin
        // of zero or less is replaced and a positive one from the layout is kept: with zero
        // margins the first row gets start 16dp and end 8dp, the last row start 0 and end 16dp,
        // middle rows start 0 and end 8dp, and a one-item list takes the first-row values.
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
        // Setting the params again makes the view request a new layout, so the edited margins take
        // effect.
        holder.llServerTypeParent.setLayoutParams(params);

        RespAddressBookItemBean contact = mContactList.get(position);
        holder.nameTv.setText(contact.Name);
        // An empty, null or literal "null" area code adds no prefix; for example areaCode "12"
        // with PhoneNumber "345" shows "12345", while areaCode "null" shows "345".
        String phone = (TextUtils.isEmpty(contact.areaCode)
                || Objects.equals(contact.areaCode, "null") ? "" : contact.areaCode)
                + contact.PhoneNumber;
        holder.phoneTv.setText(phone);
        String city = CityNameUtils.getSelectedCity(2, contact.getCity());
        holder.ctiyTv.setText(city);
        holder.addressTv.setText(contact.Address);

        // Both branches set a background because recycled holders keep whatever the previous
        // contact left.
        if (contact.selected) {
            holder.itemRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_cir_12_ffffff_bor_e60000_1));
        } else {
            holder.itemRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_cir_12_white));
        }
        // The listener field is read at click time, so one set after binding still fires; position
        // is the value captured at bind time.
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

    public void setOnItemClickListener(SelectContactAdapter.OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * Gets the tapped holder and its bind-time position.
     */
    public interface OnItemClickListener {
        void click(MyHolderView holderView, int position);
    }

    /**
     * Looks up the item_contact views once per holder so that each bind only sets values.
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
