/*
 * Shows a themed date-picker dialog and reports the chosen day. OK reads the picker's date, builds
 * a Calendar at midnight, passes it to the listener and dismisses. The picker can start at a given
 * date, and a positive limit confines it to the last limit days ending now.
 */
package com.zenvetix.android.log.ui

import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import com.zenvetix.android.log.R
import java.util.Calendar

/** 日志日期选择对话框 */
class LogDatePickerDialog(
    context: Context,
    initCalendar: Calendar? = null,
    limit: Int = 10,
    onPickListener: (Calendar) -> Unit,
) : AlertDialog(context, resolveDialogTheme(context)),
    DatePicker.OnDateChangedListener {

    private var mDatePicker: DatePicker? = null

    init {
        val dialogContext = getContext()
        val rootView =
            LayoutInflater.from(dialogContext).inflate(R.layout.log_date_picker_dialog, null).also {
                setView(it)
            }

        setButton(DialogInterface.BUTTON_POSITIVE, dialogContext.getString(android.R.string.ok)) { di, _ ->
            val year = mDatePicker?.year ?: 0
            val month = mDatePicker?.month ?: 0
            val day = mDatePicker?.dayOfMonth ?: 0
            Calendar.getInstance().apply {
                set(year, month, day, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }.also { onPickListener.invoke(it) }
            di.dismiss()
        }

        setButton(DialogInterface.BUTTON_NEGATIVE, dialogContext.getString(android.R.string.cancel)) { di, _ ->
            di.dismiss()
        }

        mDatePicker = rootView.findViewById<DatePicker>(R.id.datePicker)!!.also {
            // The dialog is registered as the change listener only when initCalendar is given.
            initCalendar?.apply { it.init(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), this@LogDatePickerDialog) }
            // For limit 10, minDate is maxDate minus 9 × 86,400,000 ms, which spans today plus
            // nine earlier days. A limit of 0 or less leaves the range unbounded.
            if (limit >= 1) {
                // 最大可选日期为当前时间
                it.maxDate = System.currentTimeMillis()
                // 最小可选日期为最大日期往前 limit-1 天
                it.minDate = it.maxDate - (limit - 1) * (24 * 60 * 60 * 1000L)
            }
        }
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Re-applies the new date and keeps this dialog as the listener.
        mDatePicker?.init(year, monthOfYear, dayOfMonth, this)
    }

    companion object {
        /**
         * Returns the resource id resolved from the context theme's datePickerDialogTheme
         * attribute.
         */
        private fun resolveDialogTheme(context: Context): Int {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.datePickerDialogTheme, outValue, true)
            return outValue.resourceId
        }
    }
}
