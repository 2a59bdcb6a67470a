/*
 * Holds the first sign-up page, with inputs for name, phone, email, password and confirmation,
 * each checked by a ValidatorUtil rule. The view and its inputs are created only on the first
 * onCreateView and then reused, so the getters, setters and isValid work only after that call. The
 * host reads trimmed values, can prefill and focus the phone field, and calls isValid to run every
 * check at once.
 */
package com.mivonia.JTClient.ui.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.ComplexPasswordInput;

public class SignupSetp1Fragment extends BaseFragment {

    private ComplexInput mName;
    private ComplexInput mPhoneNumber;
    private ComplexInput mEmail;
    private ComplexPasswordInput mPassword;
    private ComplexPasswordInput mConPassword;
    /**
     * Cached root view. It is non-null after the first onCreateView, so later calls skip inflation
     * and keep the same input widgets and their typed text.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_signup_step1, null);
            mName = (ComplexInput) view.findViewById(R.id.name_ci);
            mPhoneNumber = (ComplexInput) view.findViewById(R.id.phonenumber_ci);
            mEmail = (ComplexInput) view.findViewById(R.id.email_ci);
            mPassword = (ComplexPasswordInput) view.findViewById(R.id.password_cpi);
            mConPassword = (ComplexPasswordInput) view.findViewById(R.id.con_password_cpi);
        }
        // Validators are reattached on every onCreateView, even when the view is reused. Each one
        // ignores the EditText it is passed and reads the value through the widget's getValue.
        mName.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkName(getActivity(), mName.getValue());
            }
        });

        mPhoneNumber.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkPhoneNumber(getActivity(), mPhoneNumber.getValue());
            }
        });

        mEmail.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkEmail(getActivity(), mEmail.getValue());
            }
        });

        mPassword.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkPassword(getActivity(), mPassword.getValue());
            }
        });

        mConPassword.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText editText) {
                // The confirmation check reads both fields, so its result depends on the password
                // input's current value as well as its own.
                return ValidatorUtil.checkConfirmPassword(getActivity(), mPassword.getValue(), mConPassword.getValue());
            }
        });
        return view;
    }

    /**
     * Getters strip surrounding whitespace, so " abc " comes back as "abc". The password getters
     * trim too.
     */
    public String getName() {
        return mName.getValue().trim();
    }

    public String getPhoneNumber() {
        return mPhoneNumber.getValue().trim();
    }

    public String getEmail() {
        return mEmail.getValue().trim();
    }

    public String getPassword() {
        return mPassword.getValue().trim();
    }

    public String getConPassword() {
        return mConPassword.getValue().trim();
    }

    public void setPhoneNumber(String phone) {
        mPhoneNumber.setText(phone);
    }

    public void FocusToPhontEt() {
        mPhoneNumber.getEditControl().requestFocus();
        // Moves the cursor after the last character, for example to index 11 for an 11-character
        // number.
        mPhoneNumber.getEditControl().setSelection(mPhoneNumber.getValue().length());
    }

    public boolean isValid() {
        // All five validators run before any result is combined, so every field shows its state. A
        // bare && chain of performValidate-style checks would stop at the first failing field.
        mName.performValidate();
        mPhoneNumber.performValidate();
        mEmail.performValidate();
        mPassword.performValidate();
        mConPassword.performValidate();
        return mName.isValid() && mPhoneNumber.isValid() && mEmail.isValid()
                && mPassword.isValid() && mConPassword.isValid();
    }
}
