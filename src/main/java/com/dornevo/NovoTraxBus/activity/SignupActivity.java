/*
 * Runs the sign-up form: it reads the name, email, password, repeat password and gender fields,
 * checks them in a fixed order, and then asks the server to send an email code. The gender spinner
 * stores its choice in selectedGender, which the sign-in button later checks. One non-cancelable
 * progress dialog is shown for the request and hidden in either callback. A successful reply opens
 * EmailotpActivity and passes along every entered value. The terms line below the form gets two
 * clickable spans that open WebViewActivity with a title and a link.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.RegisterModelclass;
import com.preference.PowerPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity {
    EditText name,email,password,repassword,nameLast;
    Button signInBtn;
    TextView logintxt,tncpp;
    MaterialSpinner spinnerGender;
    LinearLayout layout;
    /**
     * Starts equal to the spinner's first item, so validation fails until the user picks a real
     * gender. Picking "Select Gender" again also fails.
     */
    String selectedGender="Select Gender";
    CheckBox tncCb;
    SimpleArcDialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        name=findViewById(R.id.name);
        email=findViewById(R.id.email);
        password=findViewById(R.id.password);
        repassword=findViewById(R.id.repassword);
        signInBtn=findViewById(R.id.SignInBtn);
        layout=findViewById(R.id.llSign);
        logintxt=findViewById(R.id.logintxt);
        tncCb=findViewById(R.id.tncCb);
        nameLast=findViewById(R.id.nameLast);
        spinnerGender=findViewById(R.id.spinnerGender);
        tncpp=findViewById(R.id.tncpp);
        // The dialog cannot be dismissed by touch or back, so it stays up until onResponse or
        // onFailure hides it.
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // set items to material spinner
        spinnerGender.setItems("Select Gender","Male", "Female", "Other");
        //  material spinner item selection pick value
        spinnerGender.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                selectedGender=item;
            }
        });


        // Returning false lets the spinner still handle the touch and open its list; this listener
        // only closes the keyboard first.
        spinnerGender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(spinnerGender.getWindowToken(), 0);

                return false;
            }
        });



        logintxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to whichever screen started sign-up rather than opening a new
                // login screen.
                finish();
            }
        });
        // The whole row acts as the spinner's tap target: it opens the list and hides the
        // keyboard.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerGender.performClick();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(spinnerGender.getWindowToken(), 0);

            }
        });
        signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms checkbox is checked before any field, so with it unticked no field
                // errors are shown at all.
                if (tncCb.isChecked()){
                    String nameStr=name.getText().toString();
                    String repasswordStr=repassword.getText().toString();
                    String passwordStr=password.getText().toString();
                    String emailStr=email.getText().toString();
                    // The checks run as an else-if chain, so each tap shows only the first failing
                    // field; with an empty name and short passwords, only the name error appears.
                    if (nameStr.equals("")){
                        name.setError("Please Enter Name");
                    }else if (repasswordStr.equals("")){
                        repassword.setError("Please Enter Repeat Password");
                    }else if (repasswordStr.length()<6){
                        repassword.setError("Password Length Should be greater then 6 Digit");
                    }else if (passwordStr.length()<6){
                        password.setError("Password Length Should be greater then 6 Digit");
                    }else if (passwordStr.equals("")){
                        password.setError("Please Enter Password");
                    }else if (emailStr.equals("")){
                        email.setError("Please Enter Email");
                    }else if (!isValidEmail(emailStr)){
                        email.setError("Please Enter Valid Email");
                    }
                    else if (!passwordStr.equals(repasswordStr)){
                        Toast.makeText(SignupActivity.this, "Password and Repeat Password Should be Same", Toast.LENGTH_SHORT).show();
                    }
                    else if (selectedGender.equals("Select Gender")){
                        Toast.makeText(SignupActivity.this, "Please select Gender", Toast.LENGTH_SHORT).show();
                    } else {
                        // This is the only path that reaches the network, and it runs only when
                        // every check above has passed.
                        SendEmailOtp(nameStr,passwordStr,emailStr,selectedGender);
                    }
                }else {
                    Toast.makeText(SignupActivity.this, "Please Accept terms and conditions", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The span offsets below are character positions in this exact sentence and must be
        // recounted if the wording changes.
        SpannableString ss = new SpannableString("By continuing, you agree to our Terms of Service and Privacy Policy");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent=new Intent(getApplicationContext(),WebViewActivity.class);
                intent.putExtra("title", getString(R.string.terms_of_service));
                intent.putExtra("link", getString(R.string.term_and_condition_link));
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getApplicationContext().getResources().getColor(R.color.primarycolor));
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {


                Intent intent=new Intent(getApplicationContext(),WebViewActivity.class);
                intent.putExtra("title", getString(R.string.privacy_policy));
                intent.putExtra("link", getString(R.string.privacy_policy_link));
                startActivity(intent);

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getApplicationContext().getResources().getColor(R.color.primarycolor));
                ds.setUnderlineText(true);
            }
        };
        // Offsets 32 to 48 (end exclusive) cover "Terms of Service", and 53 to 67 cover "Privacy
        // Policy", which runs to the end of the 67-character string.
        ss.setSpan(clickableSpan1, 32, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2 , 53, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tncpp.setText(ss);
        tncpp.setLinkTextColor(getApplicationContext().getResources().getColor(R.color.primarycolor));
        // Without LinkMovementMethod the spans would be drawn but taps on them would not reach
        // onClick.
        tncpp.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only app_ID and the email go into the request body; name, password and gender are held until
     * a successful reply and then handed to the OTP screen.
     */
    private void SendEmailOtp(String name,String password,String email,String gender) {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("app_ID",5);
        jsonObject.addProperty("email",email);
        mDialog.show();
        // The saved "token" preference is passed as the first argument of register, beside the
        // JSON body.
        ApiInterface mApiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<RegisterModelclass> mService = mApiInterface.register(
                PowerPreference.getDefaultFile().getString("token"),
                jsonObject);
        mService.enqueue(new Callback<RegisterModelclass>() {
            @Override
            public void onResponse(Call<RegisterModelclass> call, Response<RegisterModelclass> response) {
                RegisterModelclass registerModelclass = response.body();
                Log.d("TAG", "onResponse: s status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // Only HTTP 200 is examined; any other code just closes the dialog with no
                // message.
                if (response.code() == 200) {

                    // status true opens the code-entry screen. The last name is read from its
                    // field now, not when validation ran, so edits made during the request are
                    // included.
                    if (response.body().status) {
                        Intent intent=new Intent(getApplicationContext(),EmailotpActivity.class);
                        intent.putExtra("email",email);
                        intent.putExtra("name",name);
                        intent.putExtra("nameLast",nameLast.getText().toString());
                        intent.putExtra("password",password);
                        intent.putExtra("gender",gender);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getApplicationContext(), ""+registerModelclass.message, Toast.LENGTH_SHORT).show();
                    }



                }
                // Reached for every response code, so the dialog never stays up after a reply.
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<RegisterModelclass> call, Throwable t) {
                mDialog.hide();
                Toast.makeText(SignupActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
