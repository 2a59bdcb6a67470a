/*
 * Displays a bill code on a full-screen white window as a QR code, a Code 128 barcode and plain
 * text. Callers create it through newInstance, which stores the code in the fragment arguments.
 * onCreate reads the code back, onCreateDialog sets up the window, onCreateView inflates the
 * layout and onViewCreated draws both images. onStart pushes the window brightness to full and
 * onStop restores the system setting, so the boost lasts only while the dialog is started. A tap
 * on the parent layout dismisses the dialog.
 */
package com.mivonia.JTClient.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.gyf.immersionbar.ImmersionBar
import com.zenvetix.android.common.utils.ScreenUtils
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.databinding.DialogImageBinding
import com.mivonia.JTClient.util.ConvertUtils

class QrOrBarCodeImageDialog : DialogFragment() {

    private lateinit var binding: DialogImageBinding

    private var billCode: String? = null
    private var layoutParams: WindowManager.LayoutParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        billCode = args?.getString(ARG_BILL_CODE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to come before any content is set on the window, which is why it is
        // called here and not in onCreateView.
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            layoutParams = params
            // Assigning attributes back to the window is what applies the changed width, height
            // and gravity.
            attributes = params
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // 1f sets this window alone to full brightness, regardless of the system setting.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            screenBrightness = 1f
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user's system setting.
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only on the first call. Later calls return the root of the same binding.
        if (!this::binding.isInitialized) {
            binding = DialogImageBinding.inflate(inflater)
        }
        // Sets white status and navigation bars with dark status-bar text, to match the white
        // window background.
        val immersion = ImmersionBar.with(this)
        immersion.statusBarColor(R.color.color_FFFFFF)
        immersion.statusBarDarkFont(true)
        immersion.navigationBarColor(R.color.color_FFFFFF)
        immersion.navigationBarDarkIcon(false)
        immersion.init()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llQRCodeDialogParent.setOnClickListener {
            dialog?.dismiss()
        }
        // With no bill code in the arguments nothing is drawn, and both images and the text stay
        // as the layout declares them.
        billCode?.let {
            generateQRCode(it, BarcodeFormat.QR_CODE, binding.qrCode)
            generateQRCode(it, BarcodeFormat.CODE_128, binding.barCode)
            binding.billCode.text = it
        }
    }

    /**
     * Encodes text into target. QR_CODE gets a square with each side equal to the screen width
     * plus ConvertUtils.dip2px of 30. Any other format gets the screen width by half the screen
     * width minus dip2px of 50. Example: with a 1080-pixel screen and dip2px giving 150 for 50F,
     * the barcode is requested at 1080 by 540 − 150 = 390.
     */
    private fun generateQRCode(text: String, barcodeFormat: BarcodeFormat, target: ImageView) {
        val width: Int
        val height: Int
        if (barcodeFormat == BarcodeFormat.QR_CODE) {
            width = ScreenUtils.getScreenWidth() + ConvertUtils.dip2px(context, 30F)
            height = ScreenUtils.getScreenWidth() + ConvertUtils.dip2px(context, 30F)
        } else {
            width = ScreenUtils.getScreenWidth()
            height = ScreenUtils.getScreenWidth() / 2 - ConvertUtils.dip2px(context,50F)
        }
        try {
            val multiFormatWriter = MultiFormatWriter()
            val bitMatrix = multiFormatWriter.encode(text, barcodeFormat, width, height)
            val whiteBordersRemovedMatrix = removeWhiteBorders(bitMatrix)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(whiteBordersRemovedMatrix)
            target.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Crops the matrix to the bounding box of its set bits.
    private fun removeWhiteBorders(bitMatrix: BitMatrix): BitMatrix {
        // The minimums start past the far edge and the maximums at -1, so the first set bit
        // overwrites all four.
        var minX = bitMatrix.width
        var minY = bitMatrix.height
        var maxX = -1
        var maxY = -1

        for (y in 0 until bitMatrix.height) {
            for (x in 0 until bitMatrix.width) {
                if (bitMatrix[x, y]) {
                    if (x < minX) minX = x
                    if (x > maxX) maxX = x
                    if (y < minY) minY = y
                    if (y > maxY) maxY = y
                }
            }
        }

        // Example: set bits spanning x 10..89 and y 12..91 in a 100 by 104 matrix give an 80 by 80
        // result. If no bit is set, newWidth works out to minus the width, and BitMatrix rejects
        // any size below 1 by throwing.
        val newWidth = maxX - minX + 1
        val newHeight = maxY - minY + 1
        val newMatrix = BitMatrix(newWidth, newHeight)

        for (y in 0 until newHeight) {
            for (x in 0 until newWidth) {
                if (bitMatrix[x + minX, y + minY]) {
                    newMatrix.set(x, y)
                }
            }
        }

        return newMatrix
    }

    companion object {
        private const val ARG_BILL_CODE = "bill_code"

        /**
         * Keeping the code in the arguments lets onCreate read it again after the fragment is
         * recreated, which a constructor parameter would not allow.
         */
        fun newInstance(billCode: String): QrOrBarCodeImageDialog {
            val fragment = QrOrBarCodeImageDialog()
            val args = Bundle()
            args.putString(ARG_BILL_CODE, billCode)
            fragment.arguments = args
            return fragment
        }
    }
}
