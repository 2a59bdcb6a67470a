/*
 * A numeric stepper: an edit field between subtract and add buttons, set up from XML attributes.
 * The constructor reads the ViewAddAndSubtractStyle attributes into the fields, applies the input
 * type and filter, then styles the layout and wires the buttons and a text watcher. The buttons
 * compute a new value from the field text with add or subtract and write it back. Every change,
 * typed or set in code, passes through afterTextChanged, which clamps to the min/max range and to
 * two decimals and rewrites the text when needed. Only text that needs no correction reaches the
 * registered Listener.
 */
package com.mivonia.JTClient.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.mivonia.JTClient.R
import com.mivonia.JTClient.databinding.ViewAddAndSubtractEtLayoutBinding
import java.math.BigDecimal

class ViewAddAndSubtract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    /**
     * Set once in init. All other members reach the views through it with safe calls.
     */
    var binding: ViewAddAndSubtractEtLayoutBinding? = null
    private var listener: Listener? = null
    /**
     * These literal defaults do not survive init: TypedArray.getString returns null for an unset
     * attribute. The `?:` fallbacks in the arithmetic and the watcher then supply the limits
     * instead.
     */
    private var minValue: String? = "0.01"
    private var maxValue: String? = "50"
    /**
     * Raw attribute code, -1 when unset. setInputType maps 10 and 11 to input classes and filters.
     */
    private var inputType: Int? = -1
    /**
     * Step added or removed per button press. It falls back to "1" in integer mode and "0.01"
     * otherwise.
     */
    private var coefficient: String? = "0.01"
    private var unit: String? = null
    private var etBg: Drawable? = null
    private var isHideOperationBtn: Boolean? = false
    /**
     * Switches both the watcher and add/subtract between whole-number rounding (scale 0) and
     * two-decimal rounding.
     */
    private var isInteger: Boolean? = false

    /**
     * An InputFilter returns null to accept the typed source unchanged and "" to drop it. This one
     * lets at most one decimal point in and requires a digit first.
     */
    private val numFilter = InputFilter { source, _, _, dest, _, _ ->
        println("dev_, numFilter - $source - $dest")
        try {
            if (source.isNotEmpty() && dest.isEmpty()) {
                // On an empty field the first character must be a digit: "7" is kept, while "." or
                // "-" is dropped.
                return@InputFilter if (source[0] != '.' && source[0].isDigit()) null else ""
            }
            if ((source.isEmpty() && dest.isEmpty())
                || (source.isNotEmpty() && dest.isNotEmpty() &&
                        source[0] == '.' && !dest.contains("."))
            ) {
                return@InputFilter null
            }
            // A second decimal point is rejected: source "." into dest "3.1" returns "".
            if (source.isNotEmpty() && dest.isNotEmpty() &&
                source[0] == '.' && dest.contains(".")
            ) {
                return@InputFilter ""
            }
            // Any other non-digit typed into a non-empty field is dropped.
            if (source.isNotEmpty() && dest.isNotEmpty() && !source[0].isDigit()) {
                return@InputFilter ""
            }
            null
        } catch (e: Exception) {
            println("dev_, numFilter 异常：$e")
            ""
        }
    }

    /**
     * Blocks a leading zero only: "0" into an empty field is dropped, but "0" after "5" is kept,
     * giving "50".
     */
    private val pcsFilter = InputFilter { source, _, _, dest, _, _ ->
        println("dev_, pcsFilter - $source - $dest")
        try {
            if (source.isNotEmpty() && dest.isEmpty() && source[0] == '0') {
                ""
            } else null
        } catch (e: Exception) {
            println("dev_, pcsFilter 异常：$e")
            ""
        }
    }

    /**
     * Order matters. The binding must exist before setInputType touches etValue, and the
     * attributes must be read before initView uses unit, etBg and isHideOperationBtn.
     */
    init {
        inflate(context, R.layout.view_add_and_subtract_et_layout, this)
        binding = ViewAddAndSubtractEtLayoutBinding.bind(this)

        // 获取值
        val style = context.obtainStyledAttributes(attrs, R.styleable.ViewAddAndSubtractStyle)
        minValue = style.getString(R.styleable.ViewAddAndSubtractStyle_minNumber)
        coefficient = style.getString(R.styleable.ViewAddAndSubtractStyle_coefficient)
        maxValue = style.getString(R.styleable.ViewAddAndSubtractStyle_maxNumber)
        inputType = style.getInteger(R.styleable.ViewAddAndSubtractStyle_etInputType, -1)
        isInteger = style.getBoolean(R.styleable.ViewAddAndSubtractStyle_isInteger, false)
        isHideOperationBtn = style.getBoolean(R.styleable.ViewAddAndSubtractStyle_isHideOperationBtn, false)
        unit = style.getString(R.styleable.ViewAddAndSubtractStyle_unit)
        etBg = style.getDrawable(R.styleable.ViewAddAndSubtractStyle_etBg)
        // The TypedArray must not be read after recycle, so every attribute is copied out first.
        style.recycle()

        setInputType(inputType ?: -1)

        initView()
        initData()
        setListener()
    }

    private fun initData() {
    }

    private fun initView() {
        binding?.run {

            if (!TextUtils.isEmpty(unit)) {
                tvUnit.text = unit
            }

            if (etBg != null) {
                llEtParent.setBackgroundDrawable(etBg)
            }

            // With both buttons gone the view acts as a plain clamped input field.
            ivSubtract.visibility = if (isHideOperationBtn == true) View.GONE else View.VISIBLE
            ivAdd.visibility = if (isHideOperationBtn == true) View.GONE else View.VISIBLE
        }
    }

    interface Listener {
        /**
         * 改变后的文本数据
         */
        fun doAfterTextChanged(value: String)
    }

    /**
     * Passing null unregisters, so later changes notify nobody.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private fun setListener() {
        binding?.run {
            // 操作减
            ivSubtract.setOnClickListener {
                // Clicks do nothing on an empty field. After the new text is set, the cursor moves
                // to its end.
                if (etValue.text?.length == 0) return@setOnClickListener
                etValue.setText(subtract(etValue.text.toString().trim()))
                etValue.setSelection(etValue.text.toString().trim().length)
            }
            // 操作加
            ivAdd.setOnClickListener {
                if (etValue.text?.length == 0) return@setOnClickListener
                etValue.setText(add(etValue.text.toString().trim()))
                etValue.setSelection(etValue.text.toString().trim().length)
            }
            // 监听输入框
            etValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // setValue calls setText, which re-enters this method with the corrected text. If
                // that pass finds the text in range, it is the one that notifies the listener.
                // isOutRange keeps the raw, rejected text from being reported.
                override fun afterTextChanged(s: Editable?) {
                    var isOutRange = false
                    val newValue = s.toString()

                    if (isInteger == true) {
                        try {
                            if (!TextUtils.isEmpty(newValue)) {
                                // Values are compared after half-up rounding to whole numbers,
                                // with min "1" and max "50" when unset. Typing "75" rewrites the
                                // field to "50"; "0" rewrites it to "1".
                                val value = BigDecimal(newValue).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                                val minNewValue = BigDecimal(minValue ?: "1").setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                                val maxNewValue = BigDecimal(maxValue ?: "50").setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                                if (value.toDouble() > maxNewValue.toDouble()) {
                                    setValue(maxNewValue)
                                    etValue.setSelection(maxNewValue.length)
                                    isOutRange = true
                                }
                                if (value.toDouble() < minNewValue.toDouble()) {
                                    setValue(minNewValue)
                                    etValue.setSelection(minNewValue.length)
                                    isOutRange = true
                                }
                            }
                        } catch (e: Exception) {
                            // Unparseable text such as "." makes BigDecimal throw. isOutRange then
                            // stays false, so the text is still passed to the listener.
                            println("dev_, 整数 异常：$e")
                        }
                    } else {
                        try {
                            if (!TextUtils.isEmpty(newValue)) {
                                // 如果包含小数点，只能输入两位小数
                                if (newValue.contains(".")) {
                                    val split = newValue.split(".")
                                    if (split.size > 1) {
                                        // More than two decimals drops the last character. For
                                        // "1.234" the field becomes "1.23". For "0.001" the
                                        // truncated "0.00" is below min "0.01", so the field is
                                        // set to the minimum instead.
                                        if (split[1].length > 2) {
                                            val roundedValue = BigDecimal(newValue.substring(0, newValue.length - 1)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                                            val minNewValue = BigDecimal(minValue ?: "0.01").setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                                            if (roundedValue.toDouble() < minNewValue.toDouble()) {
                                                setValue(minNewValue)
                                                etValue.setSelection(etValue.text.toString().trim().length)
                                            } else {
                                                setValue(newValue.substring(0, newValue.length - 1))
                                                etValue.setSelection(etValue.text.toString().trim().length)
                                            }
                                            isOutRange = true
                                        } else if (split[1].length == 2) {
                                            val value = BigDecimal(newValue).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                                            val minNewValue = BigDecimal(minValue ?: "0.01").setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                                            if (value.toDouble() < minNewValue.toDouble()) {
                                                setValue(minNewValue)
                                                etValue.setSelection(etValue.text.toString().trim().length)
                                                isOutRange = true
                                            }
                                        }
                                    }
                                } else {
                                    // 以 00 开头时去掉末位字符
                                    if (newValue.startsWith("00")) {
                                        // Drops the last character, so "005" becomes "00". The
                                        // re-entered watcher trims "00" again to "0".
                                        setValue(newValue.substring(0, newValue.length - 1))
                                        etValue.setSelection(etValue.text.toString().trim().length)
                                        isOutRange = true
                                    }
                                }
                                // The maximum check runs on every non-empty decimal input, using
                                // the original text rounded to two places. With max "50", typing
                                // "60" compares "60.00" with "50.00" and sets the field to
                                // "50.00".
                                val value = BigDecimal(newValue).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                                val maxNewValue = BigDecimal(maxValue ?: "50").setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                                // 判断是否超过最大值
                                if (value.toDouble () > maxNewValue.toDouble()) {
                                    setValue(maxNewValue)
                                    etValue.setSelection(maxNewValue.length)
                                    isOutRange = true
                                }
                            }
                        } catch (e: Exception) {
                            println("dev_, 小数 异常：$e")
                        }
                    }
                    if (!isOutRange) {
                        listener?.doAfterTextChanged(newValue)
                    }
                }
            })
        }
    }

    /**
     * 通用相加
     *
     * @param currentValue 当前值
     */
    private fun add(currentValue: String): String {
        // The integer branch answers empty text with minValue. The decimal branch answers a
        // leading "." with "", which the click handler writes straight to the field, clearing it.
        if (isInteger == true) {
            if (TextUtils.isEmpty(currentValue)) {
                return minValue ?: ""
            }
        } else {
            if (currentValue.startsWith(".")) {
                return ""
            }
        }
        return if (isInteger == true) {
            // No setScale here, so the sum keeps the operands' scale: "3" + "1" = "4". A result
            // above the maximum returns maxValue as written. A result below the minimum returns
            // minValue, or "1" when it is unset. Both comparisons use Float.
            var newValue = BigDecimal(currentValue).add(BigDecimal(coefficient ?: "1")).toString()
            if (newValue.toFloat() > (maxValue ?: "50").toFloat()) {
                return maxValue ?: "50"
            }
            if (newValue.toFloat() < (minValue ?: "1").toFloat()) {
                newValue = minValue ?: return "1"
            }
            newValue
        } else {
            // The sum is rounded to two places, for example "1.5" + "0.01" = "1.51". With max
            // "50", "49.99" + "0.02" = "50.01" exceeds it, so "50" is returned.
            var newValue =
                BigDecimal(currentValue).add(BigDecimal(coefficient ?: "0.01")).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toString()
            if (newValue.toFloat() > (maxValue ?: "50").toFloat()) {
                return maxValue ?: "50"
            }
            if (newValue.toFloat() < (minValue ?: "0.01").toFloat()) {
                newValue = minValue ?: return "0.01"
            }
            newValue
        }
    }

    /**
     * 通用相减
     *
     * @param currentValue 当前值
     */
    private fun subtract(currentValue: String): String {
        // Mirrors add with subtraction. For example, "0.01" - "0.01" = "0.00" is below min "0.01",
        // so "0.01" is returned.
        if (isInteger == true) {
            if (TextUtils.isEmpty(currentValue)) {
                return minValue ?: ""
            }
        } else {
            if (currentValue.startsWith(".")) {
                return ""
            }
        }
        return if (isInteger == true) {
            var newValue = BigDecimal(currentValue).subtract(BigDecimal(coefficient ?: "1")).toString()
            if (newValue.toFloat() > (maxValue ?: "50").toFloat()) {
                return maxValue ?: "50"
            }
            if (newValue.toFloat() < (minValue ?: "1").toFloat()) {
                newValue = minValue ?: return "1"
            }
            newValue
        } else {
            var newValue =
                BigDecimal(currentValue).subtract(BigDecimal(coefficient ?: "0.01")).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toString()
            if (newValue.toFloat() > (maxValue ?: "50").toFloat()) {
                return maxValue ?: "50"
            }
            if (newValue.toFloat() < (minValue ?: "0.01").toFloat()) {
                newValue = minValue ?: return "0.01"
            }
            newValue
        }
    }

    fun setInputType(inputType: Int = -1) {
        // 10 maps to the phone class, 11 to the number class, and anything else to the text class.
        // Filters are replaced only for 10 and 11, so other codes keep the field's current
        // filters.
        var inputTypeFlags = when (inputType) {
                10  -> InputType.TYPE_CLASS_PHONE
                11 -> InputType.TYPE_CLASS_NUMBER
                else -> InputType.TYPE_CLASS_TEXT
            }
        binding?.etValue?.inputType = inputTypeFlags
        binding?.run {
            when (inputType) {
                10 -> {
                    etValue?.filters = arrayOf(numFilter)
                }
                11 -> {
                    etValue?.filters = arrayOf(pcsFilter)
                }
            }
        }
    }

    /**
     * 设置值
     */
    fun setValue(value: String) {
        // Empty strings are ignored, so this cannot empty the field; clear does that.
        if (!TextUtils.isEmpty(value)) {
            binding?.etValue?.setText(value)
        }
    }

    /**
     * 获取值
     */
    fun getValue(): String {
        // Returns the raw text, untrimmed, and not necessarily a value the watcher accepted.
        return binding?.etValue?.text.toString()
    }

    /**
     * 清空值
     */
    fun clear() {
        // The watcher sees empty text, skips every check and passes "" to the listener.
        binding?.etValue?.setText("")
    }

    /**
     * 设置默认零
     */
    fun resetZero() {
        // The "0" still goes through the watcher. In decimal mode it has no dot and no "00"
        // prefix, so only the maximum applies and it stays "0". In integer mode with min "1" it is
        // raised to "1".
        binding?.etValue?.setText("0")
        binding?.etValue?.setSelection(binding?.etValue?.length() ?: 0)
    }

    /**
     * 获取输入框
     */
    fun getEtView() = binding?.etValue
}
