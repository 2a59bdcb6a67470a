/*
 * Runs a shipping-rate screen: the user picks sender and recipient locations, enters a real weight
 * and optional box dimensions, and the backend is asked for rates. The location picker returns
 * through onActivityResult into citySend and cityRecipients. The three dimension fields share
 * DimTextWatcher, which clamps each entry and recomputes volumeWeight. The weight field has its
 * own watcher and plus/minus buttons that set realWeight. The check button sends the larger of
 * realWeight and volumeWeight, as chargedWeight, to findRates, which refills the list shown by
 * FreightAdapter; a help action opens a FAQ page, and onResume/onStop report how long the screen
 * stayed visible.
 */
package com.mivonia.JTClient.ui_new.home.query_freight

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenvetix.android.common.utils.MyToastUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager
import com.mivonia.JTClient.databinding.ActivityShippingRatesBinding
import com.mivonia.JTClient.model.Request.ReqFindRates
import com.mivonia.JTClient.model.Response.RspFaqList
import com.mivonia.JTClient.model.Response.RspFindRates
import com.mivonia.JTClient.model.Response.RspRate
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.util.ToastUtils
import java.math.BigDecimal
import java.util.Locale
import retrofit2.Response

class QueryFreightActivity : BaseAppCompatActivity<ActivityShippingRatesBinding>() {

    /**
     * Set in initData from the device locale, then replaced by the saved "language" preference
     * when one exists.
     */
    private var language: String? = null

    /**
     * Set in onResume; onStop subtracts it from the current time to get stayDuration in
     * milliseconds.
     */
    private var enterTime: Long = 0
    private var stayDuration: Long = 0

    private var adapter: FreightAdapter? = null
    /**
     * The same list object is handed to FreightAdapter in initRv, so findRates clears and refills
     * it in place rather than replacing it.
     */
    private val data = ArrayList<RspRate>()
    /**
     * volumeWeight comes from the dimension watcher and is 0 when any dimension is empty or the
     * result exceeds 50. realWeight comes from the weight field via the check, plus and minus
     * handlers. chargedWeight is the larger of the two and is set only when a rate query is sent.
     */
    private var volumeWeight: Float = 0f
    private var realWeight: Float = 0f
    private var chargedWeight: Float = 0f

    /**
     * Both stay null until a location is picked; the check button refuses to query while either is
     * empty. Commas in the picked name are stored as slashes.
     */
    private var citySend: String? = null
    private var cityRecipients: String? = null

    private lateinit var lengthWatcher: DimTextWatcher
    private lateinit var widthWatcher: DimTextWatcher
    private lateinit var heightWatcher: DimTextWatcher

