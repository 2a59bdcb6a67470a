/*
 * Holds the first sign-up step's five inputs (name, phone number, email, password and
 * confirmation), each with a validator from ValidatorUtil. RegisterActivity reads the values
 * through the getters, which trim whitespace, and checks them with isValid before verifying.
 */
package com.mivonia.JTClient.ui.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.ComplexPasswordInput;

public class RegisterStepOneFragment extends BaseFragment {
    private View view;
    private ComplexInput mName;
    private ComplexInput mPhoneNumber;
    private ComplexInput mEmail;
    private ComplexPasswordInput mPassword;
    private ComplexPasswordInput mConPassword;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused by later calls.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_signup_step1, null);
        }
        mName = view.findViewById(R.id.name_ci);
        mPhoneNumber = view.findViewById(R.id.phonenumber_ci);
        mEmail = view.findViewById(R.id.email_ci);
        mPassword = view.findViewById(R.id.password_cpi);
        mConPassword = view.findViewById(R.id.con_password_cpi);

        mName.setValidator(s -> ValidatorUtil.checkName(getActivity(), mName.getValue())
        );
        mPhoneNumber.setValidator(s -> ValidatorUtil.checkPhoneNumber(getActivity(), mPhoneNumber.getValue())
        );
        mEmail.setValidator(s -> ValidatorUtil.checkEmail(getActivity(), mEmail.getValue())
        );
        mPassword.setValidator(s -> ValidatorUtil.checkPassword(getActivity(), mPassword.getValue())
        );
        // The confirmation check compares against the current password value, so changing the
        // password can make a confirmation invalid that passed before.
        mConPassword.setValidator(s -> ValidatorUtil.checkConfirmPassword(getActivity(), mPassword.getValue(), mConPassword.getValue())
        );
        return view;
    }

    public String getName() {
        return mName.getValue().trim();
    }

    public String getPhoneNumber() {
        return mPhoneNumber.getValue().trim();
    }

    public String getEmail() {
        return mEmail.getValue().trim();
    }

    /**
     * Trimmed like the other fields, so surrounding spaces are dropped before RegisterActivity
     * encrypts the password.
     */
    public String getPassword() {
        return mPassword.getValue().trim();
    }

    public String getConPassword() {
        return mConPassword.getValue().trim();
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber.setText(phoneNumber);
    }


    /**
     * Focuses the phone input and puts the cursor at the end; for a 10-character number the
     * selection is 10. Errors, for example before the view exists, are only printed.
     */
    public void FocusToPhontEt() {
        try {
            mPhoneNumber.getEditControl().requestFocus();
            mPhoneNumber.getEditControl().setSelection(mPhoneNumber.getValue().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every validator runs before the results are combined, so each field shows its own error
     * state. Chaining isValid with && alone would stop at the first failure.
     */
    public boolean isValid() {
        mName.performValidate();
        mPhoneNumber.performValidate();
        mEmail.performValidate();
        mPassword.performValidate();
        mConPassword.performValidate();

        return mName.isValid() && mPhoneNumber.isValid() && mEmail.isValid() && mPassword.isValid() && mConPassword.isValid();
    }
}
