/*
 * Wraps an update library singleton behind app-level calls. initTerminal configures it once. The
 * other methods read the logged-in user from JtApplication and pass the phone number into the
 * library's check requests. updateCheckDialog lets the library show its own prompt.
 * onlyCheckUpdateStatus and onlyGetCheckUpdateData launch IO coroutines and hand results back
 * through callbacks. The two-argument updateAppCheck builds on onlyGetCheckUpdateData and opens
 * UpdateAppTipsActivity itself. Every check casts the context to FragmentActivity.
 */
package com.mivonia.JTClient.version

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.zenvetix.android.update.TerminalConsoleManager
import com.zenvetix.android.update.bean.ReqVersionBean
import com.zenvetix.android.update.bean.TerminalOptionsBean
import com.zenvetix.android.update.bean.VersionBean
import com.zenvetix.android.update.enum_.PlanBEnum
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.ui.home.UpdateAppTipsActivity
import com.mivonia.JTClient.util.DateUtil
import com.mivonia.JTClient.util.ToastUtils
import com.mivonia.JTClient.util.UUIDUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  App version update tool class
 */

object ConsoleManager {

    const val TAG = "ConsoleManager"

    /**
     *  Initialize terminal configuration
     */
    fun initTerminal(ctx: Context){
        // Configures the instance returned by getInstance(), which every method below also
        // fetches; init is called before setCurrentEnv within the same apply block.
        val instance = TerminalConsoleManager.getInstance().apply {
                init(
                        ctx, TerminalOptionsBean(
                        appCode = "YOUR_SYSTEM_CODE",
                        productCode = "YOUR_PRODUCT_CODE",
                        version = "V3.27.0",
                        apkFilePath = "IndonesiaCustomer",
                        deviceNumber = UUIDUtils.getUniqueDeviceId(ctx),
                        appKey = "twa4drabo8xs",
                        appSecret = "5v9fwdw9gdqw",
                        fileProviderPath = null,
                        downFailOpenBrowser = PlanBEnum.NONE,
                        customMarketPackage = null
                ))
            // 设置切换环境
            setCurrentEnv(2)
        }
    }

    /**
     * Missing profile fields become empty strings. attributes keeps only non-empty values in the
     * order id, phone, postcode, area code, so a profile with just an id and a phone gives a
     * two-item list.
     */
    fun updateAppCheck(ctx: Context, isClick: Boolean = false,isCheckComplete: ()-> Unit ){
        val profile = userInfo()
        val userPhone =  profile?.phoneNumber ?: ""
        val userId =  profile?.id ?: ""
        val postcode =  profile?.postcode ?: ""
        val kecamatan =  profile?.areaCode ?: ""
        val attributes = arrayListOf<String>()
        if(!TextUtils.isEmpty(userId))
            attributes.add(userId)
        if(!TextUtils.isEmpty(userPhone))
            attributes.add(userPhone)
        if(!TextUtils.isEmpty(postcode))
            attributes.add(postcode)
        if(!TextUtils.isEmpty(kecamatan))
            attributes.add(kecamatan)

        // isCheckComplete is forwarded unchanged and fires when the library's checkUpdate
        // completion lambda runs.
        updateCheckDialog(ctx,userPhone,attributes, isClick){
            isCheckComplete()
        }
    }

    private fun userInfo(): RspUserProfile? {
       return JtApplication.getInstance().userProfile
    }

    /**
     * @param userPhone The phone number of the currently logged-in user
     */
    fun updateCheckDialog(
            ctx: Context,
            userPhone: String = "",
            arrayList: ArrayList<String>,
            isClick: Boolean = false,
            isCheckComplete: ()-> Unit

    ){
            // The cast throws ClassCastException for a context that is not a FragmentActivity, and
            // here it is not caught.
            TerminalConsoleManager.getInstance().checkUpdate(
                (ctx as FragmentActivity),
                ReqVersionBean(
                    mobileNumber = userPhone
                ),
                isClick
            ) {
                isCheckComplete()
            }
    }

    /**
     * No popup window, just detect whether the status needs to be updated returns TRUE if updates are required.
     */
     @Synchronized
     fun onlyCheckUpdateStatus(ctx: Context,callback: (Boolean) -> Unit){
        // The @Synchronized lock only covers building the request and launching. The coroutine
        // runs after this method returns, so overlapping checks can still run at once. A failed
        // cast is printed here, and callback is then never invoked.
        try {
            val userPhone = userInfo()?.phoneNumber ?: ""
            val ac = ctx as FragmentActivity
            // A fresh CoroutineScope is created per call and is not tied to the activity's
            // lifecycle. The thread callback runs on is decided by the library.
            CoroutineScope(Dispatchers.IO).launch {
                TerminalConsoleManager.getInstance().checkUpdateOnly(
                        ac,
                        ReqVersionBean(
                            mobileNumber = userPhone,
                        ),
                ) {
                    callback(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
     }

    /**
     * Get update data only, no pop-up window
     */
     fun onlyGetCheckUpdateData(ctx: Context,callback: (VersionBean?) -> Unit){
        // Same flow as onlyCheckUpdateStatus but without the lock. A null VersionBean reaches the
        // callback as null, which updateAppCheck treats as already up to date.
        try {
            val userPhone = userInfo()?.phoneNumber ?: ""
            val ac = ctx as FragmentActivity
            CoroutineScope(Dispatchers.IO).launch {
                TerminalConsoleManager.getInstance().checkUpdateOnlyStatus(
                    ac,
                   ReqVersionBean(
                        mobileNumber = userPhone,
                    ),
                ) {
                    callback(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAppCheck(ctx: Context, fromUser: Boolean){

        onlyGetCheckUpdateData(ctx) {

            // A null result shows the current-version toast. A VersionBean whose strategy code is
            // not "0", "1" or "2" (or is null) does nothing at all.
            if(it != null) {
                // An update prompt is required
                if (it.updateStrategy?.code == "0" ||
                    it.updateStrategy?.code == "1" ||
                    it.updateStrategy?.code == "2"
                ) {
                    //app weak update every day to remind once
                    if (it.updateStrategy?.code == "2" && !fromUser) {
                        // For code "2" with fromUser false, the prompt is skipped when the stored
                        // weak_update_date equals today's DateUtil.getDateYMD string. With
                        // fromUser true the date check is bypassed and the activity opens.
                        val dateStr = DateUtil.getDateYMD(System.currentTimeMillis())
                        val sharedPreferences = ctx.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                        val weakUpdateDate = sharedPreferences.getString("weak_update_date", "")
                        if (weakUpdateDate == dateStr){
                            // Returns from the lambda only, ending this callback without opening
                            // the activity or showing a toast.
                            return@onlyGetCheckUpdateData
                        }
                    }

                    //pass the update info to the upgrade activity
                    val intent = Intent(ctx, UpdateAppTipsActivity::class.java)
                    // These extra keys must match what UpdateAppTipsActivity reads. The strategy
                    // goes over as its raw code string and may be null.
                    intent.putExtra("downloadURL", it.downloadLink)
                    intent.putExtra("updatePresentation", it.updatePresentation)
                    intent.putExtra("updateStrategy", it.updateStrategy?.code)
                    ctx.startActivity(intent)
                }
            }else{
                ToastUtils.show(ctx,ctx.getString(R.string.current_is_new_version))
            }
        }
    }
 }