    /**
     * One instance per dimension field. onTextChanged rewrites its own field to keep at most two
     * decimals, put a zero before a leading dot, drop digits after a leading zero and cap the
     * value at 350. afterTextChanged reads all three fields whatever field changed, so
     * volumeWeight always reflects the current trio.
     */
    inner class DimTextWatcher(
        private val targetEditText: EditText
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // text is reassigned as each correction is applied, so later checks in the same call
            // see the corrected value; each setText also re-enters this watcher with the new text.
            var text = s // 使用 CharSequence

            // 判断是否为空
            if (TextUtils.isEmpty(text.toString())) return

            try {
                if (text.toString().contains(".")) {
                    // Digits after the dot are counted and cut to two. Example: "12.345" has
                    // length 6 and its dot at 2, so 5 - 2 = 3 > 2 and it becomes "12.34" (dot
                    // index + 3).
                    if ((text.length - 1) - text.toString()
                            .indexOf(".") > 2
                    ) {
                        text =
                            text.toString().subSequence(0, text.toString().indexOf(".") + 3)

                        targetEditText.setText(text)
                        targetEditText.setSelection(text.length)
                    }
                }
                // A value starting with a dot gains a leading zero, e.g. ".5" becomes "0.5", and
                // the cursor is put at index 2, right after "0.".
                if (text.toString().trim { it <= ' ' }.substring(0).startsWith(".")) {
                    text = "0$text"
                    targetEditText.setText(text)
                    targetEditText.setSelection(2)
                }

                // A leading zero may only be followed by a dot: "07" is cut back to "0", and the
                // early return skips the 350 check.
                if (text.toString().startsWith("0") && text.toString().trim { it <= ' ' }.length > 1) {
                    if (text.toString().substring(1, 2) != ".") {
                        targetEditText.setText(text.subSequence(0, 1))
                        targetEditText.setSelection(1)
                        return
                    }
                }
                // Values of three or more characters are checked against 350. "3605" keeps "360"?
                // No: 360 > 350, so it keeps "36"; "1234" keeps "123" because 123 ≤ 350; "350.5"
                // keeps "350".
                if (!text.toString().startsWith("0") && text.toString().trim { it <= ' ' }.length > 2) {
                    val dimValue = text.toString().toFloat()
                    if (dimValue > 350) {
                        if (text.subSequence(0, 3).toString().toFloat() <= 350) {
                            targetEditText.setText(text.subSequence(0, 3))
                            targetEditText.setSelection(3)
                        } else {
                            targetEditText.setText(text.subSequence(0, 2))
                            targetEditText.setSelection(2)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any parse failure leaves the field as typed and only prints the stack trace.
                e.printStackTrace()
            }
        }

        /**
         * Volume weight is length × width × height / 6000, rounded half-up to two decimals.
         * Example: 40 × 30 × 20 = 24000, / 6000 = 4.00 KG. 100 × 100 × 40 gives 66.67, above 50,
         * so it is rejected.
         */
        override fun afterTextChanged(s: Editable) {
            val binding = binding ?: return

            // If any field is empty there is no volume; volumeWeight goes back to 0, so the check
            // button relies on the real weight alone.
            if (TextUtils.isEmpty(binding.etLength.text)
                || TextUtils.isEmpty(binding.etWidth.text)
                || TextUtils.isEmpty(binding.etHeigth.text)
            ) {
                binding.tvVolumeWeight.text = "0 KG"
                volumeWeight = 0f
                return
            }

            // 安全解析数字
            var length = 0f
            var width = 0f
            var heigth = 0f

            // A field that does not parse stays 0, which makes the product, and so the volume, 0
            // KG.
            try {
                length = binding.etLength.text.toString().toFloat()
            } catch (e: Exception) {
            }

            try {
                width = binding.etWidth.text.toString().toFloat()
            } catch (e: Exception) {
            }

            try {
                heigth = binding.etHeigth.text.toString().toFloat()
            } catch (e: Exception) {
            }

            val calcVolumeWeight =
                BigDecimal((length * width * heigth / 6000).toDouble()).setScale(
                    2,
                    BigDecimal.ROUND_HALF_UP
                ).toFloat()

            // Above 50 KG a toast is shown and volumeWeight and the label are reset as for empty
            // dimensions, so the check button never uses an earlier volume.
            if (calcVolumeWeight > 50) {
                ToastUtils.SingletonToastShortCenter(
                    this@QueryFreightActivity,
                    getString(R.string.Volume_weight_too_large)
                )
                binding.tvVolumeWeight.text = "0 KG"
                volumeWeight = 0f
            } else {
                binding.tvVolumeWeight.text = "$calcVolumeWeight KG"
                volumeWeight = calcVolumeWeight
            }
        }

    }

    /**
     * Only delegates to the base class.
     */
    override fun initOperation() {
        super.initOperation()
    }

    override fun initView() {
        binding?.include?.titleNameTv?.text = getText(R.string.order_freight)
    }


    override fun initData() {
        // The locale language serves as the default when no "language" preference is stored; the
        // stored value is cast to String.
        language = resources.configuration.locale.language
        language =
            SharePreferenceUitls.get(JtApplication.getInstance().applicationContext, "language", language) as String
        binding?.let {
            // At a font scale of 1.3 or more, the three dimension fields switch to the Len, Wid
            // and Hei hint strings.
            if (resources.configuration.fontScale >= 1.3f) {
                binding?.etLength?.setHint(R.string.Len)
                binding?.etWidth?.setHint(R.string.Wid)
                binding?.etHeigth?.setHint(R.string.Hei)
            }

            // Each watcher is bound to the field it is attached to, so its corrections are written
            // back into the field being typed in.
            binding?.etLength?.let {
                lengthWatcher = DimTextWatcher(it)
                it.addTextChangedListener(lengthWatcher)
            }

            binding?.etWidth?.let {
                widthWatcher = DimTextWatcher(it)
                it.addTextChangedListener(widthWatcher)
            }

            binding?.etHeigth?.let {
                heightWatcher = DimTextWatcher(it)
                it.addTextChangedListener(heightWatcher)
            }
        }

        initRv()
    }

    /**
     * The adapter is built once, with chargedWeight as a string ("0.0" at first). Later weights
     * reach it through updateWeight in findRates, not by rebuilding it.
     */
    private fun initRv() {
        binding?.rvRatesInfo?.layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)

        if (adapter == null) {
            adapter = FreightAdapter(this, data, "$chargedWeight")
        }
        binding?.rvRatesInfo?.adapter = adapter
    }

    override fun setListener() {

        binding?.let {

            // Taps for which ViewClickUtils.isFastClick returns true are dropped, here and in the
            // other guarded handlers.
            binding?.include?.backBtn?.setOnClickListener(OnClickListener {
                if (ViewClickUtils.isFastClick()) {
                    return@OnClickListener
                }

                finish()
            })

            binding?.rlHelp?.setOnClickListener(OnClickListener {

                if (ViewClickUtils.isFastClick()) {
                    return@OnClickListener
                }
                // Fetches the FAQ list and opens the matching page; see getUrl.
                getUrl()
            })

            binding?.tvFromAddress?.setOnClickListener(OnClickListener {
                if (ViewClickUtils.isFastClick()) {
                    return@OnClickListener
                }

                //跳查询发件地址
                val intent =
                    Intent(this@QueryFreightActivity, GeometryLocationActivity::class.java)
                // Request codes 101 and 102 tell onActivityResult which city to fill;
                // key_is_sender tells the picker which role is being chosen.
                intent.putExtra("key_is_sender", true)
                startActivityForResult(intent, 101)
            })

            binding?.tvToAddress?.setOnClickListener(OnClickListener {
                if (ViewClickUtils.isFastClick()) {
                    return@OnClickListener
                }

                //跳查询收件地址
                val intent =
                    Intent(this@QueryFreightActivity, GeometryLocationActivity::class.java)
                intent.putExtra("key_is_sender", false)
                startActivityForResult(intent, 102)
            })

            // Has no fast-click guard; see clearInput for what is and is not reset.
            binding?.resetBtn?.setOnClickListener {
                clearInput()
            }

            // Steps run in a fixed order: parse and store the weight, check the sender, check the
            // recipient, check that some weight is positive, then query with the larger weight.
            binding?.checkBtn?.setOnClickListener(OnClickListener {
                if (ViewClickUtils.isFastClick()) {
                    return@OnClickListener
                }

                val calcFrom = citySend ?: ""
                val calcTo = cityRecipients ?: ""

                val weightEditStr: String = binding?.etWeight?.text.toString()
                var calcWeight =
                    if (!TextUtils.isEmpty(weightEditStr)) {
                        try {
                            // A comma decimal separator is accepted, e.g. "2,5" gives 2.5; text
                            // that still fails to parse counts as 0.
                            weightEditStr.replace(",", ".").toFloat()
                        } catch (e: Exception) {
                            0.0F
                        }
                    } else 0.0F

                // realWeight is stored before validation, so a rejected tap still updates it.
                realWeight = calcWeight

                if (calcFrom.isNullOrEmpty()) {
                    ToastUtils.ToastShortCenter(this@QueryFreightActivity, getString(R.string.Rates_InputFrom))
                    return@OnClickListener
                }

                if (calcTo.isNullOrEmpty()) {
                    ToastUtils.ToastShortCenter(this@QueryFreightActivity, getString(R.string.Rates_InputDestination))
                    return@OnClickListener
                }

                // Only one of the two weights needs to be positive; the query is blocked only when
                // both are 0.
                if (realWeight == 0f && volumeWeight == 0f) {
                    ToastUtils.ToastShortCenter(this@QueryFreightActivity, getString(R.string.Weight_must_greater_than_0))
                    return@OnClickListener
                }

                // Example: a real weight of 3.0 and a volume weight of 4.0 give a charged weight
                // of 4.0, sent as "4.0".
                calcWeight = if (realWeight >= volumeWeight) realWeight else volumeWeight

                chargedWeight = calcWeight

                findRates(
                    calcFrom,
                    calcTo,
                    "$calcWeight"
                )
            })

            // Adds 0.5 to the typed weight and caps it at 50. An empty field becomes "0.00"
            // without adding. "2" becomes "2.50"; "49.80" becomes 50.30, which is ≥ 50, so the
            // field shows "50".
            binding?.ivPlusBtn?.setOnClickListener(OnClickListener {
                val weightEditStr: String = binding?.etWeight?.text.toString()
                if (TextUtils.isEmpty(weightEditStr)) {
                    binding?.etWeight?.setText("0.00")
                    return@OnClickListener
                }

                var editStr = weightEditStr
                // Only a comma after the first character is turned into a dot.
                if (weightEditStr.indexOf(",") > 0) {
                    editStr = weightEditStr.replace(",", ".")
                }
                // Text that still does not parse counts as 0.
                realWeight = editStr.toFloatOrNull() ?: 0f

                realWeight += "0.50".toFloat()

                // The empty branch lets values below 50 fall through to formatting.
                if (realWeight < 50.0f) {

                } else {
                    binding?.etWeight?.setText("50")
                    return@OnClickListener
                }

                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale,
                // so the text parses again on the next tap. The setText also runs the weight
                // watcher.
                val format =
                    String.format(
                        Locale.ENGLISH,
                        "%.2f", realWeight
                    )
                binding!!.etWeight.setText(format)
            })

            // Subtracts 0.5, and any result of 0 or less shows "0". "3.00" becomes "2.50"; "0.40"
            // becomes -0.10, so the field shows "0".
            binding?.ivSubtractBtn?.setOnClickListener(OnClickListener {
                val weightEditStr: String = binding?.etWeight?.text.toString()
                if (TextUtils.isEmpty(weightEditStr)) {
                    binding?.etWeight?.setText("0.00")
                    return@OnClickListener
                }

                var editStr = weightEditStr
                if (weightEditStr.indexOf(",") > 0) {
                    editStr = weightEditStr.replace(",", ".")
                }
                realWeight = editStr.toFloatOrNull() ?: 0f

                realWeight -= "0.50".toFloat()

                if (realWeight > 0.0f) {

                } else {
                    binding?.etWeight?.setText("0")
                    return@OnClickListener
                }

                val format =
                    String.format(
                        Locale.ENGLISH,
                        "%.2f", realWeight
                    )
                binding!!.etWeight.setText(format)
            })

            binding?.ivHelpBtn?.setOnClickListener(OnClickListener {
                if (ViewClickUtils.isFastClick()) {
                    return@OnClickListener
                }

                DialogUtils.showDialog(this@QueryFreightActivity, R.layout.customer_dialog_dimension)
            })

            // Applies the same two-decimal, leading-dot and leading-zero rules as DimTextWatcher,
            // but with a cap of 50 instead of 350.
            binding?.etWeight?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence, start: Int,
                    before: Int, count: Int
                ) {
                    // Shadowed so the corrected text can be reassigned and seen by the later
                    // checks.
                    var s = s
                    if (TextUtils.isEmpty(s.toString())) return
                    try {
                        if (s.toString().contains(".")) {
                            if ((s.length - 1) - s.toString()
                                    .indexOf(".") > 2
                            ) {
                                s = s.toString()
                                    .subSequence(0, s.toString().indexOf(".") + 3)
                                binding?.etWeight?.setText(s)
                                binding?.etWeight?.setSelection(s.length)
                            }
                        }
                        if (s.toString().trim { it <= ' ' }
                                .substring(0)
                                .startsWith(".")
                        ) {
                            s = "0$s"
                            binding?.etWeight!!.setText(s)
                            binding?.etWeight!!.setSelection(2)
                        }

                        if (s.toString().startsWith("0")
                            && s.toString().trim { it <= ' ' }.length > 1
                        ) {
                            if (s.toString().substring(1, 2) != ".") {
                                binding?.etWeight!!.setText(s.subSequence(0, 1))
                                binding?.etWeight!!.setSelection(1)
                                return
                            }
                        }

                        // Values of 1000 or more are cut to their first three characters.
                        if (s.toString()
                                .toDouble() >= 1000
                        ) {
                            binding?.etWeight?.setText(s.toString().substring(0, 3))
                            binding?.etWeight?.setSelection(3)
                        }

                        // Values above 50 keep their first two characters if those are ≤ 50, or
                        // else one. Examples: "123" becomes "12", "75" becomes "7", "50.5" becomes
                        // "50".
                        if (!s.toString().startsWith("0")
                            && s.toString().trim { it <= ' ' }.length > 1
                        ) {
                            val weight = s.toString().trim { it <= ' ' }.toFloat()
                            if (weight > 50) {
                                if (s.subSequence(0, 2).toString().toFloat() <= 50) {
                                    binding?.etWeight?.setText(s.subSequence(0, 2))
                                    binding?.etWeight?.setSelection(2)
                                } else {
                                    binding?.etWeight?.setText(s.subSequence(0, 1))
                                    binding?.etWeight?.setSelection(1)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

        }
    }


    /**
     * Only RESULT_OK is handled. The picked name is read from the "FULL_ADDRESS_NAME" extra. The
     * stored city has commas replaced by slashes ("A,B" becomes "A/B"), while the label shows the
     * name unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val addressName = data!!.getStringExtra("FULL_ADDRESS_NAME")

            if (requestCode == 101) {//发件地址
                // An empty name leaves the previously stored city as it was.
                if(!TextUtils.isEmpty(addressName)){
                    citySend = if(addressName!!.contains(",")){
                        addressName.replace(",", "/")
                    }else{
                        addressName
                    }
                }

                runOnUiThread {
                    binding?.tvFromAddress?.setText(addressName)
                }

            }else if (requestCode == 102) {//收件地址
                if(!TextUtils.isEmpty(addressName)){
                    cityRecipients = if(addressName!!.contains(",")){
                        addressName.replace(",", "/")
                    }else{
                        addressName
                    }
                }

                runOnUiThread {
                    binding?.tvToAddress?.setText(addressName)
                }
            }
        }
    }

    /**
     * Restores the weight to "1.00" and empties the dimension fields, which lets DimTextWatcher
     * reset volumeWeight and the label to 0. It hides the results panel; the chosen cities are
     * kept.
     */
    private fun clearInput() {
        binding?.run {
            etWeight.setText("1.00")
            etLength.setText("")
            etWidth.setText("")
            etHeigth.setText("")
            llRatesInfoParent.visibility = View.GONE
        }
    }

    /**
     * Requests the FAQ list and opens the first entry whose faqCode equals the fixed code, passing
     * its siteUrl as the "URL" extra. If no entry matches, or the response is empty, nothing
     * opens.
     */
    private fun getUrl() {
        val subscriberOnNextListener = SubscriberOnNextListener<Response<*>> { response ->
            try {
                if (ResponseEntity.validateNotException(this@QueryFreightActivity, response) && response?.body() != null) {
                    if (!TextUtils.isEmpty((response.body() as ResponseEntity).data)) {
                        val s = ResponseEntity.fromJson(response, RspFaqList::class.java)
                        if (s?.faqList != null && s.faqList.isNotEmpty()) {
                            val size = s.faqList.size
                            for (i in 0 until size) {
                                if ("APCWDTWDT002" == s.faqList[i].faqCode) {
                                    val siteUrl = s.faqList[i].siteUrl
                                    val intent = Intent(this@QueryFreightActivity, WebViewWithTopbarActivity::class.java)
                                    intent.putExtra("URL", siteUrl)
                                    startActivity(intent)
                                    break
                                }
                            }
                        }
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        // The request object is taken from JtApplication the first time it is needed.
        if (request == null) request = JtApplication.getInstance().request
        val progressSubscriber = ProgressSubscriber(subscriberOnNextListener, this, 1)
        request?.getUrlList(progressSubscriber)
    }

    private fun findRates(
        addressFrom: String,
        addressTo: String,
        weight: String
    ) {
        // The result panel stays hidden unless the response parses and holds at least one rate.
        val subscriberOnNextListener = SubscriberOnNextListener<Response<*>> {
            try {
                if (ResponseEntity.validateNotException(
                        this@QueryFreightActivity,
                        it
                    )
                    && it?.body() != null
                ) {
                    if (!TextUtils.isEmpty((it.body() as ResponseEntity).data)) {
                        val s = ResponseEntity.fromJson(it, RspFindRates::class.java)
                        // Only a non-empty Rates list replaces data; an empty or missing list
                        // shows an error toast and leaves the previous list in place.
                        if (s?.Rates != null && s.Rates.size > 0) {
                            this.data?.clear()
                            this.data?.addAll(s.Rates)

                            // On success the adapter receives the charged weight and the panel is
                            // shown. The dimensions are cleared, which through DimTextWatcher
                            // resets volumeWeight to 0 before the next query.
                            runOnUiThread {
                                binding?.run {
                                    adapter?.updateWeight("$chargedWeight")
                                    llRatesInfoParent.visibility = View.VISIBLE
                                    etLength.setText(null)
                                    etWidth.setText(null)
                                    etHeigth.setText(null)
                                    tvVolumeWeight.setText("0 KG")
                                }
                            }
                        } else {
                            MyToastUtils.showErrorToast(getString(R.string.Can_not_estimate_the_shipping_rates))
                        }
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        // Hides old results before the new query, so a failed query leaves no stale panel on
        // screen.
        runOnUiThread {
            binding?.llRatesInfoParent?.visibility = View.GONE
        }

        val findRates = ReqFindRates()
        // City names pass through getRealCityName, which may map them to other values from
        // proCityAreasMap.
        findRates.senderAddr =
            getRealCityName(addressFrom)
        findRates.receiverAddr =
            getRealCityName(addressTo)
        // An empty weight string is sent as 0; "4.0" becomes 4.0f.
        findRates.weight = (
                if (weight == "")
                    "0" else weight).toFloat()
        // Dimensions are sent as 0; volume only counts through the weight value, which already
        // holds the larger of the real and volume weights.
        findRates.DimensionL = 0.0f
        findRates.DimensionW = 0.0f
        findRates.DimensionH = 0.0f

        // The request body is the string form of RequestDataEntity, passed to findRatesNew.
        val entity = RequestDataEntity(findRates)
        val map = entity.toString()

        if (request == null) request = JtApplication.getInstance().request
        val progressSubscriber = ProgressSubscriber(subscriberOnNextListener, this, 1)
        request?.findRatesNew(map, progressSubscriber)
    }

    /**
     * Returns "" for null or empty input. Otherwise it returns the value that proCityAreasMap
     * holds for the name, or the name itself when there is no key or the stored value is null.
     */
    private fun getRealCityName(name: String?): String {
        if(name.isNullOrEmpty()){
            return ""
        }

        if (JtApplication.getInstance().proCityAreasMap.containsKey(name)) {
            return JtApplication.getInstance().proCityAreasMap[name] ?: name
        }

        return name
    }

    override fun onResume() {
        super.onResume()
        // Records the entry time for onStop and sends the entry event with this screen's fixed
        // name, code and parent.
        enterTime = System.currentTimeMillis()
        BuriedPoint.onEventIn(
            "Shipping Cost",
            "01000009",
            "Home"
        )
    }

    override fun onStop() {
        super.onStop()
        // The duration is reported in whole seconds by integer division, e.g. 12500 ms is sent as
        // "12".
        stayDuration = System.currentTimeMillis() - enterTime
        BuriedPoint.onEventOut(
            "Shipping Cost",
            "01000009",
            "Home",
            "" + stayDuration / 1000
        )
    }
}
