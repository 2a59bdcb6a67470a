/*
 * Hosts an AppUpdateDialog inside a DialogFragment. newInstance packs the version data and
 * download options into the arguments Bundle, and onCreateDialog reads them back to build the
 * dialog. show adds the fragment with commitAllowingStateLoss, so it can be shown after state is
 * saved. onActivityResult hands an install retry to the dialog, and a cancel or dismiss runs the
 * optional callback registered through dismissCallBack.
 */
package com.zenvetix.android.update.update

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.zenvetix.android.update.bean.VersionBean
import com.zenvetix.android.update.enum_.PlanBEnum

class AppUpdateDialogFragment : DialogFragment() {

    fun dismissCallBack(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * Set by dismissCallBack and run from both onCancel and onDismiss; while it is null, nothing
     * runs.
     */
    private var callback: (() -> Unit)? = null

    companion object {
        /**
         * 实例化一个 Fragment
         * @param data 弹窗展示数据
         * @param checkByUser 是否主动检查版本更新
         * @param apkFilePath apk文件保存路径，需要保证同样路径有文件提供权限
         * @param fileProviderPath 需要和AndroidManifest.xml文件中定义的FileProvider保持一致
         * @param downFailOpenBrowser 下载失败时，有些应用无法在应用内打开下载链接，可以开启该选项，用系统浏览器打开
         * @param customMarketPackage 指定应用市场, 传了这个值会强制从这个应用市场下载，当没安装目标市场应用的时候，会弹出选择下载方式提示。
         */
        fun newInstance(
            data: VersionBean,
            checkByUser: Boolean = false,
            apkFilePath: String = "",
            fileProviderPath: String? = null,
            downFailOpenBrowser: PlanBEnum = PlanBEnum.NONE,
            customMarketPackage: String? = null
        ): AppUpdateDialogFragment {
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            bundle.putBoolean("checkByUser", checkByUser)
            bundle.putString("apkFilePath", apkFilePath)
            bundle.putString("fileProviderPath", fileProviderPath)
            bundle.putSerializable("downFailOpenBrowser", downFailOpenBrowser)
            bundle.putString("customMarketPackage", customMarketPackage)
            val fra = AppUpdateDialogFragment()
            fra.arguments = bundle
            return fra
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the arguments lack a VersionBean, so instances must come from
        // newInstance. Missing strings fall back to empty, so a null fileProviderPath becomes "".
        val data = arguments?.getSerializable("data") as VersionBean
        val checkByUser = arguments?.getBoolean("checkByUser") ?: false
        val apkFilePath = arguments?.getString("apkFilePath") ?: ""
        val fileProviderPath = arguments?.getString("fileProviderPath") ?: ""
        // as? stops a missing or wrongly typed value from throwing and falls back to NONE.
        val downFailOpenBrowser =
            arguments?.getSerializable("downFailOpenBrowser") as? PlanBEnum ?: PlanBEnum.NONE
        val customMarketPackage = arguments?.getString("customMarketPackage") ?: ""
        return AppUpdateDialog(
            this,
            data,
            checkByUser,
            apkFilePath,
            fileProviderPath,
            downFailOpenBrowser,
            customMarketPackage
        )
    }

    /*不经过 DialogFragment 自身的 show，直接设置其内部状态后添加*/
    override fun show(manager: FragmentManager, tag: String?) {
        // Sets DialogFragment's private mDismissed and mShownByMe fields by reflection, then
        // commits with commitAllowingStateLoss, so no IllegalStateException is raised after
        // onSaveInstanceState. If androidx renames these fields, getDeclaredField throws
        // NoSuchFieldException.
        val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
        mDismissedField.isAccessible = true
        mDismissedField.set(this, false)
        val field = DialogFragment::class.java.getDeclaredField("mShownByMe")
        field.isAccessible = true
        field.set(this, true)
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // APP_UPDATE_INSTALL_REQ with RESULT_OK retries the APK install in the hosted dialog;
        // other results go to the default handling.
        if (requestCode == AppUpdateDialog.APP_UPDATE_INSTALL_REQ && resultCode == Activity.RESULT_OK) {
            // The cast holds because onCreateDialog returns an AppUpdateDialog.
            val dialog = this.dialog as AppUpdateDialog
            dialog.installApk()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

}
