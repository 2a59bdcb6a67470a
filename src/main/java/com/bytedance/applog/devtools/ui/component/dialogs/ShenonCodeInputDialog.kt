/*
 * Dialog that collects a four-character code, one character per EditText, and acts on it from one
 * of two buttons. onBind finds the inputs, prefills them from the constructor's code, then wires
 * focus to hop from field to field as each gets a character or an editor action. Both buttons call
 * handleCode, which joins the four fields and either stores the code in PreferenceStore for a
 * restart or passes it to VolcEngineAuthUtils at once, and then hide the dialog. onHide also hides
 * the soft keyboard.
 */
package com.bytedance.applog.devtools.ui.component.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.PreferenceStore
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.VolcEngineAuthUtils
import com.bytedance.applog.devtools.ui.component.CommonButton
import com.bytedance.applog.devtools.ui.component.CommonButtonListener
import com.bytedance.applog.devtools.ui.component.DialogBindView
import com.bytedance.applog.devtools.ui.component.DialogView

class ShenonCodeInputDialog : DialogBindView {

    /**
     * Code to prefill; null or empty leaves the inputs blank and focuses the first one instead.
     */
    private val sourceCode: String?

    private var input1: EditText? = null
    private var input2: EditText? = null
    private var input3: EditText? = null
    private var input4: EditText? = null

    constructor(sourceCode: String? = "") : super(R.layout.applog_devtools_dialog_shenon_code, true) {
        this.sourceCode = sourceCode
    }

    override fun onBind(dialog: DialogView, view: View) {
        input1 = view!!.findViewById(R.id.input_1)
        input2 = view.findViewById(R.id.input_2)
        input3 = view.findViewById(R.id.input_3)
        input4 = view.findViewById(R.id.input_4)

        // Prefill runs before the TextWatchers below are added, so filling the fields does not
        // trigger the focus hops. Example: "57" has length 2 and fills 0, 0, 5, 7; a code of five
        // or more characters fills only its first four.
        if (sourceCode != null && sourceCode.length > 0) {
            // Shorter codes are left-padded with zeros across the four inputs
            val codeLen: Int = sourceCode.toCharArray().size
            if (codeLen >= 4) {
                input1!!.setText(sourceCode[0].toString() + "")
                input2!!.setText(sourceCode[1].toString() + "")
                input3!!.setText(sourceCode[2].toString() + "")
                input4!!.setText(sourceCode[3].toString() + "")
            }
            if (codeLen == 3) {
                input1!!.setText("0")
                input2!!.setText(sourceCode[0].toString())
                input3!!.setText(sourceCode[1].toString())
                input4!!.setText(sourceCode[2].toString())
            }
            if (codeLen == 2) {
                input1!!.setText("0")
                input2!!.setText("0")
                input3!!.setText(sourceCode[0].toString())
                input4!!.setText(sourceCode[1].toString())
            }
            if (codeLen == 1) {
                input1!!.setText("0")
                input2!!.setText("0")
                input3!!.setText("0")
                input4!!.setText(sourceCode[0].toString())
            }
        } else {
            // Focus is requested from a posted Runnable so it runs later on the UI thread, after
            // this bind pass has finished.
            input1?.post(object : Runnable {
                override fun run() {
                    input1?.requestFocus()
                }
            })
        }

        var okNowBtn = view.findViewById<CommonButton>(R.id.ok_now)
        var okRestartBtn = view.findViewById<CommonButton>(R.id.ok_restart)

        // Each editor action, such as the keyboard's next key, moves focus to the following field
        // and returns true to consume the event.
        input1?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                input2?.requestFocus()
                return true
            }
        })
        input1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Moving on as soon as the field holds any character lets typing flow across the four
            // boxes; clearing a field does not move focus back.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null && p0.toString().length > 0) {
                    input2?.requestFocus()
                }
            }

        })

        input2?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                input3?.requestFocus()
                return true
            }
        })
        input2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null && p0.toString().length > 0) {
                    input3?.requestFocus()
                }
            }

        })

        input3?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                input4?.requestFocus()
                return true
            }
        })
        input3?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null && p0.toString().length > 0) {
                    input4?.requestFocus()
                }
            }

        })

        // The last field has no next box, so its editor action just drops focus.
        input4?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                input4?.clearFocus()
                return true
            }
        })


        // Applies the code at once through the non-restart branch of handleCode, then hides the
        // dialog.
        okNowBtn.setListener(object : CommonButtonListener {
            override fun onClick() {
                handleCode()
                dialog.hide()
            }
        })
        // Saves the code for use after a restart, then hides the dialog.
        okRestartBtn.setListener(object : CommonButtonListener {
            override fun onClick() {
                handleCode(true)
                dialog.hide()
            }
        })

        val closeBtn: RelativeLayout = view!!.findViewById(R.id.close_btn)
        closeBtn!!.setOnClickListener(CloseClickListener(dialog))
    }

    /**
     * Reads the four fields and rejects the code if any is empty or whitespace-only, showing a
     * toast when a context is available. Otherwise it joins them in order, so 1, 2, 0, 9 gives
     * "1209"; with isRestart true it writes that under the "_shenon_code" preference key, and with
     * false it passes it to VolcEngineAuthUtils.clearShenonCode.
     */
    fun handleCode(isRestart: Boolean = false) {

        var code1 = input1?.text.toString()
        var code2 = input2?.text.toString()
        var code3 = input3?.text.toString()
        var code4 = input4?.text.toString()
        if (code1.isEmpty() || code1.isBlank()
            || code2.isEmpty() || code2.isBlank()
            || code3.isEmpty() || code3.isBlank()
            || code4.isEmpty() || code4.isBlank()
        ) {
            context?.let {
                Toast.makeText(it, "请输入完整的任务码~", Toast.LENGTH_SHORT).show()
            }
            return
        }

        var code = code1 + code2 + code3 + code4

        if (isRestart) {
            // restart
            PreferenceStore.getInstance().putString("_shenon_code", code)
        } else {
            // now
            VolcEngineAuthUtils.clearShenonCode(code)
        }
    }

    /**
     * Close button handler; hides the dialog without reading the inputs.
     */
    class CloseClickListener(private val dialog: DialogView) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.hide()
        }
    }

    /**
     * Also dismisses the soft keyboard, which may still be up for one of the inputs.
     */
    override fun onHide() {
        super.onHide()
        DevToolsUtils.hideSoftInput()
    }
}
