/*
 * Lets the user pick a date range and a set of numbered order sources, shows per-source amounts
 * for the current range, and hands the choices back to the calling screen as an activity result.
 * Intent extras seed the dates, the selected sources and a mode flag. The shared mSourceList is
 * the model behind the adapter: row clicks, the select/deselect/reset buttons and the network
 * callback all change its elements in place and then notify the adapter. Every change of range
 * re-requests the amounts through findOrderSourceSum, and submitFilter joins the selected codes
 * into a comma string for the result. In "bill_history" mode there are only two sources, no
 * amounts are requested, and at least one source always stays selected.
 */
package com.mivonia.JTClient.ui.order;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.SelectSourceAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityOrderFilterBinding;
import com.mivonia.JTClient.model.Request.ReqFindOrderSourceSum;
import com.mivonia.JTClient.model.Response.RspSourceAmount;
import com.mivonia.JTClient.model.Response.RspSourceAmountList;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class OrderFilterActivity extends BaseAppCompatActivity<ActivityOrderFilterBinding> {
    private CustomFontWeightTextView titleTv;

    private ImageButton backIvBtn;
    private TextView submitTv;
    private TextView resetTv;
    private TextView selectAllTv;
    private TextView disAllTv;
    private TextView fromDateTv;
    private TextView endDateTv;
    private TextView day1Tv;
    private TextView day7Tv;
    private TextView day30Tv;
    private LinearLayout fromDateLl;
    private LinearLayout endDateLl;
    private RecyclerView mSourceRv;
    private LinearLayoutManager linearLayoutManager;
    private SelectSourceAdapter mSelectSourceAdapter;
    private ProgressBar loadingBar;

    /**
     * Comma-separated source codes such as "1,3", read from the SOURCE extra and rebuilt from the
     * selection on submit.
     */
    private String mSource;
    /**
     * Range bounds as yyyy-MM-dd strings, the form built in onDateSet and parsed by formatDate.
     */
    private String mFromDate;
    private String mEndDate;
    private String mQueryType;
    /**
     * One of the DATE_ constants, returned as DATETYPE so the caller can reopen the screen with
     * the same quick range.
     */
    private int mDateType = DATE_DEFAULT;
    /**
     * When equal to "bill_history", switches to the two-source mode with no amount requests.
     */
    private String typeRouter = null;

    /**
     * Captured when the activity instance is created, so every quick range and the reset are
     * anchored to that moment rather than to the time of the click.
     */
    private Date date = new Date();

    /**
     * The same list instance is given to the adapter, so in-place edits show after
     * notifyDataSetChanged.
     */
    private ArrayList<RspSourceAmount> mSourceList = new ArrayList<>();

    /**
     * Quick-range values equal the number of days the range covers; DATE_DEFAULT and any
     * unrecognised value fall into the last-seven-days branch of selectDateToDate.
     */
    public static int DATE_DEFAULT = -1;
    public static int DATE_CUSTOM = 0;
    public static int DATE_CUSTOM_1_DAY = 1;
    public static int DATE_CUSTOM_7_DAY = 7;
    public static int DATE_CUSTOM_30_DAY = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_filter);

        mFromDate = getIntent().getStringExtra("FROMDATE");
        mEndDate = getIntent().getStringExtra("ENDDATE");
        mQueryType = getIntent().getStringExtra("QUERYTYPE");
        mSource = getIntent().getStringExtra("SOURCE");
        // A caller that omits DATETYPE gets DATE_DEFAULT, which shows the last seven days.
        mDateType = getIntent().getIntExtra("DATETYPE", DATE_DEFAULT);
        typeRouter = getIntent().getStringExtra("TYPE_ROUTER");

        // The split does not trim, so "1, 3" yields " 3", which matches no row below.
        List<String> selectSourceList = new ArrayList<>();
        if (!TextUtils.isEmpty(mSource)) {
            selectSourceList.addAll(Arrays.asList(mSource.split(",")));
        }

        titleTv = findViewById(R.id.title_name_tv);
        titleTv.setText(getResources().getText(R.string.order_filter));

        backIvBtn = findViewById(R.id.back_btn);
        backIvBtn.setOnClickListener(view -> finish());

        submitTv = findViewById(R.id.submit_tv);
        selectAllTv = findViewById(R.id.select_all_tv);
        disAllTv = findViewById(R.id.dis_all_tv);
        fromDateTv = findViewById(R.id.from_date_tv);
        endDateTv = findViewById(R.id.end_date_tv);
        fromDateLl = findViewById(R.id.from_date_ll);
        endDateLl = findViewById(R.id.end_date_ll);
        mSourceRv = findViewById(R.id.source_rv);
        day1Tv = findViewById(R.id.day1_tv);
        day7Tv = findViewById(R.id.day7_tv);
        day30Tv = findViewById(R.id.day30_tv);
        resetTv = findViewById(R.id.reset_tv);
        loadingBar = findViewById(R.id.prgBr);
        loadingBar.setVisibility(View.GONE);

        fromDateTv.setText(mFromDate);
        endDateTv.setText(mEndDate);

        // selectDateToDate(DATE_CUSTOM) runs right after the dialog is shown, not after a date is
        // picked, so the quick buttons lose their highlight and the type becomes custom even if
        // the picker is dismissed.
        fromDateLl.setOnClickListener(view -> {
            selectDate(1);
            //自定义
            selectDateToDate(DATE_CUSTOM);
        });

        endDateTv.setOnClickListener(view -> {
            selectDate(2);
            //自定义
            selectDateToDate(DATE_CUSTOM);
        });


        // Rows are built only when the caller passed at least one source; otherwise the list stays
        // empty, no rows appear and the select/deselect buttons get no listeners.
        if (!selectSourceList.isEmpty()) {
            // Bill history offers codes "1" and "2"; other modes offer "1" through "6", all
            // starting at amount "0" and unselected.
            if (Objects.equals(typeRouter, "bill_history")) {
                RspSourceAmount rspSourceAmount = new RspSourceAmount();
                rspSourceAmount.amount = "0";
                rspSourceAmount.source = String.valueOf(1);
                rspSourceAmount.selected = false;
                mSourceList.add(rspSourceAmount);

                RspSourceAmount rspSourceAmount2 = new RspSourceAmount();
                rspSourceAmount2.amount = "0";
                rspSourceAmount2.source = String.valueOf(2);
                rspSourceAmount2.selected = false;
                mSourceList.add(rspSourceAmount2);
            } else {
                for (int i = 0; i < 6; i++) {
                    RspSourceAmount rspSourceAmount = new RspSourceAmount();
                    rspSourceAmount.amount = "0";
                    rspSourceAmount.source = String.valueOf(i + 1);
                    rspSourceAmount.selected = false;
                    mSourceList.add(rspSourceAmount);
                }
            }

            // Marks as selected each row whose code exactly equals an incoming code; codes not
            // offered in this mode are dropped.
            for (int i = 0; i < mSourceList.size(); i++) {
                for (int j = 0; j < selectSourceList.size(); j++) {
                    if (selectSourceList.get(j).equals(mSourceList.get(i).source))
                        mSourceList.get(i).selected = true;
                }
            }
            
        }

        // Must run before the calls below, since both use mSelectSourceAdapter.
        initSource();

        // The first request uses the incoming dates; selectDateToDate then replaces the dates and
        // requests again for any type but DATE_CUSTOM, so DATETYPE 30 sends two requests, the
        // second for the 30-day window.
        findOrderSourceSum(mFromDate, mEndDate, mQueryType);

        selectDateToDate(mDateType);

        if (mSourceList.isEmpty()) {
            selectAllTv.setVisibility(View.VISIBLE);
            disAllTv.setVisibility(View.GONE);
        } else {
            selectAllTv.setOnClickListener(view -> {
                for (int i = 0; i < mSourceList.size(); i++) {
                    mSourceList.get(i).selected = true;
                }
                selectAllTv.setVisibility(View.GONE);
                disAllTv.setVisibility(View.VISIBLE);
                mSelectSourceAdapter.notifyDataSetChanged();
            });

            // In bill history, deselect-all does nothing, keeping the same at-least-one rule as
            // the row click handler.
            disAllTv.setOnClickListener(view -> {
                if (Objects.equals(typeRouter, "bill_history")) {
                    return;
                }

                for (int i = 0; i < mSourceList.size(); i++) {
                    mSourceList.get(i).selected = false;
                }
                selectAllTv.setVisibility(View.VISIBLE);
                disAllTv.setVisibility(View.GONE);
                mSelectSourceAdapter.notifyDataSetChanged();
            });
        }

        day1Tv.setOnClickListener(view -> selectDateToDate(DATE_CUSTOM_1_DAY));

        day7Tv.setOnClickListener(view -> selectDateToDate(DATE_CUSTOM_7_DAY));

        day30Tv.setOnClickListener(view -> selectDateToDate(DATE_CUSTOM_30_DAY));

        submitTv.setOnClickListener(view -> {
            submitFilter();
        });

        // Restores the seven-day highlight and dates, selects every source and requests again;
        // mDateType is left as it was, so submit returns the last type set elsewhere.
        resetTv.setOnClickListener(view -> {
            day1Tv.setTextColor(getColor(R.color.text_gray));
            day1Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            day7Tv.setTextColor(getColor(R.color.colorOldRed));
            day7Tv.setBackgroundResource(R.drawable.boader_radius_gary_line_red_8);
            day30Tv.setTextColor(getColor(R.color.text_gray));
            day30Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            //最近七天默认选中
            mFromDate = StringFormatUtils.getDate(date, -6);
            mEndDate = StringFormatUtils.getDate(date, 0);

            for (int i = 0; i < mSourceList.size(); i++) {
                mSourceList.get(i).selected = true;
            }
            selectAllTv.setVisibility(View.GONE);
            disAllTv.setVisibility(View.VISIBLE);
            mSelectSourceAdapter.notifyDataSetChanged();

            findOrderSourceSum(mFromDate, mEndDate, mQueryType);

            fromDateTv.setText(mFromDate);
            endDateTv.setText(mEndDate);
        });
    }

    /**
     * 选择日期快捷
     */
    private void selectDateToDate(int dateType) {
        // Highlights the quick button that matches dateType, recomputes the range from date and
        // requests amounts for it. Custom only resets the styling and records the type, since the
        // date picker callback sets the dates and requests on its own. For example,
        // DATE_CUSTOM_7_DAY sets the from date with offset -6 and the end date with offset 0, so
        // the range covers seven dates including today.
        if (dateType == DATE_CUSTOM) {
            day1Tv.setTextColor(getColor(R.color.text_gray));
            day1Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            day7Tv.setTextColor(getColor(R.color.text_gray));
            day7Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            day30Tv.setTextColor(getColor(R.color.text_gray));
            day30Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            mDateType = DATE_CUSTOM;
        } else if (dateType == DATE_CUSTOM_1_DAY) {
            day1Tv.setTextColor(getColor(R.color.colorOldRed));
            day1Tv.setBackgroundResource(R.drawable.boader_radius_gary_line_red_8);
            day7Tv.setTextColor(getColor(R.color.text_gray));
            day7Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            day30Tv.setTextColor(getColor(R.color.text_gray));
            day30Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            mFromDate = StringFormatUtils.getDate(date, 0);
            mEndDate = StringFormatUtils.getDate(date, 0);
            findOrderSourceSum(mFromDate, mEndDate, mQueryType);
            mDateType = DATE_CUSTOM_1_DAY;
        } else if (dateType == DATE_CUSTOM_7_DAY) {
            day1Tv.setTextColor(getColor(R.color.text_gray));
            day1Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            day7Tv.setTextColor(getColor(R.color.colorOldRed));
            day7Tv.setBackgroundResource(R.drawable.boader_radius_gary_line_red_8);
            day30Tv.setTextColor(getColor(R.color.text_gray));
            day30Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            mFromDate = StringFormatUtils.getDate(date, -6);
            mEndDate = StringFormatUtils.getDate(date, 0);
            findOrderSourceSum(mFromDate, mEndDate, mQueryType);
            mDateType = DATE_CUSTOM_7_DAY;
        } else if (dateType == DATE_CUSTOM_30_DAY) {
            day1Tv.setTextColor(getColor(R.color.text_gray));
            day1Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            day7Tv.setTextColor(getColor(R.color.text_gray));
            day7Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            day30Tv.setTextColor(getColor(R.color.colorOldRed));
            day30Tv.setBackgroundResource(R.drawable.boader_radius_gary_line_red_8);
            mFromDate = StringFormatUtils.getDate(date, -29);
            mEndDate = StringFormatUtils.getDate(date, 0);
            findOrderSourceSum(mFromDate, mEndDate, mQueryType);
            mDateType = DATE_CUSTOM_30_DAY;
        } else {
            // Any other value, including DATE_DEFAULT, behaves like the seven-day choice but
            // stores DATE_DEFAULT as the type.
            day1Tv.setTextColor(getColor(R.color.text_gray));
            day1Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);
            day7Tv.setTextColor(getColor(R.color.colorOldRed));
            day7Tv.setBackgroundResource(R.drawable.boader_radius_gary_line_red_8);
            day30Tv.setTextColor(getColor(R.color.text_gray));
            day30Tv.setBackgroundResource(R.drawable.boader_radius_white_line_gray_8);

            //最近七天默认选中
            mFromDate = StringFormatUtils.getDate(date, -6);
            mEndDate = StringFormatUtils.getDate(date, 0);
            mSelectSourceAdapter.notifyDataSetChanged();
            findOrderSourceSum(mFromDate, mEndDate, mQueryType);
            mDateType = DATE_DEFAULT;
        }
        // The text fields are always refreshed; in the custom case they just show the current
        // values again.
        fromDateTv.setText(mFromDate);
        endDateTv.setText(mEndDate);
    }

    /**
     * Binds the adapter to the shared list and handles row taps: each tap toggles that row's
     * selection and then chooses which of the select-all and deselect-all buttons is visible.
     */
    private void initSource() {
        mSelectSourceAdapter = new SelectSourceAdapter(OrderFilterActivity.this, mSourceList);

        if (Objects.equals(typeRouter, "bill_history")) {
            mSelectSourceAdapter.setHistoryFilter(true);
        }

        linearLayoutManager = new LinearLayoutManager(this);
        mSourceRv.setLayoutManager(linearLayoutManager);
        mSourceRv.setAdapter(mSelectSourceAdapter);

        mSelectSourceAdapter.setOnItemClickListener(new SelectSourceAdapter.OnItemClickListener() {
            @Override
            public void click(SelectSourceAdapter.MyHolderView holder, int position) {

                for (RspSourceAmount rspSourceAmount : mSourceList) {
                    System.out.println("hgz_, rspSourceAmount：" + rspSourceAmount + " " + position);
                }

                //历史账单至少保留一个选中项，不能取消唯一选中的一项
                if (Objects.equals(typeRouter, "bill_history")) {
                    // Reads index 0 and 1 directly, relying on the bill history list having
                    // exactly two rows. Example: with [selected, not selected], tapping row 0
                    // returns early; with both selected, tapping row 0 goes on to deselect it.
                    boolean selected1 = mSourceList.get(0).selected;
                    boolean selected2 = mSourceList.get(1).selected;

                    System.out.println("hgz_, selected1：" + selected1 + " selected2：" + selected2);
                    if (position == 0) {
                        if (selected1 && !selected2) {
                            return;
                        }
                    } else {
                        if (!selected1 && selected2) {
                            return;
                        }
                    }
                }


                // Toggles in place; the adapter sees the change through the shared list.
                if (mSourceList.get(position).selected) {
                    mSourceList.get(position).selected = false;
                } else {
                    mSourceList.get(position).selected = true;
                }
                System.out.println("hgz_, 更新数据");
                mSelectSourceAdapter.notifyDataSetChanged();
                // Shows deselect-all only when every row is selected, and select-all otherwise.
                boolean selectedAll = true;
                for (int i = 0; i < mSourceList.size(); i++) {
                    if (!mSourceList.get(i).selected) {
                        selectedAll = false;
                        break;
                    }
                }
                if (selectedAll) {
                    selectAllTv.setVisibility(View.GONE);
                    disAllTv.setVisibility(View.VISIBLE);
                } else {
                    selectAllTv.setVisibility(View.VISIBLE);
                    disAllTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests the per-source amounts for the given range and copies them into mSourceList when
     * the response arrives; the adapter is put in its loading state before sending.
     */
    private void findOrderSourceSum(String fromDate, String endDate, String queryType) {
        // Bill history rows keep their "0" amounts and no request is sent.
        if (Objects.equals(typeRouter, "bill_history")) {
            return;
        }

        SubscriberOnNextListener<Response> listener = response -> {
            try {
                if (!ResponseEntity.validateNotException(OrderFilterActivity.this, response))
                    return;
                Response<ResponseEntity> data = response;
                //data不为空
                if (data.body() != null && !TextUtils.isEmpty(data.body().data)) {
                    // Runs only when the response passed validation and has a non-empty data
                    // payload.
                    RspSourceAmountList rspSourceAmountList = ResponseEntity.fromJson(response, RspSourceAmountList.class);

                    if (null == rspSourceAmountList) return;
                    // Zeroes every amount first, so a source missing from the response shows "0"
                    // rather than the value from the previous range.
                    for (int n = 0; n < mSourceList.size(); n++) {
                        mSourceList.get(n).amount = "0";
                    }

                    // Matches by code string; a response item with source "3" and amount "12.5"
                    // updates only row "3", and unknown codes are ignored.
                    for (int x = 0; x < rspSourceAmountList.amounts.size(); x++) {
                        RspSourceAmount rspSourceAmount = rspSourceAmountList.amounts.get(x);
                        for (int i = 0; i < mSourceList.size(); i++) {
                            if (mSourceList.get(i).source.equals(rspSourceAmount.source)) {
                                mSourceList.get(i).amount = rspSourceAmount.amount;
                            }
                        }
                    }

                    // Clears the loading flag set before the request was sent.
                    mSelectSourceAdapter.loadingAmount(false);
                }

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqFindOrderSourceSum reqFindOrderSourceSum = new ReqFindOrderSourceSum();
        reqFindOrderSourceSum.fromDate = fromDate;
        reqFindOrderSourceSum.endDate = endDate;
        reqFindOrderSourceSum.queryType = queryType;
        // Uses the field, not the parameter, and so requires a non-null QUERYTYPE extra outside
        // bill history; "fromMe" adds the payment status values 0, 1, 3 and 4 to the request.
        if (mQueryType.equals("fromMe")) {
            reqFindOrderSourceSum.payPaymentStatusList.add(0);
            reqFindOrderSourceSum.payPaymentStatusList.add(1);
            reqFindOrderSourceSum.payPaymentStatusList.add(3);
            reqFindOrderSourceSum.payPaymentStatusList.add(4);
        }
        mSelectSourceAdapter.loadingAmount(true);
        String json = new RequestDataEntity(reqFindOrderSourceSum).toString();
        // The request object is fetched lazily from the application; if it is still null, nothing
        // is sent.
        if (null == request)
            request = JtApplication.getInstance().getRequest();
        if (null != request) {
            request.findOrderSourceSum(json, new ProgressSubscriber<>(listener, this, 1));
        }
    }

    /**
     * Builds the comma string in list order, e.g. rows "1" and "4" selected gives "1,4", and
     * returns it with the range and type as the result.
     */
    private void submitFilter() {
        int sourceCount = 0;
        for (int i = 0; i < mSourceList.size(); i++) {
            if (mSourceList.get(i).selected) {
                if (sourceCount == 0) mSource = mSourceList.get(i).source;
                else mSource = mSource + "," + mSourceList.get(i).source;
                ++sourceCount;
            }
        }

        // With nothing selected it shows a toast and stays open; mSource keeps its old value but
        // is not returned.
        if (sourceCount == 0) {
            ToastUtils.ToastShortCenter(OrderFilterActivity.this, getString(R.string.pls_select_source));
            return;
        }

        // QUERYTYPE and TYPE_ROUTER are not put back; the caller is expected to still hold them.
        Intent intent = new Intent();
        intent.putExtra("SOURCE", mSource);
        intent.putExtra("FROMDATE", mFromDate);
        intent.putExtra("ENDDATE", mEndDate);
        intent.putExtra("DATETYPE", mDateType);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 选择日期
     *
     * @param selectType 1-起始日期 2-结束日期
     */
    private void selectDate(final int selectType) {
        // Sets the picker bounds. For the start date the bounds run from a fixed earliest date up
        // to today. For the end date they run from the current from date to whichever is earlier,
        // six days after it or now.
        Calendar mCalendar = Calendar.getInstance();
        Calendar mMinCalendar = Calendar.getInstance();
        Calendar mMaxCalendar = Calendar.getInstance();

        Date date = new Date();
        if (selectType == 1) {
            // Calendar months are zero-based here, as in the picker callback below.
            mMinCalendar.set(2015, 7, 20);
            mMaxCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE));
        } else if (selectType == 2) {
            mMinCalendar.setTime(formatDate(mFromDate));

            // Example: with a from date ten days ago, six days later is four days ago, so that
            // becomes the maximum; with a from date two days ago, six days later is in the future,
            // so the maximum is now.
            if (formatDate(StringFormatUtils.getDate(formatDate(mFromDate), 6)).getTime() > date.getTime()) {
                mMaxCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE));
            } else {
                mMaxCalendar.setTime(formatDate(StringFormatUtils.getDate(formatDate(mFromDate), 6)));
            }
        }


        // The dialog always opens on today's date, not on the current from or end date.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.FilterDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectYear, int selectMonth, int selectDay) {
                String month = "";
                String day = "";
                // selectMonth is zero-based, so values 0 to 8 become "01" to "09"; selectMonth 2
                // with selectDay 5 gives "03" and "05".
                if (selectMonth < 9) {
                    month = "0" + (selectMonth + 1);
                } else {
                    month = String.valueOf(selectMonth + 1);
                }
                if (selectDay <= 9) {
                    day = "0" + selectDay;
                } else {
                    day = String.valueOf(selectDay);
                }

                String date = String.valueOf(selectYear) + "-" + month + "-" + day;

                // A new start date is reconciled with the current end date: if the end is before
                // the start it is moved to the start, and if the span is more than seven dates the
                // end is set to six days after the start; a toast explains either change.
                if (selectType == 1) {
                    mFromDate = date;
                    if (timeCompare(mFromDate, mEndDate) == 0) {
                        fromDateTv.setText(date);
                    } else if (timeCompare(mFromDate, mEndDate) == 1) {
                        fromDateTv.setText(mFromDate);
                        mEndDate = mFromDate;
                        endDateTv.setText(mEndDate);
                        ToastUtils.ToastShortCenter(OrderFilterActivity.this, getString(R.string.end_date_after_start_date));
                    } else if (timeCompare(mFromDate, mEndDate) == 2) {
                        //跨度超过7天
                        fromDateTv.setText(mFromDate);
                        // Parses the string just built to get the Date that
                        // StringFormatUtils.getDate offsets by six days.
                        Date fromDate = formatDate(mFromDate);
                        mEndDate = StringFormatUtils.getDate(fromDate, 6);
                        endDateTv.setText(mEndDate);
                        ToastUtils.ToastShortCenter(OrderFilterActivity.this, getString(R.string.just_seven));
                    }

                } else if (selectType == 2) {
                    //跨度不超过7天
                    mEndDate = date;
                    // No check is needed here, because the picker bounds already keep the end date
                    // between the from date and six days after it.
                    endDateTv.setText(mEndDate);
                }
                // Either choice requests new amounts for the updated range.
                findOrderSourceSum(mFromDate, mEndDate, mQueryType);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        dialog.getDatePicker().setMinDate(mMinCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(mMaxCalendar.getTimeInMillis());

        dialog.show();

    }

    /**
     * Parses yyyy-MM-dd with the default locale; if parsing fails, the current date and time is
     * returned instead of failing.
     */
    public static Date formatDate(String datestr) {
        String dPattern = "yyyy-MM-dd";
        SimpleDateFormat dd = new SimpleDateFormat(dPattern);
        Date ddate = new Date();
        try {
            ddate = dd.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ddate;
    }

    /**
     * 比较时间
     *
     * @return 0 正常 1 结束日期早于开始日期 2 超过7天
     */
    public static int timeCompare(String startdate, String enddate) {
        // Returns 1 when the end date is before the start date, 2 when they are more than six days
        // apart, and 0 otherwise. For example, a start on the 1st and an end on the 8th are 7 days
        // apart and give 2, while an end on the 7th gives 0.
        Date startDate = formatDate(startdate);
        Date endDate = formatDate(enddate);


        if (endDate.getTime() < startDate.getTime()) {
            return 1;
        } else {
            if (dateDiff(startdate, enddate, "yyyy-MM-dd") > 6L) {
                return 2;
            } else {
                return 0;
            }
        }

    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param startdate 较小的时间
     * @param enddate   较大的时间
     * @return 相差天数
     */
    public static long dateDiff(String startdate, String enddate, String pattern) {
        // Counts whole 24-hour periods between the two parsed dates, rounding down by integer
        // division. A difference of 0, meaning the same date, is reported as 1, a negative
        // difference as 0, and a parse failure also gives 0.
        long day;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            Date startDate = dateFormat.parse(startdate);
            Date endDate = dateFormat.parse(enddate);
            day = (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        // Example: the 1st to the 5th is 4 days and returns 4; the 5th to the 1st is -4 and
        // returns 0.
        if (day >= 1L) {
            return day;
        } else {
            if (day == 0L) {
                return 1L;
            } else {
                return 0;
            }
        }
    }
}
