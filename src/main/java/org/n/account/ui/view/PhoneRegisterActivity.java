/*
 * Runs a two-step phone sign-up. The user picks a country dial code and enters a number;
 * requestCode validates it and starts a login handler that sends a code; the continue button then
 * checks the typed code and passes it to the same handler for verification. The dial-code list is
 * parsed from a JSON string resource in onCreate, with the SIM's country preselected when it
 * matches and the US as fallback, and is shown in a dialog built once and reused. codeSent and
 * countdown track which step is showing and whether a resend may go out, and the countdown Handler
 * is cleared on going back and on destroy.
 */
package org.n.account.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Handler;
import com.garrilia.story.android.R;

import renvolix.AbstractTrackEvent;
import renvolix.DialogUtils;
import renvolix.CountryCode;
import renvolix.DialogDismissListener;
import renvolix.EventListener2;
import renvolix.LoadException2;
import renvolix.NationCodeAdapter;
import renvolix.PhoneRegisterCallback;
import renvolix.PhoneCodeCountdown;
import renvolix.RecyclerDialog;
import renvolix.TextHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.core.ui.BaseActivity;

public class PhoneRegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed as the login type to createLoginHandler; 8 is the value LoginActivityBack also uses
     * for phone-number login.
     */
    public final int CODE_LENGTH = 8;
    /**
     * True while the code-entry step applies; resetToNumberStep clears it, and back, continue and
     * the back view all branch on it.
     */
    public boolean codeSent;

    /**
     * Created on the first tap on the nation view and reused on later taps.
     */
    public RecyclerDialog regionDialog;

    public EventListener2 verifyRequest;
    /**
     * CountryCode entries in sorted order; stays null if the resource has no codes array.
     */
    public ArrayList nationList;
    public CountryCode selectedNation;
    public String simCountry;
    public TextView nationView;
    public TextView phoneNumberView;
    public TextView resendLeftView;
    public EditText numberInput;
    public EditText codeInput;
    public View numberLayout;
    public View numberCodeLayout;
    /**
     * Shared with the countdown handler; requestCode sends only when it is 60 or more, and
     * resetToNumberStep sets it back to 60.
     */
    public int countdown = 60;
    public final Handler timerHandler = new Handler(new PhoneCodeCountdown(this));
    public TextView titleView;

    public final void requestCode() {
        String number = numberInput.getText().toString();
        if (TextUtils.isEmpty(number)) {
            showToast(R.string.login_number_is_null);
            return;
        }

        // Patterns.PHONE also accepts common separators such as spaces, dashes and a leading +, so
        // the raw text is sent as typed.
        if (!Patterns.PHONE.matcher(number).matches()) {
            showToast(R.string.login_number_illegal);
            return;
        }

        // A request made while the countdown is below 60 is dropped with no message.
        if (countdown >= 60) {
            Bundle data = TextHelper.bundleString("user_name", number);
            // The dial code is sent as text, e.g. 1 becomes "1".
            data.putString("nation_code", "" + selectedNation.dialCode);

            try {
                // On a load failure the exception's message is shown and verifyRequest is left
                // null; code verification later relies on this handler.
                verifyRequest = AbstractTrackEvent.createLoginHandler(this, CODE_LENGTH);
            } catch (LoadException2 e) {
                verifyRequest = null;
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            if (verifyRequest != null) {
                verifyRequest.startLogin(data, new PhoneRegisterCallback(this, 0));
            }
        }
    }

    public final void loadNationCodes() throws JSONException {
        // Expects {"codes": [[iso, dial, name], ...]}; entries that are not arrays are skipped,
        // while a missing field inside one throws JSONException out of this method.
        JSONObject nationInfoJO = new JSONObject(getResources().getString(R.string.nation_code));
        if (nationInfoJO.has("codes") && !nationInfoJO.isNull("codes")) {
            JSONArray codeJA = nationInfoJO.optJSONArray("codes");
            if (codeJA != null) {
                nationList = new ArrayList<CountryCode>();
                for (int i = 0; i < codeJA.length(); i++) {
                    JSONArray itemJA = codeJA.optJSONArray(i);
                    if (itemJA != null) {
                        CountryCode code = new CountryCode();
                        code.isoCode = itemJA.getString(0);
                        code.dialCode = itemJA.getInt(1);
                        code.name = itemJA.getString(2);
                        nationList.add(code);

                        // The SIM country is compared without case, e.g. "us" selects the entry
                        // "US"; if several entries match, the last one wins.
                        if (!TextUtils.isEmpty(simCountry) && simCountry.equalsIgnoreCase(code.isoCode)) {
                            selectedNation = code;
                        }
                    }
                }
                // Sorting after matching keeps selectedNation pointing at the same object,
                // whatever its new position.
                Collections.sort(nationList);
            }
        }
        // Falls back to the United States (+1) when no codes were read or the SIM country matched
        // none.
        if (selectedNation == null) {
            selectedNation = new CountryCode();
            selectedNation.isoCode = "US";
            selectedNation.dialCode = 1;
            selectedNation.name = "United States";
        }
    }

    public final void showToast(int toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    public final void resetToNumberStep() {
        codeSent = false;
        numberLayout.setVisibility(View.VISIBLE);
        numberCodeLayout.setVisibility(View.GONE);
        titleView.setText(R.string.login_phone_number_my);
        countdown = 60;
        // Drops pending messages with what 0 from the countdown handler.
        timerHandler.removeMessages(0);
    }

    @Override
    public final void onBackPressed() {
        // Back first returns from the code step to the number step; only on the number step does
        // it close the page.
        if (codeSent) {
            resetToNumberStep();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.login_tv_nation) {
            // The dialog and adapter are built once, starting with an empty item list.
            if (regionDialog == null) {
                RecyclerDialog dialog = new RecyclerDialog(this, R.style.AccountUIDialog_Center);
                dialog.setContentView(R.layout.layout_nation_code);
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
                dialog.recyclerView = recyclerView;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                NationCodeAdapter adapter = new NationCodeAdapter();
                adapter.items = new ArrayList<CountryCode>();
                adapter.context = this;
                adapter.listener = dialog;
                dialog.adapter = adapter;
                recyclerView.setAdapter(adapter);
                regionDialog = dialog;
                dialog.setOnDismissListener(new DialogDismissListener(this, 1));
            }
            NationCodeAdapter nationAdapter = regionDialog.adapter;
            if (nationAdapter != null && nationList != null) {
                // The adapter's list is replaced with nationList on every open; if nationList is
                // null the dialog opens with the items it already holds.
                nationAdapter.items = nationList;
                nationAdapter.notifyDataSetChanged();
                if (selectedNation != null) {
                    // scroll to the currently selected nation
                    int position = -1;
                    // The match is by name, not by object; the first entry with the same name is
                    // scrolled to, and no match leaves the list where it is.
                    for (int i = 0; i < nationList.size(); i++) {
                        if (TextUtils.equals(((CountryCode) nationList.get(i)).name, selectedNation.name)) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1) {
                        RecyclerView dialogList = regionDialog.recyclerView;
                        if (dialogList != null) {
                            dialogList.scrollToPosition(position);
                        }
                    }
                }
            }
            DialogUtils.showSafely(regionDialog);
        } else if (id == R.id.btn_continue) {
            // Before a code has been sent, continue acts as the send step.
            if (!codeSent) {
                requestCode();
                return;
            }

            String code = codeInput.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                // Codes shorter than 6 characters are refused, e.g. "12345"; verification uses the
                // handler made by requestCode.
                if (code.length() < 6) {
                    showToast(R.string.login_code_illegal);
                    return;
                }
                verifyRequest.verifyCode(code, new PhoneRegisterCallback(this, 1));
            } else {
                showToast(R.string.login_code_is_null);
                return;
            }
        } else if (id == R.id.code_resend) {
            // Resend goes through requestCode, so the same number checks and countdown gate apply.
            requestCode();
        } else if (id == R.id.back_tv) {
            if (codeSent) {
                resetToNumberStep();
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login_phone);

        final TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country is read before loadNationCodes, which uses it to pick the starting
        // entry.
        simCountry = manager.getSimCountryIso();

        try {
            // This must run before the nation view's text is set below, since that reads
            // selectedNation.
            loadNationCodes();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        titleView = findViewById(R.id.title_tv);
        nationView = findViewById(R.id.login_tv_nation);
        nationView.setOnClickListener(this);
        nationView.setText("+" + selectedNation.dialCode);

        phoneNumberView = findViewById(R.id.code_phone_number);
        numberLayout = findViewById(R.id.number_layout);
        numberCodeLayout = findViewById(R.id.number_code_layout);
        final Button continueButton = findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(this);
        numberInput = findViewById(R.id.login_ed_number);
        codeInput = findViewById(R.id.login_ed_code);
        findViewById(R.id.back_tv).setOnClickListener(this);

        findViewById(R.id.code_resend).setOnClickListener(this);
        resendLeftView = (TextView) findViewById(R.id.code_resend_left);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DialogUtils.dismissSafely(regionDialog);
        // All pending countdown messages and callbacks are removed, so none reach this activity
        // after it is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
    }
}
